/*
 * Joins two paths in overlay: innerFilter followed by lineFilter at index 0, and a ToneFilter at
 * index 1. Overlay then feeds overlayFilter, which feeds the group. Named parameters reach only
 * innerFilter, so the ToneFilter path keeps its built-in settings.
 */
package com.velnovel.sketch.filters;

import android.content.Context;

import project.android.imageprocessing.a.a.e;
import project.android.imageprocessing.a.d.w;
import project.android.imageprocessing.a.f;

public class ContextFilterGroup extends f {

    ColorAdjustFilter innerFilter = new ColorAdjustFilter();

    public ContextFilterGroup(Context context, int iconID, int imageSize) {
        ToneFilter toneFilter = new ToneFilter();
        w lineFilter = new w(1, 2.0f);
        project.android.imageprocessing.a.g overlay = new e();
        ImageOverlayFilter overlayFilter = new ImageOverlayFilter(context, iconID, imageSize);

        this.innerFilter.a(lineFilter);
        lineFilter.a(overlay);
        toneFilter.a(overlay);
        overlay.a(overlayFilter);
        overlay.a(lineFilter, 0);
        overlay.a(toneFilter, 1);
        overlayFilter.a(this);

        b(this.innerFilter);
        b(toneFilter);
        a(lineFilter);
        a(overlay);
        c(overlayFilter);
    }

    @Override
    public void a(String name, float value) {
        this.innerFilter.a(name, value);
    }

    @Override
    public float a(String name) {
        return this.innerFilter.a(name);
    }
}
