/*
 * Feeds edgeFilter into a SketchBlendFilter over the sketch1 drawable, then sends that stage and
 * an a_2 stage into a g stage at slots 0 and 1, whose output goes to this group. Both edgeFilter
 * and the a_2 stage are passed to b.
 */
package com.velnovel.sketch.filters;

import android.content.Context;

import com.velnovel.sketch.effects.Preset;
import com.velnovel.sketchmaker.R;

import project.android.imageprocessing.a.a.g;
import project.android.imageprocessing.a.b.a_2;
import project.android.imageprocessing.a.d.ai;
import project.android.imageprocessing.a.f;

/** mixes a pencil texture stage with the source image */
public class PencilSketchFilter extends f {

	/**
	 * Holds the last contrast written, starting at 10, the value edgeFilter is built with.
	 */
	float amount = 10.0f;
	ai edgeFilter;

	public PencilSketchFilter(Context con)
	{
		a_2 gray = new a_2();
        SketchBlendFilter sketchGroup = new SketchBlendFilter(con, R.drawable.sketch1);
        g mixFilter = new g();
        edgeFilter = new ai(1,amount);
        edgeFilter.a(sketchGroup);
        gray.a(mixFilter);
        sketchGroup.a(mixFilter);
        mixFilter.a(sketchGroup,0);
        mixFilter.a(gray,1);
        mixFilter.a(this);
        b(edgeFilter);
		b(gray);
		a(sketchGroup);
		c(mixFilter);
	}
	
	@Override
	public void a(String name, float value)
	{
		// Only contrastKey is handled; other keys are dropped on write and read back as 0.
		if(name.equals(Preset.contrastKey))
		{
			amount = value;
			edgeFilter.a(amount);
		}
	}
	
	@Override
	public float a(String name)
	{
		if(name.equals(Preset.contrastKey))
		{
			return amount;
		}
		return 0.0f;
	}
}
