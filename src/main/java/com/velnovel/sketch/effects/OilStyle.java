/*
 * Builds the "oil" preset from a ToneFilter with saturation set to 8, and shows contrast,
 * saturation and brightness bars after the base class's controls.
 */
package com.velnovel.sketch.effects;

import android.content.Context;
import android.widget.LinearLayout;

import com.velnovel.sketch.filters.ToneFilter;
import com.velnovel.sketchmaker.R;

import project.android.imageprocessing.a.a_2;

/** oil painting style */
public class OilStyle extends Preset{

	private static final int level = 3;
	
	public OilStyle(Context con)
	{
		presetName = "oil";
		filter = createFilter(con);
		iconRes = R.drawable.ic_19;
	}
	
	@Override
	public a_2 createFilter(Context con)
	{
		// ToneFilter passes every setting straight to its ColorAdjustFilter, so the saturation of
		// 8 written next lands there.
		filter = new ToneFilter();
		((ToneFilter)filter).a(Preset.saturationKey,8.0f);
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
		addContrastBar(con, layout, filter);
		addSaturationBar(con, layout, filter);
		addBrightnessBar(con, layout, filter);
	}
}
