/*
 * Builds the "none" preset from a single r stage and overrides neither getLevel nor addControls,
 * so both come from Preset.
 */
package com.velnovel.sketch.effects;

import android.content.Context;

import com.velnovel.sketchmaker.R;

import project.android.imageprocessing.a.a_2;

/** preset that applies no effect */
public class NoneStyle extends Preset{

	public NoneStyle()
	{
		presetName = "none";
		filter = createFilter(null);
		iconRes = R.drawable.ic_0;
	}
	
	@Override
	public a_2 createFilter(Context con)
	{
		filter = new project.android.imageprocessing.a.b.r();
		return filter;
	}
}
