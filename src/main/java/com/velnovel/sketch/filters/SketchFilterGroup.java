/*
 * Blends colour-adjusted input and the output of an ad edge filter built with 0.2 in an e filter,
 * using slot 0 and slot 1. The result then goes through a HalftoneDotFilter that is linked to this
 * group. Every slider key goes to colorFilter, so values use its mapping and unknown keys read
 * back as 0.
 */
package com.velnovel.sketch.filters;

import android.content.Context;

import project.android.imageprocessing.a.f;
import project.android.imageprocessing.a.g;
import project.android.imageprocessing.a.a.e;
import project.android.imageprocessing.a.c.ad;

public class SketchFilterGroup extends f {
	
    ColorAdjustFilter colorFilter = new ColorAdjustFilter();

	@Override
	public void a(final String key, final float value) {
		colorFilter.a(key, value);
	}

	@Override
	public float a(final String key) {
		return colorFilter.a(key);
	}
    
    public SketchFilterGroup(Context context, int resId, int scaling){
        
    	ad edgeFilter = new ad(0.2f);
    	g blendFilterGroup = new e();
    	HalftoneDotFilter pencilFilter = new HalftoneDotFilter(context, resId, scaling);
    	
        colorFilter.a(blendFilterGroup);
        edgeFilter.a(blendFilterGroup);
        
        blendFilterGroup.a(colorFilter, 0);
        blendFilterGroup.a(edgeFilter, 1);
        
        blendFilterGroup.a(pencilFilter);
        pencilFilter.a(this);
        
        // colorFilter and edgeFilter, which nothing in the group feeds, go to b. pencilFilter,
        // linked to this, goes to c.
        b(colorFilter);
    	b(edgeFilter);
    	a(blendFilterGroup);
    	
    	c(pencilFilter);

    }
}
