/*
 * Picks one of three pattern filters by style and places a ColorAdjustFilter and a w filter in
 * front of it. With noIntensity set, the style filter is linked straight to this group. Otherwise
 * it fills slot 0 of a d filter, a u filter built with intensity fills slot 1, and the d filter is
 * linked to this. The saturation key sets intensity and never reaches colorFilter, while every
 * other key, unknown ones included, goes to colorFilter.
 */
package com.velnovel.sketch.filters;

import android.content.Context;

import com.velnovel.sketch.effects.Preset;

import project.android.imageprocessing.a.a_2;
import project.android.imageprocessing.a.f;
import project.android.imageprocessing.a.g;
import project.android.imageprocessing.a.a.d;
import project.android.imageprocessing.a.b.u;
import project.android.imageprocessing.a.d.w;

public class StyleSwitchFilterGroup extends f {
	
	float unusedScale = 1.0f;
	float intensity = 1.0f;

    ColorAdjustFilter colorFilter;
    w scaleFilter;
    u levelFilter;

	@Override
	public void a(final String key, final float value) {
		if (key.equals(Preset.saturationKey)) {
			// levelFilter exists only when noIntensity is false; otherwise only intensity is kept.
			intensity = value / 10.0f;
			if (levelFilter != null) {
				levelFilter.a(intensity);
			}
		} else {
			colorFilter.a(key, value);
		}

	}

	@Override
	public float a(final String key) {
		if (key.equals(Preset.saturationKey)) {
			return intensity * 10.0f;
		} 

		// Unknown keys return 0 from ColorAdjustFilter.
		return colorFilter.a(key);

	}
    
    public StyleSwitchFilterGroup(Context context, int resId, int scaling, int style, boolean noIntensity){

    	a_2 styleFilter;
    	// Any style other than styleOne or styleTwo gets an ImageOverlayFilter.
    	if (style == Preset.styleOne) {
        	styleFilter = new SketchFilter(context, resId, scaling);
    	} else if (style == Preset.styleTwo) {
        	styleFilter = new HalftoneDotFilter(context, resId, scaling);
    	} else {
    		styleFilter = new ImageOverlayFilter(context, resId, scaling);
    	}
    	

		if (noIntensity) {
	    	colorFilter = new ColorAdjustFilter();
	    	scaleFilter = new w(1, 2.0f);
	    	
	        colorFilter.a(scaleFilter);
	        scaleFilter.a(styleFilter);
	        
	        styleFilter.a(this);

	        // Here only colorFilter goes to b, and the style filter itself goes to c.
	        b(colorFilter);
	        a(scaleFilter);
	        c(styleFilter);
		} else {
	    	colorFilter = new ColorAdjustFilter();
	    	scaleFilter = new w(1, 2.0f);
	    	g outputFilter = new d();
	    	// Built with the current intensity, which is 1.0 at construction.
	    	levelFilter = new u(intensity);
	    	   	
	    	styleFilter.a(outputFilter);
	        levelFilter.a(outputFilter);

	        colorFilter.a(scaleFilter);
	        scaleFilter.a(styleFilter);

	        outputFilter.a(this);
	        
	        outputFilter.a(styleFilter, 0);
	        outputFilter.a(levelFilter, 1);
	        
	        // colorFilter and levelFilter, which nothing in the group feeds, go to b.
	        // outputFilter, linked to this, goes to c.
	        b(colorFilter);
	    	b(levelFilter);
	        a(scaleFilter);
	        a(styleFilter);
	        c(outputFilter);

		}

    }
}
