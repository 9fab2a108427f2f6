/*
 * Third sketch preset: a PencilFilterGroup over the graphite drawable with a third argument of 3.
 * The panel is cleared and then gets a contrast bar followed by a brightness bar, each ranging 0
 * to 10.
 */
package com.velnovel.sketch.effects;

import android.content.Context;
import android.widget.LinearLayout;

import com.velnovel.sketch.filters.PencilFilterGroup;
import com.velnovel.sketchmaker.R;

import project.android.imageprocessing.a.a_2;

public class Sketch3Preset extends Preset {

    public Sketch3Preset(Context context){
        presetName="sketch3";
        filter=createFilter(context);
        iconRes=R.drawable.ic_13;
    }

    @Override
    public a_2 createFilter(Context context) {
        filter=new PencilFilterGroup(context,R.drawable.graphite,3);
        return filter;
    }

    @Override
    public void addControls(Context context, LinearLayout linearLayout) {
        super.addControls(context, linearLayout);
        addContrastBar(context,linearLayout,filter);
        addBrightnessBar(context,linearLayout,filter);
    }

    /**
     * Reported by getLevel; it differs from the 3 given to the filter.
     */
    private static final int level=2;

    @Override
    public int getLevel() {
        return level;
    }
}
