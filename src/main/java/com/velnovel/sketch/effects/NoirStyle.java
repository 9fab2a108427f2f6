/*
 * Builds the "noir" preset at level 2 from a ThresholdGroup made with the given Context, and puts
 * contrast and brightness bars after the base class's controls.
 */
package com.velnovel.sketch.effects;

import android.content.Context;
import android.widget.LinearLayout;

import com.velnovel.sketch.filters.ThresholdGroup;
import com.velnovel.sketchmaker.R;

import project.android.imageprocessing.a.a_2;

/** black and white style */
public class NoirStyle extends Preset{

	private static final int level = 2;
	
	public NoirStyle(Context con)
	{
		presetName = "noir";
		filter = createFilter(con);
		iconRes = R.drawable.ic_20;
	}
	
	@Override
	public a_2 createFilter(Context con)
	{	
		// No settings are written here, so the group starts with whatever its own constructor
		// sets.
		filter = new ThresholdGroup(con);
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
		addBrightnessBar(con, layout, filter);
	}
}
