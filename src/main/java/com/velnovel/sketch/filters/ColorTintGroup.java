/*
 * Tints an image through a chain of three stages: innerFilter, then lineFilter, then colorMatrix,
 * which feeds the group itself. Named parameters are read and written only on innerFilter, while
 * setColor changes colorMatrix.
 */
package com.velnovel.sketch.filters;

import project.android.imageprocessing.a.b.q;
import project.android.imageprocessing.a.d.w;
import project.android.imageprocessing.a.f;

public class ColorTintGroup extends f {

    ColorAdjustFilter innerFilter = new ColorAdjustFilter();
    q colorMatrix = new q(new float[]{0.5f, 0.5f, 0.5f}, 0.4f);

    public ColorTintGroup() {
        w lineFilter = new w(1, 1.0f);

        this.innerFilter.a(lineFilter);
        lineFilter.a(this.colorMatrix);
        this.colorMatrix.a(this);

        b(this.innerFilter);
        a(lineFilter);
        c(this.colorMatrix);
    }

    @Override
    public void a(String name, float value) {
        this.innerFilter.a(name, value);
    }

    @Override
    public float a(String name) {
        return this.innerFilter.a(name);
    }

    /**
     * Scales 0–255 channel values to 0–1, so (255, 128, 0) becomes (1.0, about 0.502, 0.0); no
     * clamping is done, so 300 would pass about 1.176.
     */
    public void setColor(float r, float g, float b) {
        this.colorMatrix.a(r / 255.0f, g / 255.0f, b / 255.0f);
    }
}
