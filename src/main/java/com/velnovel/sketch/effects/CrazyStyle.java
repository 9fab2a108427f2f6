/*
 * Builds the "crazy" preset around a CurveFilter that starts with saturation 6 and brightness 5,
 * and shows levels, contrast, saturation and brightness bars after the base class's controls.
 */
package com.velnovel.sketch.effects;

import android.content.Context;
import android.widget.LinearLayout;

import com.velnovel.sketch.filters.CurveFilter;
import com.velnovel.sketchmaker.R;

import project.android.imageprocessing.a.a_2;

public class CrazyStyle extends Preset{

	private static final int level = 4;
	
	public CrazyStyle(Context con)
	{
		presetName = "crazy";
		filter = createFilter(con);
		iconRes = R.drawable.ic_11;
	}
	
	@Override
	public a_2 createFilter(Context con)
	{
		filter = new CurveFilter(con);
		// Inside CurveFilter, saturation 6 becomes an intensity of 0.6 for its gamma stage, and
		// brightness goes to its pipeline.
		filter.a(Preset.saturationKey,6.0f);
		filter.a(Preset.brightnessKey,5.0f);
		return filter;
	}
	
	@Override
	public int getLevel(){
		return level;
	}
	
	@Override
	public void addControls(Context con, LinearLayout layout) {
		// remove any previous controls
		super.addControls(con, layout);
		
		// add controls for contrast and brightness
		addLevelsBar(con, layout, filter);
		addContrastBar(con, layout, filter);
		addSaturationBar(con, layout, filter);
		addBrightnessBar(con, layout, filter);
	}
}
