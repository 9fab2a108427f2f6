/*
 * Base for the image effect presets. Each subclass constructor sets a display name, builds its
 * filter through createFilter and picks an icon resource. addControls empties a LinearLayout, and
 * subclasses then append seek bars made by createSettingsBar. Each bar starts from the filter's
 * value for its key, writes every progress change back under that key, and asks the hosting
 * ImageFiltersActivity to refresh its preview.
 */
package com.velnovel.sketch.effects;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import com.velnovel.sketch.ui.filters.ImageFiltersActivity;
import com.velnovel.sketchmaker.R;

import project.android.imageprocessing.a.a_2;

public abstract class Preset {

    protected String presetName;
    /**
     * The filter that every settings bar reads and writes. Subclasses assign it inside
     * createFilter and assign it again from the constructor's return value, so both assignments
     * hold the same object.
     */
    protected a_2 filter;
    protected int iconRes;

    /**
     * Keys that pair each settings bar with a filter entry; a bar reads and writes only its own
     * key.
     */
    public static String contrastKey="CONTRAST";
    public static String brightnessKey="BRIGHTNESS";
    public static String saturationKey="SATURATION";
    public static String levelsKey="LEVELS";
    public static String gammaKey="GAMMA";

    /**
     * Style codes that subclasses pass as the fourth argument of StyleSwitchFilterGroup.
     */
    public static int styleOne=1;
    public static int styleTwo=2;
    public static int styleThree=3;

    public String getPresetName() {
        return presetName;
    }

    public void setPresetName(String presetName) {
        this.presetName = presetName;
    }

    public a_2 getFilter() {
        return filter;
    }

    public void setFilter(a_2 filter) {
        this.filter = filter;
    }

    public int getIconRes() {
        return iconRes;
    }

    public void setIconRes(int iconRes) {
        this.iconRes = iconRes;
    }

    /**
     * Base version builds nothing and returns null; every subclass shown overrides it to build and
     * store its own filter.
     */
    public a_2 createFilter(Context context){
        return null;
    }

    /**
     * Clears the provided linear layout; subclasses add their controls to it.
     */
    public void addControls(Context context, LinearLayout linearLayout){
        // Clearing first means a new preset's controls replace the old ones rather than stacking
        // below them.
        linearLayout.removeAllViews();
    }

    /**
     * Adds controls for contrast
     */
    protected void addContrastBar(Context context, LinearLayout linearLayout, a_2 filter){
        // Contrast and brightness bars run 0 to 10, saturation 0 to 20.
        linearLayout.addView(createSettingsBar(context, filter, 10, R.drawable.exposure, contrastKey));
    }

    /**
     * Adds controls for brightness
     */
    protected void addBrightnessBar(Context context, LinearLayout linearLayout, a_2 filter){
        linearLayout.addView(createSettingsBar(context, filter, 10, R.drawable.brightness, brightnessKey));
    }

    /**
     * Adds controls for saturation
     */
    protected void addSaturationBar(Context context, LinearLayout linearLayout, a_2 filter){
        linearLayout.addView(createSettingsBar(context, filter,20,  R.drawable.shift, saturationKey));
    }

    /**
     * Adds controls for level; currently adds nothing.
     */
    protected void addLevelsBar(Context context, LinearLayout linearLayout, a_2 filter){
    }

    /**
     * Adds controls for gamma; currently adds nothing.
     */
    protected void addGammaBar(Context context, LinearLayout linearLayout, a_2 filter){
    }

    /**
     * Creates a settings bar
     */
    protected View createSettingsBar(final Context context, final a_2 filter, int max, int iconResId, final String key){
        // Inflated with no parent, so layout_* attributes on the layout's root are dropped and
        // addView gives it default params. The root must be a ConstraintLayout or this cast
        // throws.
        ConstraintLayout child=(ConstraintLayout)((LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.settingsbar, null, false);
        SeekBar seekBar=child.findViewById(R.id.seekBar);
        // The maximum is set first, so the progress set next is clamped to 0..max.
        seekBar.setMax(max);
        // The float from filter.a(key) is truncated toward zero and then clamped. For example, 7.9
        // on a contrast bar shows as 7, and 15 shows as 10.
        seekBar.setProgress((int)filter.a(key));

        ImageView imageView=child.findViewById(R.id.icon);
        imageView.setImageResource(iconResId);

        // The listener is attached only after the initial setProgress, so showing the stored value
        // does not write it back to the filter.
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // fromUser is ignored, so programmatic progress changes are also written under
                // this key. The preview refresh happens only when the context is an
                // ImageFiltersActivity.
                filter.a(key, progress);
                if(context instanceof ImageFiltersActivity){
                    ((ImageFiltersActivity)context).refreshPreview();
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        return child;
    }

    /**
     * Base level is 0; presets that do not override it (such as Deep and Subtle) report this.
     */
    public int getLevel() {
        return 0;
    }
}
