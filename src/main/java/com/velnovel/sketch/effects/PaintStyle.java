/*
 * Builds the "paint" preset from a PaintFilter over the paint1 drawable and shows saturation,
 * contrast and brightness bars after the base class's controls; each bar reaches the PaintFilter's
 * ColorAdjustFilter.
 */
package com.velnovel.sketch.effects;

import android.content.Context;
import android.widget.LinearLayout;

import com.velnovel.sketch.filters.PaintFilter;
import com.velnovel.sketchmaker.R;

import project.android.imageprocessing.a.a_2;

public class PaintStyle extends Preset{

	private static final int level = 3;
	
	public PaintStyle(Context con)
	{
		presetName = "paint";
		filter = createFilter(con);
		iconRes = R.drawable.ic_3;
	}
	
	@Override
	public a_2 createFilter(Context con)
	{
		// The last argument, 1, is passed on to the ImageOverlayFilter inside PaintFilter as its
		// level.
		filter = new PaintFilter(con,R.drawable.paint1,1);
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
		addSaturationBar(con, layout, filter);
		addContrastBar(con, layout, filter);
		addBrightnessBar(con, layout, filter);
	}
}
