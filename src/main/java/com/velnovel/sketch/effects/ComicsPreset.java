/*
 * Comics preset: the filter is a ComicsFilterGroup built only from the context, with no drawable
 * or level argument. After the base class clears the panel, it gets a contrast bar followed by a
 * brightness bar.
 */
package com.velnovel.sketch.effects;

import android.content.Context;
import android.widget.LinearLayout;

import com.velnovel.sketch.filters.ComicsFilterGroup;
import com.velnovel.sketchmaker.R;

import project.android.imageprocessing.a.a_2;

public class ComicsPreset extends Preset {

    public ComicsPreset(Context context){
        presetName="comics";
        filter=createFilter(context);
        iconRes=R.drawable.ic_14;
    }

    @Override
    public a_2 createFilter(Context context) {
        filter=new ComicsFilterGroup(context);
        return filter;
    }

    @Override
    public void addControls(Context context, LinearLayout linearLayout) {
        super.addControls(context, linearLayout);
        addContrastBar(context,linearLayout,filter);
        addBrightnessBar(context,linearLayout,filter);
    }

    /**
     * Returned by getLevel only.
     */
    private static final int level=2;

    @Override
    public int getLevel() {
        return level;
    }
}
