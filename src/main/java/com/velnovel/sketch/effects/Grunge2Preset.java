/*
 * Second grunge preset: it uses the same grunge drawable as the first, but through a single
 * SketchFilter instead of a filter group. The panel is cleared, then a contrast bar and a
 * brightness bar (each max 10) are added.
 */
package com.velnovel.sketch.effects;

import android.content.Context;
import android.widget.LinearLayout;

import com.velnovel.sketch.filters.SketchFilter;
import com.velnovel.sketchmaker.R;

import project.android.imageprocessing.a.a_2;

public class Grunge2Preset extends Preset{

    public Grunge2Preset(Context context){
        presetName="grunge2";
        filter=createFilter(context);
        iconRes=R.drawable.ic_25;
    }

    @Override
    public a_2 createFilter(Context context) {
        filter=new SketchFilter(context, R.drawable.grunge);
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
