/*
 * Runs three branches into one output. Contrast, edge and z tone filters feed slot 0 of toneBase,
 * with luminanceFilter in slot 1. toneBase feeds an ImageOverlayFilter that fills slot 0 of
 * edgeBase, outputLevels fills slot 1, and edgeBase is linked to this group. Each slider key
 * drives one filter: saturation sets the outputLevels strength, levels sets the tone levels,
 * brightness sets the edge threshold and contrast sets contrastFilter unscaled.
 */
package com.velnovel.sketch.filters;

import android.content.Context;

import com.velnovel.sketch.effects.Preset;

import project.android.imageprocessing.a.f;
import project.android.imageprocessing.a.g;
import project.android.imageprocessing.a.a.d;
import project.android.imageprocessing.a.a.w;
import project.android.imageprocessing.a.b.a_2;
import project.android.imageprocessing.a.b.q;
import project.android.imageprocessing.a.b.u;
import project.android.imageprocessing.a.c.z;
import project.android.imageprocessing.a.d.ai;
import project.android.imageprocessing.d.b_2;

public class EdgeGlowFilterGroup extends f {
	float edgeThreshold = 0.35f;
	int levels = 5;
	/**
	 * Field initialisers run in textual order, so edgeThreshold has to stay declared above this
	 * line.
	 */
	q edgeFilter = new q(new float[] {edgeThreshold, edgeThreshold, edgeThreshold}, 1.0f);
	float strength = 1.3f;
	float contrast = 2.0f;
	/**
	 * this.contrast would silently read 0.0 if the contrast field were moved below this line.
	 */
	ai contrastFilter = new ai(1, this.contrast);
	z toneFilter;
	/**
	 * toneFilter and outputLevels stay null until the constructor assigns them.
	 */
	u outputLevels;
	@Override
	public void a(final String key, final float value) {
		if (key.equals(Preset.saturationKey)) {
			strength = value / 10.0f;
			outputLevels.a(strength);
		} else if (key.equals(Preset.levelsKey)) {
			// The value is truncated after adding 3. Slider 2 gives 5 levels and 2.7 also gives 5,
			// so a(key) reads back 2.
			levels = (int)(value + 3);
			toneFilter.b(levels);
		} else if (key.equals(Preset.brightnessKey)) {
			// Slider 6 gives the default 0.35; slider 0 gives 0.2 and slider 10 gives 0.45.
			edgeThreshold = 0.2f + value / 40.0f;
			edgeFilter.a(edgeThreshold, edgeThreshold, edgeThreshold);
		} else if (key.equals(Preset.contrastKey)) {
			contrast = value;
			contrastFilter.a(contrast);
		}

	}

	@Override
	public float a(final String key) {
		if (key.equals(Preset.saturationKey)) {
			return strength * 10.0f;
		} else if (key.equals(Preset.levelsKey)) {
			return levels - 3;
		} else if (key.equals(Preset.brightnessKey)) {
			return (edgeThreshold-0.2f) * 40.0f;
		} else if (key.equals(Preset.contrastKey)) {
			return contrast;
		}
		
		return 0;
	}
	
    public EdgeGlowFilterGroup(Context context, int resId, int scaling){
    	
		a_2 luminanceFilter = new a_2();
		toneFilter = new z(0.27f, 0.9f, levels);

    	w toneBase = new w();
		ImageOverlayFilter textureFilter = new ImageOverlayFilter(context, resId, scaling);
        outputLevels = new u(strength);
		g edgeBase = new d();
        
        contrastFilter.a(edgeFilter);
    	edgeFilter.a(toneFilter);
    	toneFilter.a((b_2) toneBase);
    	
    	luminanceFilter.a(toneBase);
    	
    	toneBase.a(toneFilter, 0);
    	toneBase.a(luminanceFilter, 1);
    	
    	toneBase.a(textureFilter);
    	
    	textureFilter.a(edgeBase);
    	outputLevels.a(edgeBase);
    	
    	edgeBase.a(this);
    	
    	edgeBase.a(textureFilter, 0);
    	edgeBase.a(outputLevels, 1);
    	
    	
        
        // The three filters passed to b are the ones nothing in the group feeds. edgeBase, linked
        // to this, goes to c.
        b(contrastFilter);
        b(luminanceFilter);
        a(edgeFilter);
        b(outputLevels);
        a(toneBase);
        a(textureFilter);
    	a(toneFilter);
        c(edgeBase);

    }
}
