/*
 * Bold preset: the filter is an EdgeGlowFilterGroup over the chalk drawable with 8 as its third
 * argument. Its panel is cleared by the base class and then gets contrast, levels, saturation and
 * brightness controls, called in that order.
 */
package com.velnovel.sketch.effects;

import android.content.Context;
import android.widget.LinearLayout;

import com.velnovel.sketch.filters.EdgeGlowFilterGroup;
import com.velnovel.sketchmaker.R;

import project.android.imageprocessing.a.a_2;

public class BoldPreset extends Preset {

    public BoldPreset(Context context){
        presetName="bold";
        filter=createFilter(context);
        iconRes=R.drawable.ic_26;
    }

    @Override
    public a_2 createFilter(Context context) {
        filter=new EdgeGlowFilterGroup(context,R.drawable.chalk, 8);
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
     * Only reported through getLevel; the filter is built with the literal 8, not with this value.
     */
    private static final int level=4;
    @Override
    public int getLevel() {
        return level;
    }
}
