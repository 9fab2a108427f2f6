/*
 * Builds a fixed sketch pipeline: colorMatrix feeds edgeFilter, which joins a ToneFilterGroup in
 * blend. Blend and brightnessFilter then feed combine, which feeds the group. Three named
 * parameters adjust brightnessFilter, edgeFilter and colorMatrix, and the getter reverses each
 * mapping.
 */
package com.velnovel.sketch.filters;

import com.velnovel.sketch.effects.Preset;

import project.android.imageprocessing.a.a.d;
import project.android.imageprocessing.a.a.w;
import project.android.imageprocessing.a.b.q;
import project.android.imageprocessing.a.b.u;
import project.android.imageprocessing.a.c.z;
import project.android.imageprocessing.a.f;
import project.android.imageprocessing.d.b_2;

public class PencilSketchGroup extends f {

    float strength = 0.4f;
    /**
     * Stored as the levelsKey value plus 3, so the default 6 reads back as 3, and a setting of 3.9
     * stores (int) 6.9 = 6.
     */
    int density = 6;
    /**
     * Field initializers run in declaration order, so strength must stay above this line; if it
     * were moved below, colorMatrix would start at 0.0.
     */
    q colorMatrix = new q(new float[]{strength, strength, strength}, 1.0f);
    float brightness = 1.2f;
    z edgeFilter;
    u brightnessFilter;

    public PencilSketchGroup() {
        ToneFilterGroup toneFilter = new ToneFilterGroup();
        this.edgeFilter = new z(0.27f, 1.0f, this.density);
        w blend = new w();
        this.colorMatrix.a(this.edgeFilter);
        this.edgeFilter.a((b_2) blend);
        toneFilter.a((b_2) blend);
        blend.a(this.edgeFilter, 0);
        blend.a(toneFilter, 1);
        this.brightnessFilter = new u(this.brightness);
        d combine = new d();
        blend.a(combine);
        this.brightnessFilter.a(combine);
        combine.a(this);
        combine.a(blend, 0);
        combine.a(this.brightnessFilter, 1);
        b(toneFilter);
        b(this.colorMatrix);
        b(this.brightnessFilter);
        a(this.edgeFilter);
        a(blend);
        c(combine);
    }

    @Override
    public void a(String name, float value) {
        // A saturationKey value of 12 gives the default brightness 1.2, and a brightnessKey value
        // of 4 gives strength 0.4. Unknown keys are ignored here and read back as 0.
        if (name.equals(Preset.saturationKey)) {
            this.brightness = value / 10.0f;
            this.brightnessFilter.a(this.brightness);
        } else if (name.equals(Preset.levelsKey)) {
            this.density = (int) (value + 3.0f);
            this.edgeFilter.b(this.density);
        } else if (name.equals(Preset.brightnessKey)) {
            this.strength = value / 10.0f;
            this.colorMatrix.a(this.strength, this.strength, this.strength);
        }
    }

    @Override
    public float a(String name) {
        if (name.equals(Preset.saturationKey)) {
            return this.brightness * 10.0f;
        }
        if (name.equals(Preset.levelsKey)) {
            return this.density - 3;
        }
        if (name.equals(Preset.brightnessKey)) {
            return this.strength * 10.0f;
        }
        return 0.0f;
    }
}
