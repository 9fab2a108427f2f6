/*
 * First grunge preset: a DreamFilterGroup over the grunge drawable with argument 1. After the base
 * class clears the panel, saturation, contrast and brightness bars are appended in that order,
 * each writing to this same filter.
 */
package com.velnovel.sketch.effects;

import android.content.Context;
import android.widget.LinearLayout;

import com.velnovel.sketch.filters.DreamFilterGroup;
import com.velnovel.sketchmaker.R;

import project.android.imageprocessing.a.a_2;

public class Grunge1Preset extends Preset{

    public Grunge1Preset(Context context){
        presetName="grunge1";
        filter=createFilter(context);
        iconRes=R.drawable.ic_24;
    }

    @Override
    public a_2 createFilter(Context context) {
        filter=new DreamFilterGroup(context, R.drawable.grunge, 1);
        return filter;
    }

    @Override
    public void addControls(Context context, LinearLayout linearLayout) {
        super.addControls(context, linearLayout);
        addSaturationBar(context,linearLayout,filter);
        addContrastBar(context,linearLayout,filter);
        addBrightnessBar(context,linearLayout,filter);
    }

    /**
     * Returned by getLevel; createFilter uses the literal 1 instead.
     */
    private static final int level=3;

    @Override
    public int getLevel() {
        return level;
    }
}
