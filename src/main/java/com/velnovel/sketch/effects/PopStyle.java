/*
 * Builds the "pop" preset from a VignetteFilter and shows saturation, contrast and brightness bars
 * after the base class's controls; the filter forwards each bar's value to its ColorAdjustFilter.
 */
package com.velnovel.sketch.effects;

import android.content.Context;
import android.widget.LinearLayout;

import com.velnovel.sketch.filters.VignetteFilter;
import com.velnovel.sketchmaker.R;

import project.android.imageprocessing.a.a_2;

public class PopStyle extends Preset{

	private static final int level = 3;
	
	public PopStyle()
	{
		presetName = "pop";
		// A null Context reaches the VignetteFilter constructor, whose body does not read it.
		filter = createFilter(null);
		iconRes = R.drawable.ic_12;
	}
	
	@Override
	public a_2 createFilter(Context con)
	{
		filter = new VignetteFilter(con);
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
