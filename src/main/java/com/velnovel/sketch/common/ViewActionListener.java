package com.velnovel.sketch.common;

import android.view.View;

/**
 * Reports an action on an item view of a list: the view, its position and a flag.
 */
public interface ViewActionListener {
    void onViewAction(View view, int position, boolean value);
}
