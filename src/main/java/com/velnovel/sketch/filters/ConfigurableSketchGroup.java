/*
 * Builds one of two sketch pipelines, chosen by withToneGroup, and exposes three named parameters
 * through a and its float getter. In both, colorMatrix feeds edgeFilter, which joins a second
 * source (a ToneFilterGroup or an a_2 stage) in blend; blend and brightnessFilter then feed
 * combine, which feeds the group. The branches differ only in starting strength, edgeFilter
 * constants and the blend class. Stages with no upstream stage inside the group go to b, middle
 * stages go to a, and the stage that feeds the group goes to c.
 */
package com.velnovel.sketch.filters;

import android.content.Context;
import com.velnovel.sketch.effects.Preset;

import project.android.imageprocessing.a.a.d;
import project.android.imageprocessing.a.a.g;
import project.android.imageprocessing.a.a.w;
import project.android.imageprocessing.a.b.a_2;
import project.android.imageprocessing.a.b.q;
import project.android.imageprocessing.a.b.u;
import project.android.imageprocessing.a.c.z;
import project.android.imageprocessing.a.f;
import project.android.imageprocessing.d.b_2;

public class ConfigurableSketchGroup extends f {

    /**
     * Used for all three channels of colorMatrix; holds one tenth of the value set under
     * brightnessKey.
     */
    float strength;
    /**
     * Passed to edgeFilter and stored as the levelsKey value plus 3, so the default 5 reads back
     * as 2.
     */
    int levels = 5;
    float brightness = 1.3f;
    q colorMatrix;
    z edgeFilter;
    u brightnessFilter;

    public ConfigurableSketchGroup(Context context, boolean withToneGroup) {
        if (withToneGroup) {
            this.strength = 0.6f;
            this.colorMatrix = new q(new float[]{this.strength, this.strength, this.strength}, 1.0f);
            ToneFilterGroup toneFilter = new ToneFilterGroup();
            this.edgeFilter = new z(0.17f, 0.7f, this.levels);
            g blend = new g();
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
            // Returning here keeps the second pipeline from also being built.
            return;
        }
        this.strength = 0.35f;
        this.colorMatrix = new q(new float[]{this.strength, this.strength, this.strength}, 1.0f);
        a_2 innerFilter = new a_2();
        this.edgeFilter = new z(0.27f, 0.9f, this.levels);
        w blend = new w();
        this.colorMatrix.a(this.edgeFilter);
        this.edgeFilter.a((b_2) blend);
        innerFilter.a(blend);
        blend.a(this.edgeFilter, 0);
        blend.a(innerFilter, 1);
        this.brightnessFilter = new u(this.brightness);
        d combine = new d();
        blend.a(combine);
        this.brightnessFilter.a(combine);
        combine.a(this);
        combine.a(blend, 0);
        combine.a(this.brightnessFilter, 1);
        b(innerFilter);
        b(this.colorMatrix);
        b(this.brightnessFilter);
        a(this.edgeFilter);
        a(blend);
        c(combine);
    }

    @Override
    public void a(String name, float value) {
        // Keys map to fields by this table, not by their names: saturationKey drives brightness,
        // levelsKey drives levels and brightnessKey drives strength. Other keys are ignored, and a
        // null name throws NullPointerException.
        if (name.equals(Preset.saturationKey)) {
            this.brightness = value / 10.0f;
            this.brightnessFilter.a(this.brightness);
        } else if (name.equals(Preset.levelsKey)) {
            // The cast truncates, so a value of 2.7 gives (int) 5.7 = 5, which the getter reports
            // as 2; fractional settings do not round-trip.
            this.levels = (int) (value + 3.0f);
            this.edgeFilter.b(this.levels);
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
            return this.levels - 3;
        }
        if (name.equals(Preset.brightnessKey)) {
            return this.strength * 10.0f;
        }
        return 0.0f;
    }
}
