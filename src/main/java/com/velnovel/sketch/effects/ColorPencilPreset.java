/*
 * Color pencil preset: the filter is a ToneFilterGroup made with no arguments, so the context
 * passed in goes unused. The panel is cleared and gets just a brightness bar, whose maximum is 10.
 */
package com.velnovel.sketch.effects;

import android.content.Context;
import android.widget.LinearLayout;

import com.velnovel.sketch.filters.ToneFilterGroup;
import com.velnovel.sketchmaker.R;

import project.android.imageprocessing.a.a_2;

public class ColorPencilPreset extends Preset {

    public ColorPencilPreset(Context context){
        presetName="color pencil";
        filter=createFilter(context);
        iconRes=R.drawable.ic_4;
    }

    @Override
    public a_2 createFilter(Context context) {
        filter=new ToneFilterGroup();
        return filter;
    }

    @Override
    public void addControls(Context context, LinearLayout linearLayout) {
        super.addControls(context, linearLayout);
        addBrightnessBar(context,linearLayout,filter);
    }

    /**
     * Reported by getLevel; the lowest level any preset here returns.
     */
    private static final int level=1;

    @Override
    public int getLevel() {
        return level;
    }
}
