/*
 * Builds the "stamp" preset at level 1 from a PencilSketchFilter and offers a single contrast bar
 * after the base class's controls.
 */
package com.velnovel.sketch.effects;

import android.content.Context;
import android.widget.LinearLayout;

import com.velnovel.sketch.filters.PencilSketchFilter;
import com.velnovel.sketchmaker.R;

import project.android.imageprocessing.a.a_2;

public class StampStyle extends Preset{

	private static final int level = 1;
	
	public StampStyle(Context con)
	{
		presetName = "stamp";
		filter = createFilter(con);
		iconRes = R.drawable.ic_2;
	}
	
	@Override
	public a_2 createFilter(Context con)
	{
		// PencilSketchFilter answers only to contrastKey, so the contrast bar is the one control
		// that reaches it.
		filter = new PencilSketchFilter(con);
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
	}
}
