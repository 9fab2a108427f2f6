/*
 * Zoomable image view that shows bitmaps handed to it from any thread and can turn its current
 * picture to a set angle. a(Bitmap) posts the bitmap to the UI thread, so the view is only changed
 * there. setDegree and setDegreeInstant bring the requested angle into 0..359, work out the
 * shortest turn from the angle last reached, and replace the shown bitmap with a rotated copy.
 * currentDegree and targetDegree carry the angle from one call to the next.
 */
package com.velnovel.sketch.ui.filters;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.animation.AnimationUtils;

import it.sephiroth.android.library.imagezoom.ImageViewTouch;

public class ImageViewTarget extends ImageViewTouch implements project.android.imageprocessing.d.a_2.a_3 {
	private static final int DEGREES_PER_SECOND = 540;
	private static final String TAG = "RotateImageView";

	private long animationEndTime = 0;
	private long animationStartTime = 0;
	private boolean clockwise = false;
	private Activity activity;
	private int currentDegree = 0;

	private int startDegree = 0;

	private int targetDegree = 0;

	public ImageViewTarget(Context context, AttributeSet attrs) {
		super(context, attrs);
		// The cast means this view must be inflated with an Activity context, because a(Bitmap)
		// posts through it.
		activity = (Activity) context;
	}

	public ImageViewTarget(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		activity = (Activity) context;
	}

	@Override
	public void a(final Bitmap bitmap) {
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				setImageBitmap(bitmap);
			}
		});
	}

	public void setDegree(int degree) {
		if (degree >= 0) {
			// Negative angles are brought into range by adding 360, for example -90 % 360 = -90,
			// which becomes 270.
			degree %= 360;
		} else {
			degree %= 360;
			degree += 360;
		}
		if (degree != this.targetDegree) {
			this.targetDegree = degree;
			this.startDegree = this.currentDegree;
			this.animationStartTime = AnimationUtils.currentAnimationTimeMillis();
			// Shortest signed turn: from 0 to 270 gives 270, which is above 180 and becomes -90,
			// so it turns counterclockwise by 90.
			degree = this.targetDegree - this.currentDegree;
			if (degree < 0) {
				degree += 360;
			}
			if (degree > 180) {
				degree -= 360;
			}
			this.clockwise = degree >= 0;
			// At 540 degrees per second, a 90-degree turn gives an end time 166 ms after the
			// start.
			this.animationEndTime = this.animationStartTime + Math.abs(degree) * 1000 / DEGREES_PER_SECOND;
			// The cast requires the current drawable to be a FastBitmapDrawable, such as one set
			// through setImageBitmap.
			Bitmap original = ((it.sephiroth.android.library.imagezoom.graphics.FastBitmapDrawable) getDrawable()).getBitmap();

			Matrix matrix = new Matrix();
			// The copy is rotated relative to the bitmap already shown, which is why the turn is
			// measured from currentDegree.
			matrix.postRotate(-degree);
			Bitmap rotatedBitmap = Bitmap.createBitmap(original, 0, 0, original.getWidth(), original.getHeight(),
					matrix, true);
			setImageBitmap(rotatedBitmap);
			// The shown bitmap now stands at the target, so the next turn is taken from there.
			this.currentDegree = this.targetDegree;
		}
	}

	public void setDegreeInstant(int degree) {
		if (degree >= 0) {
			degree %= 360;
		} else {
			degree %= 360;
			degree += 360;
		}
		if (degree != this.targetDegree) {
			this.targetDegree = degree;
			this.startDegree = this.currentDegree;
			this.animationStartTime = AnimationUtils.currentAnimationTimeMillis();
			degree = this.targetDegree - this.currentDegree;
			if (degree < 0) {
				degree += 360;
			}
			if (degree > 180) {
				degree -= 360;
			}

			this.clockwise = degree >= 0;
			// Same calculation as setDegree, but with a zero-length time span and an explicit
			// redraw.
			this.animationEndTime = this.animationStartTime;
			Bitmap original = ((it.sephiroth.android.library.imagezoom.graphics.FastBitmapDrawable) getDrawable()).getBitmap();
			Matrix matrix = new Matrix();
			matrix.postRotate(-degree);
			setImageBitmap(Bitmap.createBitmap(original, 0, 0, original.getWidth(), original.getHeight(), matrix, true));
			this.currentDegree = this.targetDegree;

			invalidate();
		}
	}
}
