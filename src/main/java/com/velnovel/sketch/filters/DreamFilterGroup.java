/*
 * Feeds colour-adjusted input through a SourceFilterGroup into slot 0 of a d filter, fills slot 1
 * from a u filter built with strength, and links the d filter to this group. The saturation slider
 * drives strength rather than colour saturation. Brightness and contrast go to colorFilter, and
 * any other key is ignored and reads back as 0.
 */
package com.velnovel.sketch.filters;

import android.content.Context;

import com.velnovel.sketch.effects.Preset;

import project.android.imageprocessing.a.f;
import project.android.imageprocessing.a.g;
import project.android.imageprocessing.a.a.d;
import project.android.imageprocessing.a.b.u;
import project.android.imageprocessing.d.b_2;

public class DreamFilterGroup extends f {
	
    ColorAdjustFilter colorFilter = new ColorAdjustFilter();
    /**
     * Field initialisers run before the constructor body, so levelFilter starts at 1.2, which is
     * slider value 12.
     */
    float strength = 1.2f;
    u levelFilter;

	@Override
	public void a(final String key, final float value) {
		if (key.equals(Preset.saturationKey)) {
			// Slider 12 gives strength 1.2, and a(key) multiplies by 10 to return 12.
			strength = value / 10.0f;
			levelFilter.a(strength);
		} else if (key.equals(Preset.brightnessKey)) {	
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
    
    public DreamFilterGroup(Context context, int resId, int scaling){

		SourceFilterGroup sketchFilter = new SourceFilterGroup(context, resId, scaling);
		levelFilter = new u(strength);
    	g outputFilter = new d();

		colorFilter.a(sketchFilter);
		
		sketchFilter.a((b_2) outputFilter);
        levelFilter.a(outputFilter);

        outputFilter.a(this);
        
        // sketchFilter's output takes slot 0 and levelFilter's output takes slot 1.
        outputFilter.a(sketchFilter, 0);
        outputFilter.a(levelFilter, 1);
        
        // colorFilter and levelFilter, the two filters nothing in the group feeds, go to b.
        // outputFilter, linked to this, goes to c.
        b(colorFilter);
    	b(levelFilter);
        a(sketchFilter);
        c(outputFilter);

    }
}
