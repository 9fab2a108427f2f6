/*
 * Runs a ColorAdjustFilter, an ai stage, an i stage and an ImageOverlayFilter one after another
 * into this group. The texture and level arguments go to the overlay.
 */
package com.velnovel.sketch.filters;

import android.content.Context;

import project.android.imageprocessing.a.c.i;
import project.android.imageprocessing.a.d.ai;
import project.android.imageprocessing.a.f;

public class PaintFilter extends f {

	ColorAdjustFilter pipeline = new ColorAdjustFilter();
	
	public PaintFilter(Context con,int texture, int level)
	{
        ai blurFilter = new ai(1, 6.0f);

        ImageOverlayFilter brushGroup = new ImageOverlayFilter(con,texture,level);
        
        i frag = new i(2);
        
        pipeline.a(blurFilter);
        blurFilter.a(frag);
        frag.a(brushGroup);
        brushGroup.a(this);

    	b(pipeline);
    	a(frag);
		a(blurFilter);
		c(brushGroup);

	}
	
	@Override
	public void a(String name, float value)
	{
		// Every key, known or not, is written to the ColorAdjustFilter, and reads come back from
		// it.
		pipeline.a(name, value);
	}
	
	@Override
	public float a(String name)
	{
		return pipeline.a(name);
	}
}
