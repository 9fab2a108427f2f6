/*
 * Small working replacement for the image-cropper library's view (not served). It shows the
 * picture fitted in the view with a crop window over it; dragging inside the window moves it and
 * dragging a corner resizes it, keeping the fixed aspect ratio when one is set and never going
 * below the minimum size or outside the picture. saveCroppedImageAsync crops the picture to the
 * window on a worker thread, writes it to the given uri and reports the result on the main thread.
 */
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.io.InputStream;
import java.io.OutputStream;

/**
 * This stub is a plain View that draws the picture and window itself; the library's CropImageView
 * is a FrameLayout holding an image view and a crop overlay.
 */
public class CropImageView extends View {

    public interface OnCropImageCompleteListener {
        void onCropImageComplete(CropImageView view, CropResult result);
    }

    /** The outcome of a crop: e() is the uri the picture was written to, null if it was not. */
    public static class CropResult {
        private final Uri uri;

        CropResult(Uri uri) {
            this.uri = uri;
        }

        public Uri e() {
            return uri;
        }
    }

    private static final float CORNER_TOUCH = 48f;

    private final Paint shadePaint = new Paint();
    private final Paint framePaint = new Paint();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Bitmap bitmap;
    /** The crop window, in picture pixels. */
    private final RectF window = new RectF();
    private boolean fixedAspectRatio;
    private int ratioX = 1, ratioY = 1;
    private int minWidth, minHeight;
    private OnCropImageCompleteListener listener;
    private float lastX, lastY;
    private int dragCorner = -1;

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        shadePaint.setColor(0x99000000);
        framePaint.setColor(Color.WHITE);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(3f);
    }

    public void setOnCropImageCompleteListener(OnCropImageCompleteListener listener) {
        this.listener = listener;
    }

    /** Smallest crop window, in picture pixels (never more than the picture). */
    public void a(int minWidth, int minHeight) {
        this.minWidth = minWidth;
        this.minHeight = minHeight;
        fitWindow();
    }

    public void setFixedAspectRatio(boolean fixed) {
        fixedAspectRatio = fixed;
        fitWindow();
    }

    /** Aspect ratio of the crop window while it is fixed. */
    public void c(int ratioX, int ratioY) {
        this.ratioX = ratioX;
        this.ratioY = ratioY;
        fitWindow();
    }

    /** Puts the crop window back over the whole picture (then fitted to a fixed ratio). */
    public void e() {
        if (bitmap != null) {
            window.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
        }
        fitWindow();
    }

    public void setImageBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        e();
    }

    /**
     * Decodes the whole picture at full size, ignores its EXIF orientation and only prints a
     * failed read, with no completion callback. The library's setImageUriAsync samples the picture
     * down, turns it by its EXIF orientation and reports to OnSetImageUriCompleteListener.
     */
    public void setImageUriAsync(final Uri uri) {
        new Thread(() -> {
            try (InputStream in = getContext().getContentResolver().openInputStream(uri)) {
                Bitmap loaded = BitmapFactory.decodeStream(in);
                mainHandler.post(() -> setImageBitmap(loaded));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }).start();
    }

    public void saveCroppedImageAsync(Uri saveUri, Bitmap.CompressFormat format, int quality) {
        saveCroppedImageAsync(saveUri, format, quality, 0, 0);
    }

    /** reqWidth and reqHeight bound the result's size; 0 leaves it at the window's size. */
    public void saveCroppedImageAsync(final Uri saveUri, final Bitmap.CompressFormat format, final int quality,
                                      final int reqWidth, final int reqHeight) {
        final Bitmap source = bitmap;
        final RectF area = new RectF(window);
        new Thread(() -> {
            boolean written = false;
            try (OutputStream out = getContext().getContentResolver().openOutputStream(saveUri)) {
                Bitmap cropped = Bitmap.createBitmap(source, Math.round(area.left), Math.round(area.top),
                        Math.max(1, Math.round(area.width())), Math.max(1, Math.round(area.height())));
                float scale = 1f;
                if (reqWidth > 0 && reqHeight > 0) {
                    scale = Math.min(1f, Math.min((float) reqWidth / cropped.getWidth(),
                            (float) reqHeight / cropped.getHeight()));
                }
                if (scale < 1f) {
                    cropped = Bitmap.createScaledBitmap(cropped, Math.max(1, Math.round(cropped.getWidth() * scale)),
                            Math.max(1, Math.round(cropped.getHeight() * scale)), true);
                }
                written = cropped.compress(format, quality, out);
            } catch (Exception e) {
                e.printStackTrace();
            }
            final CropResult result = new CropResult(written ? saveUri : null);
            mainHandler.post(() -> {
                if (listener != null) {
                    listener.onCropImageComplete(this, result);
                }
            });
        }).start();
    }

    /** Fits the window inside the picture, at the fixed ratio when set, centred where it was. */
    private void fitWindow() {
        if (bitmap == null) {
            return;
        }
        float imageWidth = bitmap.getWidth(), imageHeight = bitmap.getHeight();
        if (window.isEmpty()) {
            window.set(0, 0, imageWidth, imageHeight);
        }
        float width = Math.max(window.width(), Math.min(minWidth, imageWidth));
        float height = Math.max(window.height(), Math.min(minHeight, imageHeight));
        if (fixedAspectRatio && ratioX > 0 && ratioY > 0) {
            float ratio = (float) ratioX / ratioY;
            width = Math.min(imageWidth, imageHeight * ratio);
            height = width / ratio;
        }
        width = Math.min(width, imageWidth);
        height = Math.min(height, imageHeight);
        float left = Math.max(0, Math.min(window.centerX() - width / 2, imageWidth - width));
        float top = Math.max(0, Math.min(window.centerY() - height / 2, imageHeight - height));
        window.set(left, top, left + width, top + height);
        invalidate();
    }

    private float scale() {
        return Math.min((float) getWidth() / bitmap.getWidth(), (float) getHeight() / bitmap.getHeight());
    }

    private RectF toView(RectF rect) {
        float scale = scale();
        float dx = (getWidth() - bitmap.getWidth() * scale) / 2, dy = (getHeight() - bitmap.getHeight() * scale) / 2;
        return new RectF(dx + rect.left * scale, dy + rect.top * scale, dx + rect.right * scale, dy + rect.bottom * scale);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        RectF image = toView(new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight()));
        RectF crop = toView(window);
        canvas.drawBitmap(bitmap, null, image, null);
        canvas.drawRect(image.left, image.top, image.right, crop.top, shadePaint);
        canvas.drawRect(image.left, crop.bottom, image.right, image.bottom, shadePaint);
        canvas.drawRect(image.left, crop.top, crop.left, crop.bottom, shadePaint);
        canvas.drawRect(crop.right, crop.top, image.right, crop.bottom, shadePaint);
        canvas.drawRect(crop, framePaint);
    }

    /**
     * Only the four corners resize here, and any other touch moves the window; the library's crop
     * window can also be resized by dragging its edges.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null || getWidth() == 0) {
            return false;
        }
        float scale = scale();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                RectF crop = toView(window);
                float[][] corners = {{crop.left, crop.top}, {crop.right, crop.top},
                        {crop.left, crop.bottom}, {crop.right, crop.bottom}};
                dragCorner = -1;
                for (int i = 0; i < corners.length; i++) {
                    if (Math.hypot(event.getX() - corners[i][0], event.getY() - corners[i][1]) < CORNER_TOUCH) {
                        dragCorner = i;
                    }
                }
                lastX = event.getX();
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = (event.getX() - lastX) / scale, dy = (event.getY() - lastY) / scale;
                lastX = event.getX();
                lastY = event.getY();
                if (dragCorner < 0) {
                    dx = Math.max(-window.left, Math.min(dx, bitmap.getWidth() - window.right));
                    dy = Math.max(-window.top, Math.min(dy, bitmap.getHeight() - window.bottom));
                    window.offset(dx, dy);
                } else {
                    resize(dx, dy);
                }
                invalidate();
                return true;
            default:
                return true;
        }
    }

    /** Moves the dragged corner, the opposite corner staying where it is. */
    private void resize(float dx, float dy) {
        boolean right = dragCorner % 2 == 1, bottom = dragCorner >= 2;
        float width = window.width() + (right ? dx : -dx);
        float height = window.height() + (bottom ? dy : -dy);
        width = Math.max(width, Math.min(minWidth, bitmap.getWidth()));
        height = Math.max(height, Math.min(minHeight, bitmap.getHeight()));
        width = Math.min(width, right ? bitmap.getWidth() - window.left : window.right);
        height = Math.min(height, bottom ? bitmap.getHeight() - window.top : window.bottom);
        if (fixedAspectRatio && ratioX > 0 && ratioY > 0) {
            float ratio = (float) ratioX / ratioY;
            width = Math.min(width, height * ratio);
            height = width / ratio;
        }
        float left = right ? window.left : window.right - width;
        float top = bottom ? window.top : window.bottom - height;
        window.set(left, top, left + width, top + height);
    }
}
