/*
 * Merges a b_2 stage at index 0 with an OutlineFilterGroup at index 1, both passed to b, and sends
 * the blend to the group. Only brightnessKey is handled: it sets level on the b_2 stage, while
 * other keys are ignored and read back as 0.
 */
package com.velnovel.sketch.filters;

import com.velnovel.sketch.effects.Preset;

import project.android.imageprocessing.a.a.t;
import project.android.imageprocessing.a.b.b_2;
import project.android.imageprocessing.a.f;

public class ToneFilterGroup extends f {

    float level = 0.2f;
    b_2 innerFilter;

    public ToneFilterGroup() {
        OutlineFilterGroup outlineFilter = new OutlineFilterGroup(true);
        this.innerFilter = new b_2(this.level);
        t blend = new t();
        outlineFilter.a((project.android.imageprocessing.d.b_2) blend);
        this.innerFilter.a(blend);
        blend.a(this);
        blend.a(this.innerFilter, 0);
        blend.a(outlineFilter, 1);
        b(this.innerFilter);
        b(outlineFilter);
        c(blend);
    }

    @Override
    public void a(String name, float value) {
        if (name.equals(Preset.brightnessKey)) {
            // A value of 2 gives the default 0.2, and the getter multiplies it back by 10.
            this.level = value / 10.0f;
            this.innerFilter.a(this.level);
        }
    }

    @Override
    public float a(String name) {
        if (name.equals(Preset.brightnessKey)) {
            return this.level * 10.0f;
        }
        return 0.0f;
    }
}
