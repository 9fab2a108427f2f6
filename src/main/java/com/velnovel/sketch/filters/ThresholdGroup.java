/*
 * Chains innerFilter, lineFilter and a p stage built with 0.4, with the last feeding the group.
 * Named parameters are read and written only on innerFilter, so the other two stages keep their
 * constructor values.
 */
package com.velnovel.sketch.filters;

import android.content.Context;

import project.android.imageprocessing.a.b.p;
import project.android.imageprocessing.a.d.w;
import project.android.imageprocessing.a.f;

public class ThresholdGroup extends f {

    ColorAdjustFilter innerFilter = new ColorAdjustFilter();

    public ThresholdGroup(Context context) {
        w lineFilter = new w(1, 2.0f);
        p thresholdFilter = new p(0.4f);

        this.innerFilter.a(lineFilter);
        lineFilter.a(thresholdFilter);
        thresholdFilter.a(this);

        b(this.innerFilter);
        a(lineFilter);
        c(thresholdFilter);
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
