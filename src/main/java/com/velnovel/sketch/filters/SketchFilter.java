/*
 * Chains a ColorAdjustFilter, a w stage and an ImageOverlayFilter over a drawable into this group,
 * and exposes only the brightness and contrast of the ColorAdjustFilter.
 */
package com.velnovel.sketch.filters;

import android.content.Context;

import com.velnovel.sketch.effects.Preset;

import project.android.imageprocessing.a.d.w;
import project.android.imageprocessing.a.f;

public class SketchFilter extends f {

	ColorAdjustFilter pipeline = new ColorAdjustFilter();
	
	public SketchFilter(Context con, int img)
	{
		// The overlay scale defaults to 1.
		this(con, img, 1);
	}

	public SketchFilter(Context con, int img, int scale)
	{
        w blendFilter = new w(1, 2.0f);
        ImageOverlayFilter sketchFilter = new ImageOverlayFilter(con, img, scale);
        
    	pipeline.a(blendFilter);
    	blendFilter.a(sketchFilter);
    	sketchFilter.a(this);

    	b(pipeline);
		a(blendFilter);
		c(sketchFilter);

	}
	
	@Override
	public void a(String name, float value)
	{
		// Both handled keys reach pipeline under the same name; any other key is dropped on write
		// and reads back as 0.
		if(name.equals(Preset.brightnessKey))
		{
			pipeline.a(name, value);
		}
		else if(name.equals(Preset.contrastKey))
		{
			pipeline.a(name, value);
		}
	}
	
	@Override
	public float a(String name)
	{
		if(name.equals(Preset.brightnessKey))
		{
			return pipeline.a(name);
		}
		else if(name.equals(Preset.contrastKey))
		{
			return pipeline.a(name);
		}
		
		return 0.0f;
	}
}
