/*
 * Second canvas preset: the same paint2 drawable and argument of 1 as the first one, but fed to a
 * ShadowFilterGroup. Its panel shows saturation, contrast and brightness bars in that order after
 * the base class clears it.
 */
package com.velnovel.sketch.effects;

import android.content.Context;
import android.widget.LinearLayout;

import com.velnovel.sketch.filters.ShadowFilterGroup;
import com.velnovel.sketchmaker.R;

import project.android.imageprocessing.a.a_2;

public class Canvas2Preset extends Preset{

    public Canvas2Preset(Context context){
        presetName="canvas2";
        filter=createFilter(context);
        iconRes=R.drawable.ic_17;
    }

    @Override
    public a_2 createFilter(Context context) {
        filter=new ShadowFilterGroup(context, R.drawable.paint2,1);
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
     * Returned by getLevel only; the filter constructor gets 1.
     */
    private static final int level=3;

    @Override
    public int getLevel() {
        return level;
    }
}
