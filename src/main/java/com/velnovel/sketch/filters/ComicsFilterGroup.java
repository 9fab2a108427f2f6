/*
 * Passes colour-adjusted input through a w tone filter into an e filter that is given the comics
 * raw bitmap and is linked to this group. Slider keys are forwarded unchanged to colorFilter, so
 * they follow its slider mapping, and unknown keys read back as 0.
 */
package com.velnovel.sketch.filters;

import android.content.Context;

import com.velnovel.sketch.ResourceLoader;
import com.velnovel.sketchmaker.R;

import project.android.imageprocessing.a.e;
import project.android.imageprocessing.a.f;
import project.android.imageprocessing.a.d.w;

public class ComicsFilterGroup extends f {
	
    ColorAdjustFilter colorFilter = new ColorAdjustFilter();

	@Override
	public void a(final String key, final float value) {
		colorFilter.a(key, value);
	}

	@Override
	public float a(final String key) {
		return colorFilter.a(key);
	}
    
    public ComicsFilterGroup(Context context){
    	w toneFilter = new w(1, 1.0f);
    	e textureFilter = new e();
        textureFilter.c(ResourceLoader.loadBitmap(context, R.raw.comics));
        
        colorFilter.a(toneFilter);
        
        toneFilter.a(textureFilter);
        
        
        textureFilter.a(this);
        
        // colorFilter, which nothing in the group feeds, goes to b, the middle filter goes to a,
        // and textureFilter, linked to this, goes to c.
        b(colorFilter);
        a(toneFilter);
        c(textureFilter);
        

    }
}
