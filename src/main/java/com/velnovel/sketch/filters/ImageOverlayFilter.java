/*
 * Replaces each pixel with a piece of a bitmap pattern, picked by the pixel's luminance. The
 * bitmap is decoded once per drawable id through BitmapCache and uploaded as a GL texture on the
 * first draw call. a() deletes that texture, after which the next draw uploads it again.
 */
package com.velnovel.sketch.filters;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLES20;
import com.velnovel.sketch.helper.BitmapCache;

import project.android.imageprocessing.a.g;
import project.android.imageprocessing.c.b_2;

public class ImageOverlayFilter extends g {

    String fragmentShader;
    private int textureId;
    private Bitmap bitmap;
    float scale;

    public ImageOverlayFilter(Context context, int drawable, int scale) {
        super(2);

        BitmapFactory.Options options = new BitmapFactory.Options();
        // Without this, decodeResource rescales the image for screen density, which would change
        // the pattern's pixel size.
        options.inScaled = false;
        bitmap = BitmapCache.getInstance().get(drawable);
        if (bitmap == null) {
            bitmap = BitmapFactory.decodeResource(context.getResources(), drawable, options);
            BitmapCache.getInstance().put(drawable, bitmap);
        }

        // Kept as a float so the shader text reads like 4.0; GLSL ES 1.00 rejects an int literal
        // such as 4 for a float constant.
        this.scale = scale;
    }

    @Override
    public void a() {
        super.a();
        // Resetting to 0 makes the next draw call upload the bitmap again.
        if (textureId != 0) {
            GLES20.glDeleteTextures(1, new int[]{textureId}, 0);
            textureId = 0;
        }
    }

    // Picks one quadrant of the pattern texture depending on the source luminance
    @Override
    protected String b() {
        // With scaling 4, coordinate 0.3 gives mod(0.3, 0.25) * 4 / 2 = 0.1. The pattern therefore
        // repeats 4 times across the image, and each repeat covers half the pattern texture in
        // each direction. Gray above 0.75 uses offset (0, 0), above 0.5 uses (0.5, 0), above 0.18
        // uses (0, 0.5), and anything lower uses (0.5, 0.5).
        return
                "precision mediump float;\n"
                        +"uniform sampler2D u_Texture0;\n"
                        +"uniform sampler2D u_Texture1;\n"
                        +"uniform sampler2D u_Texture2;\n"
                        +"varying vec2 v_TexCoord;\n"
                        +"const float scaling ="+scale+";\n"
                        +"const vec3 W = vec3(0.2125, 0.7154, 0.0721);\n"
                        +"void main()\n"
                        +"{\n"
                        +"vec3 color;\n"
                        +"vec3 sample4 = texture2D(u_Texture0, vec2(v_TexCoord.x, v_TexCoord.y)).rgb;\n"
                        +"float gray = dot(sample4, W);\n"
                        +"vec2 modi = mod(vec2(v_TexCoord.x, v_TexCoord.y), vec2(1.0/scaling))*scaling/2.0;\n"
                        +"if(gray > 0.75)\n"
                        +"color= texture2D(u_Texture1, modi).rgb;\n"
                        +"else if (gray > 0.50)\n"
                        +"color= texture2D(u_Texture1, modi + vec2(0.5, 0.0)).rgb;\n"
                        +"else if (gray > 0.18)\n"
                        +"color= texture2D(u_Texture1, modi + vec2(0.0, 0.5)).rgb;\n"
                        +"else\n"
                        +"color= texture2D(u_Texture1, modi + vec2(0.5, 0.5)).rgb;\n"
                        +"gl_FragColor = vec4(color, 1.0);\n"
                        +"}\n"
        ;
    }

    @Override
    public void a(int textureId, b_2 previousFilter, boolean updateViewPort) {
        // Rebuilds the input list whenever it lacks two entries with the incoming stage first. It
        // then lists previousFilter at index 0 and this filter, which stands for the pattern
        // texture, at index 1.
        if(e.size()<2 || !previousFilter.equals(e.get(0))) {
            e();
            a(previousFilter, 0);
            a(this, 1);
        }
        if (this.textureId == 0)
            this.textureId = project.android.imageprocessing.b.a_2.a(bitmap);
        super.a(this.textureId, this, updateViewPort);
        super.a(textureId, previousFilter, updateViewPort);
    }
}
