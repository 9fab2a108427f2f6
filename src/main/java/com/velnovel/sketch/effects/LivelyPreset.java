/*
 * Lively preset: a StyleSwitchFilterGroup over the chalk drawable with arguments 3, styleThree and
 * false. The panel gets saturation (max 20), contrast and brightness (max 10 each) bars in that
 * order.
 */
package com.velnovel.sketch.effects;

import android.content.Context;
import android.widget.LinearLayout;

import com.velnovel.sketch.filters.StyleSwitchFilterGroup;
import com.velnovel.sketchmaker.R;

import project.android.imageprocessing.a.a_2;

public class LivelyPreset extends Preset {

    public LivelyPreset(Context context){
        presetName="lively";
        filter=createFilter(context);
        iconRes=R.drawable.ic_22;
    }

    @Override
    public a_2 createFilter(Context context) {
        filter=new StyleSwitchFilterGroup(context,R.drawable.chalk, 3,styleThree,false);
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
     * Reported by getLevel only; the 3 passed to the filter is a separate literal.
     */
    private static final int level=3;

    @Override
    public int getLevel() {
        return level;
    }
}
