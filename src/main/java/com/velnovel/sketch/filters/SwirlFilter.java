/*
 * Chains an ai stage held as edgeFilter, a z stage, an i stage and a StyleSwitchFilterGroup over
 * the sketch1 drawable into this group. Saturation sets radius at a tenth of the value and writes
 * it to the u stage held in blur.
 */
package com.velnovel.sketch.filters;

import android.content.Context;

import com.velnovel.sketch.effects.Preset;
import com.velnovel.sketchmaker.R;

import project.android.imageprocessing.a.b.u;
import project.android.imageprocessing.a.c.i;
import project.android.imageprocessing.a.c.z;
import project.android.imageprocessing.a.d.ai;
import project.android.imageprocessing.a.f;

/** edge, swirl and sketch texture stages */
public class SwirlFilter extends f{

	float radius = 1.0f;
	u blur = new u(radius);
	
	public SwirlFilter(Context con)
	{
		ai edgeFilter = new ai(1,5.0f);
		StyleSwitchFilterGroup sketchFilter = new StyleSwitchFilterGroup(con, R.drawable.sketch1,2,
				Preset.styleThree,true);
		z swirlFilter = new z(0.3f,1.0f,45);
		
		i frag = new i(2);

		edgeFilter.a(swirlFilter);
		// The cast to b_2 selects which overload of a receives the stage.
		swirlFilter.a((project.android.imageprocessing.d.b_2) frag);
		frag.a(sketchFilter);
		sketchFilter.a((project.android.imageprocessing.d.b_2) this);
		
		b(edgeFilter);
		a(frag);
		a(swirlFilter);		
		c(sketchFilter);			

	}
	
	@Override
	public void a(String name, float value)
	{
		if(name.equals(Preset.saturationKey))
		{
			// Example: a saturation of 10 gives radius 1.0, the starting value, and reads back as
			// 10.
			radius = value/10.0f;
			blur.a(radius);
		}
		else if(name.equals(Preset.levelsKey))
		{
		}
	}
	
	@Override
	public float a(String name)
	{
		if(name.equals(Preset.saturationKey))
		{
			return radius*10.0f;
		}
		else if(name.equals(Preset.levelsKey))
		{
		}

		return 0.0f;
	}
}
