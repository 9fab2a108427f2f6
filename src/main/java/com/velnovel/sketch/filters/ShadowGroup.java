/*
 * Sends the input both to an OutlineFilterGroup and to a b_2 stage fixed at -0.1, merges the two
 * in blend at indices 0 and 1, and passes the result to the group. No parameter setters are
 * provided.
 */
package com.velnovel.sketch.filters;

import project.android.imageprocessing.a.a.t;
import project.android.imageprocessing.a.b.b_2;
import project.android.imageprocessing.a.f;

public class ShadowGroup extends f {

    public ShadowGroup() {
        OutlineFilterGroup outlineFilter = new OutlineFilterGroup(true);
        b_2 adjustFilter = new b_2(-0.1f);
        t blend = new t();
        outlineFilter.a((project.android.imageprocessing.d.b_2) blend);
        adjustFilter.a(blend);
        blend.a(this);
        blend.a(adjustFilter, 0);
        blend.a(outlineFilter, 1);
        b(adjustFilter);
        b(outlineFilter);
        c(blend);
    }
}
