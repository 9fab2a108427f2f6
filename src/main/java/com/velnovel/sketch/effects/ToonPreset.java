/*
 * Toon preset: the filter is a PencilSketchGroup built without arguments, so the context is not
 * used. After the base class clears the panel, saturation, levels and brightness controls are
 * requested in that order.
 */
package com.velnovel.sketch.effects;

import android.content.Context;
import android.widget.LinearLayout;

import com.velnovel.sketch.filters.PencilSketchGroup;
import com.velnovel.sketchmaker.R;

import project.android.imageprocessing.a.a_2;

public class ToonPreset extends Preset {

    public ToonPreset(Context context){
        presetName="toon";
        filter=createFilter(context);
        iconRes=R.drawable.ic_9;
    }

    @Override
    public a_2 createFilter(Context context) {
        filter=new PencilSketchGroup();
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
     * Reported through getLevel only.
     */
    private static final int level=3;

    @Override
    public int getLevel() {
        return level;
    }
}
