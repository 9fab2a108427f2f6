/*
 * Draws an original image with a processed version layered over it, and lets the processed layer's
 * blend mode and opacity be changed. The same layer stack can also be rendered into a bitmap at
 * the original's pixel size. Callers supply both bitmaps, choose a mode with setOverlayMode, and
 * adjust opacity with setOpacity or setDistanceX. Every path ends in applyOpacity, which clamps
 * the value, reports it to the OpacityListener and triggers a redraw. Each mode pairs a
 * Porter-Duff transfer mode with colour matrices that shift brightness.
 */
package com.velnovel.sketch.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.velnovel.sketchmaker.R;

public class BlendImageView extends View {

    private OpacityListener listener;

    /**
     * Either bitmap may be null, and drawing skips a missing one. The setters only store the
     * reference and do not redraw, so a later invalidate, such as the one in applyOpacity, is
     * needed to show a change.
     */
    private Bitmap originalBitmap, processedBitmap;
    private Paint originalPaint, processedPaint;
    /**
     * Source and destination rectangles are reused by drawLayer. boundsF is recomputed only when
     * selfBound is true, so the processed layer, drawn with selfBound false, takes the rectangle
     * left by the original layer drawn just before it.
     */
    private Rect bounds;
    private RectF boundsF;
    /**
     * Opacity of the processed layer, clamped to 0..1 by applyOpacity.
     */
    private float opacity = 1f;

    private int overlayMode = MODE_NORMAL;
    private static final int DEFAULT_MODE = 2;

    public static final int MODE_NORMAL = 0;
    public static final int MODE_SCREEN = 1;
    public static final int MODE_ADD = 2;
    public static final int MODE_OTHER = 3;

    private Paint catPaint;

    public BlendImageView(Context context) {
        super(context);
        initPaints();
    }

    public BlendImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    public BlendImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    private void initPaints() {
        boundsF = new RectF();
        bounds = new Rect();
        processedPaint = new Paint();
        processedPaint.setAntiAlias(true);
        processedPaint.setDither(true);
        // Starts at full alpha, since opacity is 1 here: (int)(1 * 255) = 255.
        processedPaint.setAlpha((int) (opacity * 255));

        originalPaint = new Paint();
        originalPaint.setAntiAlias(true);
        originalPaint.setDither(true);

        catPaint = new Paint();
        catPaint.setAntiAlias(true);
        catPaint.setDither(true);
    }

    public void setProcessedBitmap(Bitmap processedBitmap) {
        this.processedBitmap = processedBitmap;
    }

    public void setOriginalBitmap(Bitmap originalBitmap) {
        this.originalBitmap = originalBitmap;
    }

    public int getOverlayMode() {
        return overlayMode;
    }

    public void setOverlayMode(int overlayMode) {
        this.overlayMode = overlayMode;
        // For MODE_OTHER or any unlisted value no case matches, so both paints keep the transfer
        // mode and filters of the previous mode.
        switch (overlayMode) {
            case MODE_NORMAL:
                processedPaint.setXfermode(null);
                // Identity matrices leave colours unchanged. New filters are set so that filters
                // left by an earlier mode are replaced.
                originalPaint.setColorFilter(new ColorMatrixColorFilter(new ColorMatrix(new float[]{
                        1, 0, 0, 0, 0,
                        0, 1, 0, 0, 0,
                        0, 0, 1, 0, 0,
                        0, 0, 0, 1, 0})));
                processedPaint.setColorFilter(new ColorMatrixColorFilter(new ColorMatrix(new float[]{
                        1, 0, 0, 0, 0,
                        0, 1, 0, 0, 0,
                        0, 0, 1, 0, 0,
                        0, 0, 0, 1, 0})));
                break;
            case MODE_SCREEN:
                processedPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SCREEN));
                // The base is darkened by 50 per channel. The overlay is scaled by 1.2 then
                // lowered by 30, so channel 100 becomes 90 and 250 becomes 270, clamped to 255.
                originalPaint.setColorFilter(new ColorMatrixColorFilter(new ColorMatrix(new float[]{
                        1, 0, 0, 0, -50,
                        0, 1, 0, 0, -50,
                        0, 0, 1, 0, -50,
                        0, 0, 0, 1, 0})));

                processedPaint.setColorFilter(new ColorMatrixColorFilter(new ColorMatrix(new float[]{
                        1.2f, 0, 0, 0, -30,
                        0, 1.2f, 0, 0, -30,
                        0, 0, 1.2f, 0, -30,
                        0, 0, 0, 1, 0})));
                break;
            case MODE_ADD:
                processedPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.ADD));
                // The base is darkened by 20 per channel and the overlay is scaled by 1.2 minus
                // 80, so an overlay channel of 100 becomes 40 before it is added to the base.
                originalPaint.setColorFilter(new ColorMatrixColorFilter(new ColorMatrix(new float[]{
                        1, 0, 0, 0, -20,
                        0, 1, 0, 0, -20,
                        0, 0, 1, 0, -20,
                        0, 0, 0, 1, 0})));

                processedPaint.setColorFilter(new ColorMatrixColorFilter(new ColorMatrix(new float[]{
                        1.2f, 0, 0, 0, -80,
                        0, 1.2f, 0, 0, -80,
                        0, 0, 1.2f, 0, -80,
                        0, 0, 0, 1, 0})));
                break;
        }
        // Re-applying opacity after a mode change updates the alpha scaling for the new mode and
        // triggers the redraw.
        applyOpacity();
    }

    public void setDistanceX(float distanceX) {
        // A distance of half the view width changes opacity by 1. For example, with width 400 and
        // distanceX 100, opacity drops by 0.5; negative distances raise it.
        opacity -= distanceX / getWidth() * 2;
        applyOpacity();
    }

    public void setOpacity(float opacity) {
        this.opacity = opacity;
        applyOpacity();
    }

    private void applyOpacity() {
        // Clamping comes before the listener call, so listeners get the clamped value.
        if (opacity > 1) {
            opacity = 1;
        } else if (opacity < 0) {
            opacity = 0;
        }
        if (listener != null)
            listener.onOpacityChanged(opacity);
        float op = opacity;
        // SCREEN and ADD draw at 80% of the reported opacity. For example, opacity 0.5 gives alpha
        // (int)(0.4 * 255) = 102, while unlisted modes use the opacity unchanged.
        switch (overlayMode) {
            case MODE_NORMAL:
                op = opacity;
                break;
            case MODE_OTHER:
                op = opacity;
                break;
            case MODE_SCREEN:
                op = opacity * .8f;
                break;
            case MODE_ADD:
                op = opacity * .8f;
                break;
        }
        processedPaint.setAlpha((int) (op * 255));
        invalidate();
    }

    public Bitmap getFinalBitmap() {
        // The output has the original bitmap's pixel size, so originalBitmap must be set before
        // this is called.
        Bitmap bitmap = Bitmap.createBitmap(originalBitmap.getWidth(), originalBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        if (originalBitmap != null) {
            // With the last argument true, drawLayer maps each bitmap onto 0..its own size. The
            // processed layer reuses the original's rectangle, so it is stretched to the
            // original's dimensions.
            drawLayer(canvas, originalBitmap, originalPaint, true, true);
        }
        if (processedBitmap != null) {
            drawLayer(canvas, processedBitmap, processedPaint, false, true);
        }
        return bitmap;
    }

    private void drawCat(Canvas canvas) {

        Bitmap catBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.img_cat_kute);
        float ratio = (float) catBitmap.getWidth() / (float) catBitmap.getHeight();
        int ow = originalBitmap.getWidth();
        int oh = originalBitmap.getHeight();
        // at most half the width and an eighth of the height, keeping the aspect ratio
        float targetCatWidth = 0.5f * ow, targetCatHeight = 0.125f * oh;
        // Example: ow 1000, oh 800 and a 200x100 cat (ratio 2) give targets 500x100. The
        // height-limited width is 100 * 2 = 200, which is at most 500, so the cat is drawn over x
        // 800..1000, y 700..800, the bottom-right corner.
        float scaledCatWidth = targetCatHeight * ratio;
        if (scaledCatWidth > targetCatWidth) {
            targetCatHeight = targetCatWidth / ratio;
        } else {
            targetCatWidth = scaledCatWidth;
        }

        Rect catBounds = new Rect(0, 0, catBitmap.getWidth(), catBitmap.getHeight());
        RectF catRect = new RectF(ow - targetCatWidth, oh - targetCatHeight, ow, oh);
        canvas.drawBitmap(catBitmap, catBounds, catRect, catPaint);
    }

    private void drawLayer(Canvas canvas, Bitmap bitmap, Paint paint, boolean selfBound, boolean scaleToFitCenter) {
        // x and y form the largest rectangle with the bitmap's aspect ratio that fits the view,
        // switching to full width when the view is relatively narrower. Example: a 400x800 view
        // (ratio 0.5) and a 1000x500 bitmap (ratio 2) give 0.5 < 2, so x = 400 and y = 200,
        // centred over y 300..500.
        float bitmapRatio = (float) bitmap.getWidth() / (float) bitmap.getHeight();
        float y = getHeight(), x = y * bitmapRatio;
        float ratio = (float) getWidth() / (float) getHeight();
        if (ratio < bitmapRatio) {
            x = getWidth();
            y = x / bitmapRatio;
        }

        // When true, the bitmap is drawn at its own pixel size from the origin, ignoring the view
        // size. The fitted, centred rectangle computed above is used only in the else branch.
        if (scaleToFitCenter) {
            if (selfBound) {
                boundsF.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
            }
            bounds.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
            canvas.drawBitmap(bitmap, bounds, boundsF, paint);
        } else {
            if (selfBound) {
                boundsF.set(getWidth() / 2f - x / 2f, getHeight() / 2f - y / 2f, getWidth() / 2f + x / 2f, getHeight() / 2f + y / 2f);
            }
            bounds.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
            canvas.drawBitmap(bitmap, bounds, boundsF, paint);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (originalBitmap != null) {
            // The original is drawn twice: first unfiltered with a null paint, then again through
            // originalPaint's colour filter on top.
            drawLayer(canvas, originalBitmap, null, true, false);
            drawLayer(canvas, originalBitmap, originalPaint, true, false);
        }
        if (processedBitmap != null) {
            drawLayer(canvas, processedBitmap, processedPaint, false, false);
        }
    }

    public void setOpacityChangeListener(OpacityListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the clamped opacity on every applyOpacity call, including those caused by
     * setOverlayMode.
     */
    public interface OpacityListener {

        void onOpacityChanged(float opacity);
    }
}
