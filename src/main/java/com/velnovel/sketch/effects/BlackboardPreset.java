/*
 * Blackboard preset: the filter is a SketchFilterGroup over the board drawable at this preset's
 * level, with 7.0f written under the brightness key at creation. Its panel is cleared and then
 * gets a contrast bar and a brightness bar, in that order.
 */
package com.velnovel.sketch.effects;

import android.content.Context;
import android.widget.LinearLayout;

import com.velnovel.sketch.filters.SketchFilterGroup;
import com.velnovel.sketchmaker.R;

import project.android.imageprocessing.a.a_2;

public class BlackboardPreset extends Preset {

    public BlackboardPreset(Context context){
        presetName="blackboard";
        filter=createFilter(context);
        iconRes=R.drawable.ic_18;
    }

    @Override
    public a_2 createFilter(Context context) {
        filter=new SketchFilterGroup(context, R.drawable.board,level);
        filter.a(Preset.brightnessKey,7.0f);
        return filter;
    }

    @Override
    public void addControls(Context context, LinearLayout linearLayout) {
        super.addControls(context, linearLayout);
        addContrastBar(context,linearLayout,filter);
        addBrightnessBar(context,linearLayout,filter);

    }

    /**
     * Being a static final constant, it already holds 2 when the constructor calls createFilter,
     * so the filter and getLevel get the same value.
     */
    private static final int level=2;

    @Override
    public int getLevel() {
        return level;
    }
}
