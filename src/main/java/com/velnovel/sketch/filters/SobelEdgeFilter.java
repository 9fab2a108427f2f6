/*
 * Extends ad with a fragment shader that draws dark outlines on white. It reads only the red
 * channel of the eight neighbours one texel away, so edges come from red alone. It then forms
 * Sobel gradients and maps their length through three bands.
 */
package com.velnovel.sketch.filters;

import project.android.imageprocessing.a.d.ad;

/** Sobel edge detection with thresholded dark outlines on white */
public class SobelEdgeFilter extends ad {

    /**
     * Gradient h is the bottom row minus the top row, and v is the right column minus the left
     * column, each weighting the middle texel twice; mg is the length of the two.
     */
    @Override
    protected String b() {
        // In the bands, an mg above 0.4 becomes 0.9, one below 0.2 becomes 0, and anything else is
        // doubled, and the output gray is 1 minus the result. Example: mg 0.3 gives 0.6, so gray
        // is 0.4; mg 0.5 gives gray 0.1; flat areas give white.
        return "precision mediump float;\n" +
                "uniform sampler2D u_Texture0;\n" +
                "varying vec2 v_TexCoord;\n" +
                "uniform float u_TexelWidth;\n" +
                "uniform float u_TexelHeight;\n" +
                "const vec3 W = vec3(0.2125, 0.7154, 0.0721);\n" +
                "void main(){\n" +
                "float dx = 1./720.;\n" +
                "float dy = 1./720.;\n" +
                "vec3 sample4 = texture2D(u_Texture0, vec2(v_TexCoord.x, v_TexCoord.y)).rgb;\n" +
                "float gray = dot(sample4, W);\n" +
                "   vec2 up = vec2(0.0, u_TexelHeight);\n" +
                "   vec2 right = vec2(u_TexelWidth, 0.0);\n" +
                "   float bottomLeftIntensity = texture2D(u_Texture0, v_TexCoord - up - right).r;\n" +
                "   float topRightIntensity = texture2D(u_Texture0, v_TexCoord + up + right).r;\n" +
                "   float topLeftIntensity = texture2D(u_Texture0, v_TexCoord + up - right).r;\n" +
                "   float bottomRightIntensity = texture2D(u_Texture0, v_TexCoord - up + right).r;\n" +
                "   float leftIntensity = texture2D(u_Texture0, v_TexCoord - right).r;\n" +
                "   float rightIntensity = texture2D(u_Texture0, v_TexCoord + right).r;\n" +
                "   float bottomIntensity = texture2D(u_Texture0, v_TexCoord - up).r;\n" +
                "   float topIntensity = texture2D(u_Texture0, v_TexCoord + up).r;\n" +
                "   float h = -topLeftIntensity - 2.0 * topIntensity - topRightIntensity + bottomLeftIntensity + 2.0 * bottomIntensity + bottomRightIntensity;\n" +
                "   float v = -bottomLeftIntensity - 2.0 * leftIntensity - topLeftIntensity + bottomRightIntensity + 2.0 * rightIntensity + topRightIntensity;\n" +
                "   float mg = length(vec2(h, v));\n" +
                "   if (mg > 0.4)\n" +
                "       mg = 0.9;\n" +
                "   else if (mg < 0.2)\n" +
                "       mg = 0.0;\n" +
                "   else\n" +
                "       mg = 2.0*mg;" +
                "   float mag = 1.0 - mg;\n" +
                "   gl_FragColor = vec4(vec3(mag), 1.0);\n" +
                "}\n";
    }
}
