/*
 * Builds a horizontal row of equal-width text choices: a free ratio, the picture's own ratio, then
 * each pair in FIXED_RATIOS. A tap paints every choice dark grey and the tapped one in the accent
 * colour. Only if a listener is set does it then run that choice's action.
 */
package com.velnovel.sketch.views;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velnovel.sketchmaker.R;

/**
 * Row of crop ratio choices: free, the picture's own, and fixed ratios. A tap marks the choice and
 * tells the listener.
 */
public class CropRatioView extends LinearLayout {

    /**
     * Each tap calls exactly one of these methods.
     */
    public interface OnRatioClickListener {
        void setAspectRatio(int numerator, int denominator);

        void applyImageRatio();

        void setFreeRatio();
    }

    /**
     * Each pair is numerator then denominator, so {4, 3} is labelled "4:3" and calls
     * setAspectRatio(4, 3); the order here is the display order after the two first choices.
     */
    private static final int[][] FIXED_RATIOS = {{1, 1}, {4, 3}, {3, 4}, {16, 9}, {9, 16}};

    private OnRatioClickListener listener;

    public CropRatioView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        // The lambdas read listener only when they run, so it may still be null here and can be
        // set later.
        addChoice(context.getString(R.string.ratio_free), () -> listener.setFreeRatio());
        addChoice(context.getString(R.string.ratio_original), () -> listener.applyImageRatio());
        for (int[] ratio : FIXED_RATIOS) {
            addChoice(ratio[0] + ":" + ratio[1], () -> listener.setAspectRatio(ratio[0], ratio[1]));
        }
    }

    public void setOnRatioClickListener(OnRatioClickListener listener) {
        this.listener = listener;
    }

    private void addChoice(String label, Runnable action) {
        TextView choice = new TextView(getContext());
        choice.setText(label);
        choice.setGravity(Gravity.CENTER);
        choice.setTextSize(12);
        choice.setTextColor(Color.WHITE);
        choice.setBackgroundColor(Color.DKGRAY);
        choice.setOnClickListener(v -> {
            // Resetting every child keeps exactly one choice highlighted without storing a
            // selected index.
            for (int i = 0; i < getChildCount(); i++) {
                getChildAt(i).setBackgroundColor(Color.DKGRAY);
            }
            v.setBackgroundColor(getResources().getColor(R.color.colorAccent));
            if (listener != null) {
                action.run();
            }
        });
        // Width 0 with weight 1 splits the row equally among the seven choices.
        addView(choice, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
    }
}
