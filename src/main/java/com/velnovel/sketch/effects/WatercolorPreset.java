/*
 * Watercolor preset: the filter is a WaterFilter built from the context alone. The panel is
 * cleared and gets a contrast bar (max 10) followed by a saturation bar (max 20). There is no
 * brightness bar.
 */
package com.velnovel.sketch.effects;

import android.content.Context;
import android.widget.LinearLayout;

import com.velnovel.sketch.filters.WaterFilter;
import com.velnovel.sketchmaker.R;

import project.android.imageprocessing.a.a_2;

public class WatercolorPreset extends Preset {

    public WatercolorPreset(Context context){
        presetName="watercolor";
        filter=createFilter(context);
        iconRes=R.drawable.ic_8;
    }

    @Override
    public a_2 createFilter(Context context) {
        filter=new WaterFilter(context);
        return filter;
    }

    @Override
    public void addControls(Context context, LinearLayout linearLayout) {
        super.addControls(context, linearLayout);
        addContrastBar(context,linearLayout,filter);
        addSaturationBar(context,linearLayout,filter);
    }

    /**
     * Returned by getLevel only; WaterFilter is built without it.
     */
    private static final int level=2;

    @Override
    public int getLevel() {
        return level;
    }
}
