/*
 * Slider that draws a horizontal gradient of the configured colours and a round thumb at position,
 * an int from 0 to maxValue. Touches set position from the x coordinate, redraw, and report the
 * view id, the position and the blended colour to the listener. setColorBarValue moves the thumb
 * to a colour without notifying the listener. Size setters take dp and request layout because they
 * change the measured height, while the colour and range setters only redraw.
 */
package com.velnovel.sketch.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.view.MotionEvent;
import android.view.View;

/**
 * Colour slider: a bar showing the colours of an array resource from left to right, and a thumb
 * whose position (0 to the max value) picks the colour under it, blended between neighbours.
 * Sizes are in dp.
 */
public class ColorBarView extends View {

    public interface OnColorChangeListener {
        void onColorChanged(int id, int position, int color);
    }

    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * A white-to-black bar until setColors loads an array resource.
     */
    private int[] colors = {Color.WHITE, Color.BLACK};
    private int maxValue = 100;
    private int position;
    /**
     * Stored in dp and converted with px each time the view measures, draws or handles a touch.
     */
    private float barHeight = 10, thumbHeight = 30, barMargin = 10;
    private OnColorChangeListener listener;

    public ColorBarView(Context context) {
        super(context);
    }

    public void setMaxValue(int maxValue) {
        this.maxValue = maxValue;
        invalidate();
    }

    public void setColors(int arrayRes) {
        TypedArray array = getResources().obtainTypedArray(arrayRes);
        colors = new int[array.length()];
        for (int i = 0; i < colors.length; i++) {
            colors[i] = array.getColor(i, Color.BLACK);
        }
        // A TypedArray must be recycled once it has been read.
        array.recycle();
        invalidate();
    }

    /** Moves the thumb to the first place in the bar showing this colour; other colours change nothing. */
    public void setColorBarValue(int color) {
        for (int i = 0; i < colors.length; i++) {
            if (colors[i] == color) {
                // Spreads the indices evenly over 0 to maxValue: with 5 colours and a max of 100,
                // index 2 gives round(2 * 100 / 4) = 50.
                position = colors.length == 1 ? 0 : Math.round((float) i * maxValue / (colors.length - 1));
                invalidate();
                return;
            }
        }
    }

    public void setBarHeight(float barHeight) {
        this.barHeight = barHeight;
        requestLayout();
    }

    public void setThumbHeight(float thumbHeight) {
        this.thumbHeight = thumbHeight;
        requestLayout();
    }

    public void setBarMargin(float barMargin) {
        this.barMargin = barMargin;
        requestLayout();
    }

    public void setOnColorChangeListener(OnColorChangeListener listener) {
        this.listener = listener;
    }

    /** The colour at the thumb's position. */
    private int getColor() {
        if (colors.length == 1 || maxValue <= 0) {
            return colors[0];
        }
        // Maps position onto the colour indices: with 5 colours and a max of 100, position 30
        // gives place 1.2, so colors[1] and colors[2] are blended at 0.2.
        float place = (float) position / maxValue * (colors.length - 1);
        // The clamp keeps the last pair at the top end: position 100 gives place 4.0, so from
        // becomes 3 and part 1.0, and the index never runs past the end.
        int from = Math.min((int) place, colors.length - 2);
        float part = place - from;
        int a = colors[from], b = colors[from + 1];
        return Color.argb(blend(Color.alpha(a), Color.alpha(b), part), blend(Color.red(a), Color.red(b), part),
                blend(Color.green(a), Color.green(b), part), blend(Color.blue(a), Color.blue(b), part));
    }

    private static int blend(int from, int to, float part) {
        // Linear blend of one channel, rounded: part 0 gives from, part 1 gives to, and part 0.5
        // between 0 and 255 gives 128.
        return Math.round(from + (to - from) * part);
    }

    private float px(float dp) {
        return dp * getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The taller of bar and thumb plus a margin above and below: the defaults give 30 + 20 =
        // 50dp, which is 100px at density 2. resolveSize lets an exact or smaller parent height
        // win.
        int height = (int) px(Math.max(barHeight, thumbHeight) + 2 * barMargin);
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    private RectF bar() {
        // Insets the bar by the margin plus half the thumb, so the thumb circle stays inside the
        // view at both ends.
        float inset = px(barMargin) + px(thumbHeight) / 2;
        float top = (getHeight() - px(barHeight)) / 2;
        return new RectF(inset, top, getWidth() - inset, top + px(barHeight));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        RectF bar = bar();
        // Draws nothing until the view is wider than the two insets together.
        if (bar.width() <= 0) {
            return;
        }
        // LinearGradient needs at least two colours, so a single colour is doubled.
        int[] gradient = colors.length == 1 ? new int[]{colors[0], colors[0]} : colors;
        barPaint.setShader(new LinearGradient(bar.left, 0, bar.right, 0, gradient, null, Shader.TileMode.CLAMP));
        canvas.drawRoundRect(bar, bar.height() / 2, bar.height() / 2, barPaint);
        // Math.max keeps the divisor at least 1 when maxValue is 0.
        float x = bar.left + bar.width() * position / Math.max(1, maxValue);
        thumbPaint.setColor(Color.DKGRAY);
        canvas.drawCircle(x, bar.centerY(), px(thumbHeight) / 2, thumbPaint);
        thumbPaint.setColor(getColor());
        // The inner circle is 3dp smaller, leaving a dark grey ring around the current colour.
        canvas.drawCircle(x, bar.centerY(), px(thumbHeight) / 2 - px(3), thumbPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        RectF bar = bar();
        if (bar.width() <= 0) {
            return false;
        }
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
            // Touches beyond the bar clamp to its ends: x left of the bar gives 0, and x right of
            // it gives maxValue.
            float part = Math.max(0, Math.min(1, (event.getX() - bar.left) / bar.width()));
            position = Math.round(part * maxValue);
            invalidate();
            if (listener != null) {
                listener.onColorChanged(getId(), position, getColor());
            }
        }
        // Returns true for every action, so the view keeps receiving the gesture after
        // ACTION_DOWN.
        return true;
    }
}
