/*
 * "usa" preset: the filter is a TriToneFilter built without arguments. Instead of seek bars, the
 * panel holds three ColorBarViews. Picking a colour on the first, second or third bar sets the
 * filter's light, medium or dark colour, then refreshes the preview when hosted by
 * ImageFiltersActivity.
 */
package com.velnovel.sketch.effects;

import android.content.Context;
import android.graphics.Color;
import android.widget.LinearLayout;

import com.velnovel.sketch.filters.TriToneFilter;
import com.velnovel.sketch.ui.filters.ImageFiltersActivity;
import com.velnovel.sketch.views.ColorBarView;
import com.velnovel.sketchmaker.R;

import project.android.imageprocessing.a.a_2;

public class UsaPreset extends Preset {

    public UsaPreset(Context context){
        presetName="usa";
        filter=createFilter(context);
        iconRes=R.drawable.ic_10;
    }

    @Override
    public a_2 createFilter(Context context) {
        filter=new TriToneFilter();
        return filter;
    }

    @Override
    public void addControls(final Context context, LinearLayout linearLayout) {
        // Clears the layout itself instead of calling super.addControls, which has the same
        // effect, before adding the three colour bars.
        linearLayout.removeAllViews();
        ColorBarView colorBarView;

        colorBarView=new ColorBarView(context);
        linearLayout.addView(colorBarView);
        // The first bar sets the light colour; its range is 0 to 100 and it starts at white, like
        // the dark bar.
        colorBarView.setMaxValue(100);
        colorBarView.setColors(R.array.material_colors);
        colorBarView.setColorBarValue(Color.WHITE);
        colorBarView.setBarHeight(10.0f);
        colorBarView.setThumbHeight(30.0f);
        colorBarView.setBarMargin(10.0f);
        // value is split as a packed colour int: bits 16–23 give red, 8–15 green and 0–7 blue, and
        // the alpha byte is dropped. For example, 0xFF3366CC gives 51, 102, 204. The listener
        // reads the filter field at callback time, so that field must still hold a TriToneFilter
        // or the cast throws ClassCastException.
        colorBarView.setOnColorChangeListener(new ColorBarView.OnColorChangeListener() {
            @Override
            public void onColorChanged(int id, int position, int value) {
                ((TriToneFilter)filter).setLightColour((value & 0x00ff0000)>>16,(value & 0x0000ff00)>>8,(value & 0x000000ff));
                if(context instanceof ImageFiltersActivity) ((ImageFiltersActivity)context).refreshPreview();
            }
        });

        colorBarView=new ColorBarView(context);
        linearLayout.addView(colorBarView);
        // The middle bar, which sets the medium colour, has half the range of the other two (0 to
        // 50).
        colorBarView.setMaxValue(50);
        colorBarView.setColors(R.array.material_colors);
        colorBarView.setColorBarValue(Color.WHITE);
        colorBarView.setBarHeight(10.0f);
        colorBarView.setThumbHeight(30.0f);
        colorBarView.setBarMargin(10.0f);
        // Same channel split as the light bar, but the result goes to setMediumColour.
        colorBarView.setOnColorChangeListener(new ColorBarView.OnColorChangeListener() {
            @Override
            public void onColorChanged(int id, int position, int value) {
                ((TriToneFilter)filter).setMediumColour((value & 0x00ff0000)>>16,(value & 0x0000ff00)>>8,(value & 0x000000ff));
                if(context instanceof ImageFiltersActivity) ((ImageFiltersActivity)context).refreshPreview();
            }
        });

        colorBarView=new ColorBarView(context);
        linearLayout.addView(colorBarView);
        // The third bar feeds setDarkColour and uses the same 0–100 range and white start as the
        // first bar.
        colorBarView.setMaxValue(100);
        colorBarView.setColors(R.array.material_colors);
        colorBarView.setColorBarValue(Color.WHITE);
        colorBarView.setBarHeight(10.0f);
        colorBarView.setThumbHeight(30.0f);
        colorBarView.setBarMargin(10.0f);
        colorBarView.setOnColorChangeListener(new ColorBarView.OnColorChangeListener() {
            @Override
            public void onColorChanged(int id, int position, int value) {
                ((TriToneFilter)filter).setDarkColour((value & 0x00ff0000)>>16,(value & 0x0000ff00)>>8,(value & 0x000000ff));
                if(context instanceof ImageFiltersActivity) ((ImageFiltersActivity)context).refreshPreview();
            }
        });
    }

    /**
     * Returned by getLevel; the TriToneFilter takes no level.
     */
    private static final int level=1;

    @Override
    public int getLevel() {
        return level;
    }
}
