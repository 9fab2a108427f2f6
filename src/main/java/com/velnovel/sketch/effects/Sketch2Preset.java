/*
 * Second sketch preset: a StyleSwitchFilterGroup over the sketch1 drawable with arguments 1,
 * styleThree and false, and no starting values written. After clearing, the panel offers
 * saturation, contrast and brightness bars in that order.
 */
package com.velnovel.sketch.effects;

import android.content.Context;
import android.widget.LinearLayout;

import com.velnovel.sketch.filters.StyleSwitchFilterGroup;
import com.velnovel.sketchmaker.R;

import project.android.imageprocessing.a.a_2;

public class Sketch2Preset extends Preset {
    public Sketch2Preset(Context context){
        presetName="sketch2";
        filter=createFilter(context);
        iconRes=R.drawable.ic_5;
    }

    @Override
    public a_2 createFilter(Context context) {
        filter=new StyleSwitchFilterGroup(context,R.drawable.sketch1, 1,styleThree,false);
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
     * Returned by getLevel only; the filter is built with the literal 1.
     */
    private static final int level=3;
    @Override
    public int getLevel() {
        return level;
    }

}
