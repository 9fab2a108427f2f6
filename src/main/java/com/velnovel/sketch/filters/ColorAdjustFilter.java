/*
 * Adjusts the saturation, contrast and brightness of one input texture in a fragment shader, using
 * values held in three fields. Uniform locations are looked up in c after super.c(), and every d
 * call uploads the current field values. Changes made through the setters or a(key, value)
 * therefore show on the next d. a(key, value) and a(key) convert between slider values and shader
 * values, while the setters take shader values directly.
 */
package com.velnovel.sketch.filters;

import android.opengl.GLES20;

import com.velnovel.sketch.effects.Preset;

import project.android.imageprocessing.a.a_2;

public class ColorAdjustFilter extends a_2 {
	private static final String SATURATION_UNIFORM = "u_Saturation";
	private static final String CONTRAST_UNIFORM = "u_Contrast";
	private static final String BRIGHTNESS_UNIFORM = "u_Brightness";
	
    @Override
	public void a(){
		super.a();
	}
    
    private int saturationLocation;
    private int contrastLocation;
    private int brightnessLocation;
    /**
     * The defaults of brightness 0, contrast 1 and saturation 1 leave colour unchanged. Their
     * slider equivalents are 5, about 3.33, and 10.
     */
    private float brightness = 0.0f;
    private float contrast = 1.0f;
    private float saturation = 1.0f;

	@Override
	protected void c() {
		super.c();
		saturationLocation = GLES20.glGetUniformLocation(q, SATURATION_UNIFORM);
		contrastLocation = GLES20.glGetUniformLocation(q, CONTRAST_UNIFORM);
		brightnessLocation = GLES20.glGetUniformLocation(q, BRIGHTNESS_UNIFORM);
	}
	
    @Override
	protected void d(){
		super.d();
		GLES20.glUniform1f(this.saturationLocation, this.saturation);
		GLES20.glUniform1f(this.contrastLocation, this.contrast);
		GLES20.glUniform1f(this.brightnessLocation, this.brightness);
	}
    
    public void setSaturation(final float s) {
		this.saturation = s;
	}

	public void setContrast(final float c) {
		this.contrast = c;
	}

	public void setBrightness(final float b) {
		this.brightness = b;
	}
	
	// Maps slider values to the shader's uniform ranges
	@Override
	public void a(final String key, final float value) {
		if (key.equals(Preset.brightnessKey)) {
			// Slider 0 gives -0.3, 5 gives 0 and 10 gives 0.3.
			this.brightness = 0.06f * value - 0.3f;
		}

		if (key.equals(Preset.saturationKey)) {
			// Slider 10 gives 1.0, which the shader treats as no change, skipping the grey mix.
			this.saturation = 0.1f * value;

		}
		
		if (key.equals(Preset.contrastKey)) {
			// Slider 0 gives 0.5 and 10 gives 2.0; contrast 1.0 sits at a slider value of about
			// 3.33.
			this.contrast = value * 0.15f + 0.5f;
		}

	}

	@Override
	public float a(final String key) {
		if (key.equals(Preset.brightnessKey)) {
			return (this.brightness+0.3f) / 0.06f;
		}

		if (key.equals(Preset.saturationKey)) {
			return this.saturation / 0.1f;
		}
		
		if (key.equals(Preset.contrastKey)) {
			return (this.contrast-0.5f) / 0.15f;

		}

		return 0;
	}

	@Override
	protected String b() {
		// Saturation mixes between the luminance grey and the colour. Brightness is added to rgb
		// only, because br has alpha 0. Contrast then scales each channel about 0.5, so a channel
		// of 0.7 with contrast 2 becomes 0.9.
		return "precision mediump float;\n" +
				"uniform sampler2D u_Texture0;\n" +
				"uniform float u_Saturation;\n" +
				"uniform float u_Contrast;\n" +
				"uniform float u_Brightness;\n" +
				"const vec3 luminanceWeighting = vec3(0.2125, 0.7154, 0.0721);\n" +
				"varying vec2 v_TexCoord;\n" +
				"void main(){\n" +
				"  vec4 lutColor = texture2D(u_Texture0,v_TexCoord);\n" +
				"  if (u_Saturation != 1.0)\n" +
				"  {\n" +
				"   float luminance = dot(lutColor.rgb, luminanceWeighting);\n" +
				"   vec3 greyScaleColor = vec3(luminance);\n" +
				"   lutColor = vec4(mix(greyScaleColor, lutColor.rgb, u_Saturation), lutColor.a);\n" +
				"  }\n" +
				"  vec4 br = vec4(u_Brightness, u_Brightness, u_Brightness, 0);\n" +
				"  lutColor = lutColor + br;\n" +
				"  gl_FragColor = vec4(((lutColor.rgb - vec3(0.5)) * u_Contrast + vec3(0.5)), lutColor.a);\n" +
				"}\n";
	}

}
