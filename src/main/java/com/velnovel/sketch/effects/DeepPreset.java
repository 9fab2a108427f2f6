/*
 * "Deep" preset: an EdgeGlowFilterGroup over the sketch1 drawable with argument 4 and 6.0f under
 * the levels key. It overrides neither addControls nor getLevel, so its panel is only cleared and
 * its level is 0.
 */
package com.velnovel.sketch.effects;

import android.content.Context;

import com.velnovel.sketch.filters.EdgeGlowFilterGroup;
import com.velnovel.sketchmaker.R;

import project.android.imageprocessing.a.a_2;

public class DeepPreset extends Preset {

    public DeepPreset(Context context){
        presetName="Deep";
        filter=createFilter(context);
        iconRes=R.drawable.ic_pro;
    }

    @Override
    public a_2 createFilter(Context context) {
        filter=new EdgeGlowFilterGroup(context,R.drawable.sketch1, 4);
        filter.a(levelsKey,6.0f);
        return filter;
    }

 }
