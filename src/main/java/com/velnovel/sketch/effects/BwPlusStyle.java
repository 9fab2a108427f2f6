/*
 * Builds the "b&w plus" preset from a ColorTintGroup with a contrast setting of 6, then fills the
 * panel with contrast and brightness bars and a colour bar. Each picked colour is split into red,
 * green and blue and handed to the tint stage, after which the preview is refreshed if the panel
 * belongs to an ImageFiltersActivity.
 */
package com.velnovel.sketch.effects;

import android.content.Context;
import android.widget.LinearLayout;

import com.velnovel.sketch.filters.ColorTintGroup;
import com.velnovel.sketch.ui.filters.ImageFiltersActivity;
import com.velnovel.sketch.views.ColorBarView;
import com.velnovel.sketchmaker.R;

import project.android.imageprocessing.a.a_2;

/** black and white style with a tint colour slider */
public class BwPlusStyle extends Preset{

	private static final int level = 3;
	
	public BwPlusStyle()
	{
		presetName = "b&w plus";
		// createFilter does not read its Context here, so passing null is fine.
		filter = createFilter(null);
		iconRes = R.drawable.ic_21;
	}
	
	@Override
	public a_2 createFilter(Context con)
	{
		filter = new ColorTintGroup();
		filter.a(Preset.contrastKey, 6.0f);
		return filter;
	}
	
	@Override
	public int getLevel(){
		return level;
	}
	
	@Override
	public void addControls(final Context con, LinearLayout layout) {

		// remove any previous controls
		layout.removeAllViews();
		
		// add controls for contrast and brightness
		addContrastBar(con, layout, filter);
		addBrightnessBar(con, layout, filter);

		// add a color slider for tinting the image
		ColorBarView cv = new ColorBarView(con);
		layout.addView(cv);
		cv.setMaxValue(100);
		cv.setColors(R.array.material_colors);
		cv.setColorBarValue(0xffffffff);
		cv.setBarHeight(10.0f);
		cv.setThumbHeight(30.0f);
		cv.setBarMargin(10.0f);
		cv.setOnColorChangeListener(new ColorBarView.OnColorChangeListener()
		{
			
			// The masks split the packed colour and drop alpha: 0xFF3366CC gives 51, 102 and 204.
			@Override
			public void onColorChanged(int id, int position, int color) {
				
				// update the tint levels
				((ColorTintGroup)filter).setColor((color&0xff0000)>>16,(color&0xff00)>>8, color&0xff);
		        if(con instanceof ImageFiltersActivity) ((ImageFiltersActivity)con).refreshPreview();
			}
		});
	}
}
