/*
 * Holds a frame thumbnail bitmap, fixed at construction and kept by reference, together with a
 * selection flag that only setSelected changes.
 */
package com.velnovel.sketch.ui.filters;

import android.graphics.Bitmap;

/**
 * A frame thumbnail with a selection flag, for FrameAdapter.
 */
public class FilterItem2 {
    private Bitmap bitmap;
    private boolean selected;

    public FilterItem2(Bitmap bitmap, boolean selected) {
        this.bitmap = bitmap;
        this.selected = selected;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
