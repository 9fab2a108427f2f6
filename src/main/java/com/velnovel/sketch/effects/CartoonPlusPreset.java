/*
 * "cartoon+" preset: the filter is a ConfigurableSketchGroup built from the context and a true
 * flag, with no drawable. The panel is cleared, then saturation, levels and brightness controls
 * are requested in that order.
 */
package com.velnovel.sketch.effects;

import android.content.Context;
import android.widget.LinearLayout;

import com.velnovel.sketch.filters.ConfigurableSketchGroup;
import com.velnovel.sketchmaker.R;

import project.android.imageprocessing.a.a_2;

public class CartoonPlusPreset extends Preset {
    public CartoonPlusPreset(Context context){
        presetName="cartoon+";
        filter=createFilter(context);
        iconRes=R.drawable.ic_15;
    }

    @Override
    public a_2 createFilter(Context context) {
        filter=new ConfigurableSketchGroup(context,true);
        return filter;
    }

    @Override
    public void addControls(Context context, LinearLayout linearLayout) {
        super.addControls(context, linearLayout);
        addSaturationBar(context,linearLayout,filter);
        addLevelsBar(context,linearLayout,filter);
        addBrightnessBar(context,linearLayout,filter);
    }

    /**
     * Reported through getLevel; nothing here passes it to the filter.
     */
    private static final int level=3;
    @Override
    public int getLevel() {
        return level;
    }
}
