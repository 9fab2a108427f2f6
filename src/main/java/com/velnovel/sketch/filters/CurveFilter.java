/*
 * Groups a ColorAdjustFilter, an ak stage, a curve stage built from three shared control points
 * and a u stage, and maps the four Preset keys onto them. Writes scale the value and reads undo
 * the scaling, so a read returns what was written; unknown keys are ignored on write and read as
 * 0.
 */
package com.velnovel.sketch.filters;

import android.content.Context;
import android.graphics.Point;

import com.velnovel.sketch.effects.Preset;

import project.android.imageprocessing.a.b.u;
import project.android.imageprocessing.a.b.x;
import project.android.imageprocessing.a.d.ak;
import project.android.imageprocessing.a.f;

/** tone curve */
public class CurveFilter extends f{

	ak curve;
	float strength;
	float intensity;
	ColorAdjustFilter pipeline;
	u gamma;
	
	public CurveFilter(Context con)
	{
		// Starts at 0.003, which is what a levels value of 3 gives, since writes divide by 1000.
		strength = 0.003f;
		curve = new ak(strength);
		
		// control points shared by all curve channels
		Point[] rgbCompositeControlPoints = new Point[] {
                new Point(122, 0),
                new Point(123, 255),
                new Point(255, 255)};
        
        // build curve
        x toneCurve = new x(rgbCompositeControlPoints,
					         					rgbCompositeControlPoints,
					         					rgbCompositeControlPoints,
					         					rgbCompositeControlPoints);
        	        
        // add contrast and brightness adjustment
		pipeline = new ColorAdjustFilter();

		// gamma correction
		intensity = 0.8f;
		gamma = new u(intensity);
		
        // Calls run pipeline to curve to toneCurve to gamma to this group; after that, pipeline
        // goes to b, curve and toneCurve go to a, and gamma goes to c.
        pipeline.a(curve);
        curve.a(toneCurve);
        toneCurve.a(gamma);
        gamma.a(this);
        b(pipeline);
		a(curve);
		a(toneCurve);
		c(gamma);
	}
	
	@Override
	public void a(String name, float value)
	{
		if(name.equals(Preset.levelsKey))
		{
			strength = value / 1000;
			curve.a(strength);
		}
		else if(name.equals(Preset.contrastKey))
		{
			// Contrast is forwarded under saturationKey, so a contrast bar changes the pipeline's
			// saturation setting.
			pipeline.a(Preset.saturationKey, value);
		}
		else if(name.equals(Preset.brightnessKey))
		{
			pipeline.a(Preset.brightnessKey, value);
		}
		else if(name.equals(Preset.saturationKey))
		{
			// Example: a saturation of 8 gives 0.8, the starting intensity.
			intensity = value / 10.0f;
			gamma.a(intensity);
		}
	}
	
	@Override
	public float a(String name)
	{
		if(name.equals(Preset.levelsKey))
		{
			return strength*1000;
		}
		else if(name.equals(Preset.contrastKey))
		{
			return pipeline.a(Preset.saturationKey);
		}
		else if(name.equals(Preset.brightnessKey))
		{
			return pipeline.a(Preset.brightnessKey);
		}
		else if(name.equals(Preset.saturationKey))
		{
			return intensity*10.0f;
		}
		return 0.0f;
	}
}
