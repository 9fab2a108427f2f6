/*
 * Ink preset: a ContextFilterGroup over the ink drawable with a third argument of 1. Its panel
 * offers contrast, then brightness, after the base class removes whatever controls the layout held
 * before.
 */
package com.velnovel.sketch.effects;

import android.content.Context;
import android.widget.LinearLayout;

import com.velnovel.sketch.filters.ContextFilterGroup;
import com.velnovel.sketchmaker.R;

import project.android.imageprocessing.a.a_2;

public class InkPreset extends Preset{

    public InkPreset(Context context){
        presetName="ink";
        filter=createFilter(context);
        iconRes=R.drawable.ic_23;
     }

    @Override
    public a_2 createFilter(Context context) {
        filter=new ContextFilterGroup(context, R.drawable.ink, 1);
        return filter;
    }

    @Override
    public void addControls(Context context, LinearLayout linearLayout) {
        super.addControls(context, linearLayout);
        addContrastBar(context,linearLayout,filter);
        addBrightnessBar(context,linearLayout,filter);
    }

    /**
     * Returned by getLevel; the filter is built with the literal 1.
     */
    private static final int level=2;

    @Override
    public int getLevel() {
        return level;
    }

}
