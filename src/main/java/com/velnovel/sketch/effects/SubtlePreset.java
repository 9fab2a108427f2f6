/*
 * Subtle preset: the filter is a SwirlFilter built from the context. With no overrides of
 * addControls or getLevel, its panel is only cleared and its level is 0.
 */
package com.velnovel.sketch.effects;

import android.content.Context;

import com.velnovel.sketch.filters.SwirlFilter;
import com.velnovel.sketchmaker.R;

import project.android.imageprocessing.a.a_2;

public class SubtlePreset extends Preset {

    public SubtlePreset(Context context){
        presetName="subtle";
        filter=createFilter(context);
        iconRes=R.drawable.ic_1;
    }

    @Override
    public a_2 createFilter(Context context) {
        filter=new SwirlFilter(context);
        return filter;
    }
}
