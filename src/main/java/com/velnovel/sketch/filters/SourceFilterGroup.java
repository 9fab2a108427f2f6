/*
 * Runs the input through lineFilter and then ImageOverlayFilter, whose output goes to the group.
 * iconID and imageSize only set the overlay's pattern bitmap and tiling.
 */
package com.velnovel.sketch.filters;

import android.content.Context;

import project.android.imageprocessing.a.d.w;
import project.android.imageprocessing.a.f;

public class SourceFilterGroup extends f {

    public SourceFilterGroup(Context context, int iconID, int imageSize) {
        w lineFilter = new w(1, 2.0f);
        ImageOverlayFilter overlayFilter = new ImageOverlayFilter(context, iconID, imageSize);

        lineFilter.a(overlayFilter);
        overlayFilter.a(this);

        b(lineFilter);
        c(overlayFilter);
    }
}
