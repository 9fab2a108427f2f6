/*
 * Coal preset: a StyleSwitchFilterGroup over the coal drawable, using argument 1, styleTwo and
 * false, with starting contrast and saturation values written at creation. Only contrast and
 * brightness bars are offered.
 */
package com.velnovel.sketch.effects;

import android.content.Context;
import android.widget.LinearLayout;

import com.velnovel.sketch.filters.StyleSwitchFilterGroup;
import com.velnovel.sketchmaker.R;

import project.android.imageprocessing.a.a_2;

public class CoalPreset extends Preset {

    public CoalPreset(Context context){
        presetName="coal";
        filter=createFilter(context);
        iconRes=R.drawable.ic_7;
    }

    @Override
    public a_2 createFilter(Context context) {
        filter=new StyleSwitchFilterGroup(context,R.drawable.coal, 1,styleTwo,false);
        // Both values are written before any settings bar can read the filter. Saturation is set
        // to 0.0f even though this panel has no saturation bar.
        filter.a(contrastKey,7.0f);
        filter.a(saturationKey,0.0f);
        return filter;
    }

    @Override
    public void addControls(Context context, LinearLayout linearLayout) {
        super.addControls(context, linearLayout);

        addContrastBar(context,linearLayout,filter);
        addBrightnessBar(context,linearLayout,filter);

     }

    /**
     * Returned by getLevel; the filter is built with the literal 1.
     */
    private static final int level=2;
    @Override
    public int getLevel() {
        return level;
    }
}
