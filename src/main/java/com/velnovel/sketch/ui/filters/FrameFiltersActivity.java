/*
 * Displays the intent's data URI in imgFrame with setImageURI, which decodes on the main thread; a
 * null data URI leaves the view without an image.
 */
package com.velnovel.sketch.ui.filters;

import android.os.Bundle;
import android.widget.ImageView;

import com.velnovel.sketch.common.BaseActivity;
import com.velnovel.sketchmaker.R;

/**
 * Shows the picture given as the intent's data.
 */
public class FrameFiltersActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_frame_filters);
        ((ImageView) findViewById(R.id.imgFrame)).setImageURI(getIntent().getData());
    }
}
