/*
 * Sketch preset: the same filter setup as the Deep preset (EdgeGlowFilterGroup, sketch1 drawable,
 * argument 4, 6.0f under the levels key). Unlike Deep, it supplies a panel of contrast, levels,
 * saturation and brightness controls and reports level 4.
 */
package com.velnovel.sketch.effects;

import android.content.Context;
import android.widget.LinearLayout;

import com.velnovel.sketch.filters.EdgeGlowFilterGroup;
import com.velnovel.sketchmaker.R;

import project.android.imageprocessing.a.a_2;

public class SketchPreset extends Preset {

    public SketchPreset(Context context){
        presetName="sketch";
        filter=createFilter(context);
        iconRes=R.drawable.ic_27;
     }

    @Override
    public a_2 createFilter(Context context) {
        filter=new EdgeGlowFilterGroup(context,R.drawable.sketch1, 4);
        // The levels entry is written at creation, before any control can read the filter.
        filter.a(levelsKey,6.0f);
        return filter;
    }

    @Override
    public void addControls(Context context, LinearLayout linearLayout) {
        super.addControls(context, linearLayout);
        addContrastBar(context,linearLayout,filter);
        addLevelsBar(context,linearLayout,filter);
        addSaturationBar(context,linearLayout,filter);
        addBrightnessBar(context,linearLayout,filter);
     }

    /**
     * Returned by getLevel; it equals the 4 passed to the filter, but the two are separate
     * literals.
     */
    private static final int level=4;

    @Override
    public int getLevel() {
        return level;
    }
}
