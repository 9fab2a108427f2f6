/*
 * Maps each pixel to one of three flat colours by brightness. The shader weights RGB into a gray
 * level and picks dark below 0.25, medium from 0.25 up to 0.4, and light from there up. Colours
 * are held as 0 to 255 floats and divided by 255 in the shader. c() looks up the three uniform
 * locations after super.c(), and on each call d() uploads the current arrays after super.d(), so
 * setter changes appear at the next d().
 */
package com.velnovel.sketch.filters;

import android.opengl.GLES20;

import project.android.imageprocessing.a.a_2;

public class TriToneFilter extends a_2 {
    /**
     * These names must match the uniform declarations in the shader from b(). On a mismatch the
     * lookup returns -1, and uploads to -1 are silently ignored.
     */
    private static final String LIGHT_COLOUR = "u_LightColour";
    private static final String MEDIUM_COLOUR = "u_MediumColour";
    private static final String DARK_COLOUR = "u_DarkColour";
    private int lightLocation;
    private int darkLocation;
    private int mediumLocation;
    private float[] lightColour = new float[3];
    private float[] mediumColour = new float[3];
    private float[] darkColour = new float[3];
    public TriToneFilter(){
        lightColour[0] = 255.0f;
        lightColour[1] = 255.0f;
        lightColour[2] = 255.0f;
        
        mediumColour[0] = 215.0f;
        mediumColour[1] = 26.0f;
        mediumColour[2] = 33.0f;
        
        darkColour[0] = 1.0f;
        darkColour[1] = 48.0f;
        darkColour[2] = 76.0f;
    }
    
    /**
     * Stores the caller's arrays themselves, so setters change them and outside writes to them
     * reach the shader. Each array needs at least three elements, or d() fails on indexing.
     */
    public TriToneFilter(float[] lightColour, float[] mediumColour, float[] darkColour){
        this.lightColour = lightColour;
        this.mediumColour = mediumColour;
        this.darkColour = darkColour;
    }
    
    @Override
    protected void c() {
        super.c();
        lightLocation = GLES20.glGetUniformLocation(q, LIGHT_COLOUR);
        mediumLocation = GLES20.glGetUniformLocation(q, MEDIUM_COLOUR);
        darkLocation = GLES20.glGetUniformLocation(q, DARK_COLOUR);
    }

    @Override
    protected void d() {
        super.d();

       GLES20.glUniform3f(lightLocation, lightColour[0], lightColour[1], lightColour[2]);
       GLES20.glUniform3f(mediumLocation, mediumColour[0], mediumColour[1], mediumColour[2]);
       GLES20.glUniform3f(darkLocation, darkColour[0], darkColour[1], darkColour[2]);

    }
    
    /**
     * Values are meant to be 0 to 255 to match the division in the shader; nothing here clamps
     * them.
     */
    public void setMediumColour(int red, int green, int blue){
        mediumColour[0] = red;
        mediumColour[1] = green;
        mediumColour[2] = blue;       
    }
    
    public void setLightColour(int red, int green, int blue){
        lightColour[0] = red;
        lightColour[1] = green;
        lightColour[2] = blue;
    }
    
    public void setDarkColour(int red, int green, int blue){
        darkColour[0] = red;
        darkColour[1] = green;
        darkColour[2] = blue;
    }
    
    /**
     * Returns the live array, so writing into it changes what d() uploads.
     */
    public float[] getLightColour(){
        return lightColour;
    }
    
    public float[] getMediumColour(){
        return mediumColour;
    }
    
    public float[] getDarkColour(){
        return darkColour;
    }
    
    /**
     * Example: pure red has gray 0.2125, which is under 0.25, so it becomes the dark colour; pure
     * green at 0.7154 becomes the light colour.
     */
    @Override
    protected String b() {
        return "precision mediump float;\n" +
                "uniform sampler2D u_Texture0;\n" +
                "varying vec2 v_TexCoord;\n" +
                "uniform vec3 u_LightColour;\n" +
                "uniform vec3 u_MediumColour;\n" +
                "uniform vec3 u_DarkColour;\n" +
                "vec3 luminanceWeighting = vec3(0.2125, 0.7154, 0.0721);\n" +
                "void main(){\n" +
                "   vec3 color = texture2D(u_Texture0,v_TexCoord).rgb;\n" +
                "   float gray = dot(color, luminanceWeighting);\n" +
                "   vec3 light = u_LightColour;\n" +
                "   vec3 medium = u_MediumColour;\n" +
                "   vec3 dark = u_DarkColour;\n" +                             
                "if(gray < 0.25)\n" +
                "color = vec3(dark[0]/255., dark[1]/255., dark[2]/255.);\n" +
                "else if(gray >= 0.25 && gray < 0.4)\n" +
                "color = vec3(medium[0]/255., medium[1]/255., medium[2]/255.);\n" +
                "else \n" +
                "color = vec3(light[0]/255., light[1]/255., light[2]/255.);\n" +
                "gl_FragColor = vec4(color, 1.0);\n" +
                "}\n";
    }
}
