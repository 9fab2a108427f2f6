/*
 * Canvas preset built on a DreamFilterGroup over the paint2 drawable with a third argument of 1.
 * After the base class clears the panel, saturation, contrast and brightness bars are appended, so
 * they appear top to bottom in that order.
 */
package com.velnovel.sketch.effects;

import android.content.Context;
import android.widget.LinearLayout;

import com.velnovel.sketch.filters.DreamFilterGroup;
import com.velnovel.sketchmaker.R;

import project.android.imageprocessing.a.a_2;

public class Canvas1Preset extends Preset{

    public Canvas1Preset(Context context){
        presetName="canvas1";
        filter=createFilter(context);
        iconRes=R.drawable.ic_16;
    }

    @Override
    public a_2 createFilter(Context context) {
        filter=new DreamFilterGroup(context, R.drawable.paint2,1);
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
     * Returned by getLevel only; createFilter passes the literal 1, not this.
     */
    private static final int level=3;

    @Override
    public int getLevel() {
        return level;
    }
}
