/*
 * Chains a ColorAdjustFilter, a w stage, an ImageOverlayFilter and a b.w stage into this group,
 * passing only brightness and contrast on to the ColorAdjustFilter.
 */
package com.velnovel.sketch.filters;

import android.content.Context;

import com.velnovel.sketch.effects.Preset;

import project.android.imageprocessing.a.d.w;
import project.android.imageprocessing.a.f;

/** blur followed by a texture overlay */
public class SmoothFilter extends f{

	ColorAdjustFilter pipeline = new ColorAdjustFilter();
	project.android.imageprocessing.a.b.w output;
	
	public SmoothFilter(Context con, int texture, int level)
	{
        // Built with 1.0, half the 2.0 that SketchFilter gives its w stage.
        w blurFilter = new w(1, 1.0f);
        ImageOverlayFilter soft = new ImageOverlayFilter(con, texture, level);
        output = new project.android.imageprocessing.a.b.w();
        
    	pipeline.a(blurFilter);
    	blurFilter.a(soft);
    	soft.a(output);
    	output.a(this);
    	// pipeline goes to b as the first stage, blurFilter and soft go to a, and output goes to
    	// c.
    	b(pipeline);
		a(blurFilter);
		a(soft);
		c(output);
	}
	
	@Override
	public void a(String name, float value)
	{
		// Keys other than brightness and contrast are ignored on write and read back as 0.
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
