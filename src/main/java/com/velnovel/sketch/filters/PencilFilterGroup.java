/*
 * Colour-adjusted input runs through a w filter into slot 0 of an e filter, with a ToneFilter in
 * slot 1. The e filter feeds a SketchFilter that is linked to this group. All slider keys go to
 * colorFilter and use its mapping.
 */
package com.velnovel.sketch.filters;

import android.content.Context;

import project.android.imageprocessing.a.f;
import project.android.imageprocessing.a.g;
import project.android.imageprocessing.a.a.e;
import project.android.imageprocessing.a.d.w;

public class PencilFilterGroup extends f {
	
    ColorAdjustFilter colorFilter = new ColorAdjustFilter();

	@Override
	public void a(final String key, final float value) {
		colorFilter.a(key, value);
	}

	@Override
	public float a(final String key) {
		return colorFilter.a(key);
	}
    
    public PencilFilterGroup(Context context, int resId, int scaling){
    	ToneFilter pencilFilter = new ToneFilter();
    	w toneFilter = new w(1, 2.0f);
    	g inputFilter = new e();
    	SketchFilter sketchFilter = new SketchFilter(context, resId, scaling);
        
        colorFilter.a(toneFilter);
        toneFilter.a(inputFilter);
        
        pencilFilter.a(inputFilter);
        
        inputFilter.a(sketchFilter);
        inputFilter.a(toneFilter, 0);
        inputFilter.a(pencilFilter, 1);
        
        sketchFilter.a(this);
        
        // colorFilter and pencilFilter, which nothing in the group feeds, go to b. The middle
        // filters go to a and sketchFilter goes to c.
        b(colorFilter);
        b(pencilFilter);
        a(toneFilter);
        a(inputFilter);
        c(sketchFilter);
        

    }
}
