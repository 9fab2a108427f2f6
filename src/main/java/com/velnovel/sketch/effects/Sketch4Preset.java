/*
 * Fourth sketch preset: a StyleSwitchFilterGroup over the pencil drawable with arguments 1,
 * styleTwo and false. Starting saturation, contrast and brightness values are written at creation.
 * The panel lists contrast, saturation, then brightness.
 */
package com.velnovel.sketch.effects;

import android.content.Context;
import android.widget.LinearLayout;

import com.velnovel.sketch.filters.StyleSwitchFilterGroup;
import com.velnovel.sketchmaker.R;

import project.android.imageprocessing.a.a_2;

public class Sketch4Preset extends Preset {

    public Sketch4Preset(Context context){
        presetName="sketch4";
        filter=createFilter(context);
        iconRes=R.drawable.ic_6;
    }

    @Override
    public a_2 createFilter(Context context) {
        filter=new StyleSwitchFilterGroup(context,R.drawable.pencil, 1,styleTwo,false);
        // All three values are written under the same keys the bars use, before addControls can
        // build any bar from this filter.
        filter.a(saturationKey,0.0f);
        filter.a(contrastKey,7.0f);
        filter.a(brightnessKey,8.0f);
        return filter;
    }

    @Override
    public void addControls(Context context, LinearLayout linearLayout) {
        super.addControls(context, linearLayout);

        addContrastBar(context,linearLayout,filter);
        addSaturationBar(context,linearLayout,filter);
        addBrightnessBar(context,linearLayout,filter);
    }

    /**
     * Returned by getLevel only.
     */
    private static final int level=3;
    @Override
    public int getLevel() {
        return level;
    }
}
