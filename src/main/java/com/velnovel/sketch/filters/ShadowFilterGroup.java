/*
 * Wraps a PencilFilterGroup: colour-adjusted input passes through it into slot 0 of a d filter,
 * and a u filter built with strength fills slot 1. The d filter is linked to this group.
 * Saturation sets strength, brightness and contrast go to colorFilter, and any other key is
 * ignored and reads back as 0.
 */
package com.velnovel.sketch.filters;

import android.content.Context;

import com.velnovel.sketch.effects.Preset;

import project.android.imageprocessing.a.f;
import project.android.imageprocessing.a.g;
import project.android.imageprocessing.a.a.d;
import project.android.imageprocessing.a.b.u;
import project.android.imageprocessing.d.b_2;

public class ShadowFilterGroup extends f {
	
    ColorAdjustFilter colorFilter = new ColorAdjustFilter();
    float strength = 0.9f;
    u levelFilter;

	@Override
	public void a(final String key, final float value) {
		if (key.equals(Preset.saturationKey)) {
			// Slider 9 gives the default 0.9, which reads back as 9.
			strength = value / 10.0f;
			levelFilter.a(strength);
		} else if (key.equals(Preset.brightnessKey)) {	
			// These keys reach only this group's colorFilter. pencilFilter's own ColorAdjustFilter
			// is never passed a key here, so it keeps its defaults.
			colorFilter.a(key, value);
		} else if (key.equals(Preset.contrastKey)) {
			colorFilter.a(key, value);
		}

	}

	@Override
	public float a(final String key) {
		if (key.equals(Preset.saturationKey)) {
			return strength * 10.0f;
		} else if (key.equals(Preset.brightnessKey)) {
			return colorFilter.a(key);
		} else if (key.equals(Preset.contrastKey)) {
			return colorFilter.a(key);
		}
		
		return 0;
	}
    
    public ShadowFilterGroup(Context context, int resId, int scaling){

    	PencilFilterGroup pencilFilter = new PencilFilterGroup(context, resId, scaling);
    	// strength is already 0.9 here because field initialisers run before the constructor body.
    	levelFilter = new u(strength);
    	g outputFilter = new d();

        colorFilter.a(pencilFilter);
        
        pencilFilter.a((b_2) outputFilter);
        levelFilter.a(outputFilter);

        outputFilter.a(this);
        
        outputFilter.a(pencilFilter, 0);
        outputFilter.a(levelFilter, 1);
        
        b(colorFilter);
        a(pencilFilter);
    	b(levelFilter);
        c(outputFilter);

    }
}
