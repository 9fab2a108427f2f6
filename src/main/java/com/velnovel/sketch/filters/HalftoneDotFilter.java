/*
 * Maps each pixel's luminance to one of four quadrants of a pattern bitmap and tiles that quadrant
 * across the image at a density set by scale. The bitmap is decoded once per resource id and
 * shared through BitmapCache. Its GL texture is uploaded lazily on the first a(int, b_2, boolean)
 * call and deleted in a(). That call also keeps the incoming buffer in slot 0 and this filter in
 * slot 1 before passing both textures on.
 */
package com.velnovel.sketch.filters;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLES20;

import com.velnovel.sketch.helper.BitmapCache;

import project.android.imageprocessing.a.g;
import project.android.imageprocessing.b.a_2;
import project.android.imageprocessing.c.b_2;

public class HalftoneDotFilter extends g {
    private Bitmap bitmap;
    String label;
	private int textureId;
	float scaling;
	
	@Override
	public void a(){
		super.a();
		
		// Resetting textureId to 0 makes the next a(int, b_2, boolean) upload the bitmap again.
		if (textureId != 0) {
			int[] idArr = {textureId};
			GLES20.glDeleteTextures(1, idArr, 0);
			textureId = 0;
		}
	}
	

	/**
	 * scale is written into the shader source as a constant, so changing scaling later has no effect
	 * once the shader is built.
	 */
	public HalftoneDotFilter(Context context, int rid, int scale) {
		super(2);
		// These options apply only on a cache miss. inScaled false keeps the resource's pixel
		// size, and RGB_565 drops alpha.
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inScaled = false;
		options.inPreferredConfig = Bitmap.Config.RGB_565;
		bitmap = BitmapCache.getInstance().get(rid);
		if (bitmap == null) {
			bitmap = BitmapFactory.decodeResource(context.getResources(), rid, options);
	    	BitmapCache.getInstance().put(rid, bitmap);
		}
		// scale is an int stored as a float, so it prints as, for example, "4.0", which is a valid
		// GLSL float literal.
		scaling = scale;

		
	}
	
	@Override
	protected String b() {		
		// With scaling 4, x = 0.3 gives mod(0.3, 0.25) * 4 / 2 = 0.1, so each 1/scaling tile of
		// the image maps onto a 0 to 0.5 region of u_Texture1. Brighter pixels use offset (0, 0),
		// then (0.5, 0), then (0, 0.5), and gray at or below 0.25 uses (0.5, 0.5).
		return "precision highp float;\n" +
				"uniform sampler2D u_Texture0;\n" +
				"uniform sampler2D u_Texture1;\n" +
				"uniform sampler2D u_Texture2;\n" +
				"varying vec2 v_TexCoord;\n" +
				"const float scaling ="+scaling+";\n" + 
				"const vec3 W = vec3(0.2125, 0.7154, 0.0721);\n" +
				"void main()\n" +	
				"{\n" +
				"vec3 color;\n" +
				"vec3 sample4 = texture2D(u_Texture0, vec2(v_TexCoord.x, v_TexCoord.y)).rgb;\n" +
				"float gray = dot(sample4, W);\n" +
				"vec2 modi = mod(vec2(v_TexCoord.x, v_TexCoord.y), vec2(1.0/scaling))*scaling/2.0;\n" +
				"if(gray > 0.75)\n" +
				"color= texture2D(u_Texture1, modi).rgb;\n" +
				"else if (gray > 0.50)\n" +
				"color= texture2D(u_Texture1, modi + vec2(0.5, 0.0)).rgb;\n" +
				"else if (gray > 0.25)\n" +
				"color= texture2D(u_Texture1, modi + vec2(0.0, 0.5)).rgb;\n" +
				"else\n" +
				"color= texture2D(u_Texture1, modi + vec2(0.5, 0.5)).rgb;\n" +
				"gl_FragColor = vec4(color, 1.0);\n" +
				"}\n";
	}

	
	@Override
	public void a(final int textureId,final b_2 textureBuffer , final boolean tellChildren) {
		// Slots are reset only when e holds fewer than two entries or its first entry is not this
		// buffer, so repeated calls with the same buffer skip re-registration.
		if(e.size() <2 || !textureBuffer.equals(e.get(0))) {
			super.e();
			super.a(textureBuffer, 0);
			super.a(this, 1);
		}
	
		if (this.textureId == 0)
			this.textureId = a_2.a(bitmap);

		// The parameter textureId shadows the field. this.textureId is the pattern texture, passed
		// with this as its buffer, and the bare textureId is the incoming image.
		super.a(this.textureId, this, tellChildren);
		super.a(textureId, textureBuffer, tellChildren);

	}

}
