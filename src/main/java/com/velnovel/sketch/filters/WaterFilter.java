/*
 * Sends blur through a z stage into a HalftoneDotFilter over the water drawable, then combines
 * that with the u stage held in waterWarp in a d stage, at slots 0 and 1, whose output goes to
 * this group. blur and waterWarp are both passed to b. Saturation sets waterWarp's scale at a
 * tenth of the value, and contrast sets blur's radius unchanged.
 */
package com.velnovel.sketch.filters;

import android.content.Context;

import com.velnovel.sketch.effects.Preset;
import com.velnovel.sketchmaker.R;

import project.android.imageprocessing.a.a.d;
import project.android.imageprocessing.a.b.u;
import project.android.imageprocessing.a.c.z;
import project.android.imageprocessing.a.d.w;
import project.android.imageprocessing.a.f;

/** water texture over a warped image, composited with a second stage */
public class WaterFilter extends f{

	float radius = 4.0f;
	float scale = 1.0f;
	w blur;
	u waterWarp;
	
	public WaterFilter(Context con)
	{
		blur = new w(2,radius);
		HalftoneDotFilter waterFilter = new HalftoneDotFilter(con,R.drawable.water,1);
		z warp = new z(0.01f,1.0f,25.0f);
		waterWarp = new u(scale);
		blur.a(warp);
		warp.a((project.android.imageprocessing.d.b_2) waterFilter);
		d compositeFilter = new d();
		waterFilter.a(compositeFilter);
		waterWarp.a(compositeFilter);
	    compositeFilter.a(waterFilter, 0);
	    compositeFilter.a(waterWarp, 1);
	    compositeFilter.a(this);
		b(blur);
		b(waterWarp);
		
		a(warp);
		a(waterFilter);
		c(compositeFilter);					
	}
	
	@Override
	public void a(String name, float value)
	{
		if(name.equals(Preset.saturationKey))
		{
			// Example: a saturation of 10 gives scale 1.0, the starting value; reads multiply by
			// 10, so 10 is returned.
			scale = value / 10.0f;
			waterWarp.a(scale);
		}
		else if(name.equals(Preset.contrastKey))
		{
			radius = value;
			blur.a(radius);
		}
	}
	
	@Override
	public float a(String name)
	{
		if(name.equals(Preset.saturationKey))
		{
			return scale * 10.0f;
		}
		else if(name.equals(Preset.contrastKey))
		{
			return radius;
		}
		return 0.0f;
	}
}
