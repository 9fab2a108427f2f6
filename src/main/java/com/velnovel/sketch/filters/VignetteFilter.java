/*
 * Chains a ColorAdjustFilter, a z stage built with 0.35, 0.5 and 4, and a g stage built with 2
 * into this group. Every setting, for any key, is forwarded to the ColorAdjustFilter.
 */
package com.velnovel.sketch.filters;

import android.content.Context;

import project.android.imageprocessing.a.c.g;
import project.android.imageprocessing.a.c.z;
import project.android.imageprocessing.a.f;

public class VignetteFilter extends f {

	ColorAdjustFilter pipeline = new ColorAdjustFilter();
	public VignetteFilter(Context con)
	{
		z vFilter = new z(0.35f, 0.5f, 4.0f);
		g vmFilter = new g(2.0f);
		pipeline.a(vFilter);
		vFilter.a((project.android.imageprocessing.d.b_2) vmFilter);
		vmFilter.a(this);

    	b(pipeline);
		a(vFilter);
		c(vmFilter);
	}

	@Override
	public void a(String name, float value)
	{
		pipeline.a(name, value);
	}
	
	@Override
	public float a(String name)
	{
		return pipeline.a(name);
	}
}
