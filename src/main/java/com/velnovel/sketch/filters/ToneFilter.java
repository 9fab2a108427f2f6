/*
 * Chains a ColorAdjustFilter into an l stage built with 5, which feeds this group. Every setting
 * read and write, for any key, is forwarded to the ColorAdjustFilter.
 */
package com.velnovel.sketch.filters;

import project.android.imageprocessing.a.c.l;
import project.android.imageprocessing.a.f;

public class ToneFilter extends f {

	ColorAdjustFilter pipeline = new ColorAdjustFilter();
	
	public ToneFilter()
	{
        l pixelFilter = new l(5);
        
    	pipeline.a(pixelFilter);
    	pixelFilter.a(this);

    	b(pipeline);
		c(pixelFilter);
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
