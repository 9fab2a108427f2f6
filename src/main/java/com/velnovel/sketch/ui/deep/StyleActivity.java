/*
 * Gives a BlendImageView the original photo and the sketch, both decoded from file paths in the
 * extras. A horizontal strip of four DeepFilter styles is driven by DeepFilterAdapter. A tap on
 * the strip comes back through onViewAction, which applies that style's blend mode and opacity to
 * the view. Horizontal drags feed scroll distances to the view. Save writes getFinalBitmap to a
 * cache path and starts DoneActivity with a file: URI, which DoneActivity reads as a path.
 */
package com.velnovel.sketch.ui.deep;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.velnovel.sketch.common.BaseActivity;
import com.velnovel.sketch.common.ViewActionListener;
import com.velnovel.sketch.helper.ShareHelper;
import com.velnovel.sketch.ui.DoneActivity;
import com.velnovel.sketch.ui.filters.OutputFiles;
import com.velnovel.sketch.views.BlendImageView;
import com.velnovel.sketchmaker.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Style screen: the sketch ("sketch" extra) blended over the photo ("origin" extra). A style
 * from the strip sets the blend mode and opacity, a sideways drag changes the opacity, and save
 * writes the blend and opens the done screen with it.
 */
public class StyleActivity extends BaseActivity implements ViewActionListener {

    /**
     * The list order is the adapter's position order, so onViewAction indexes it directly.
     */
    private final List<DeepFilter> styles = new ArrayList<>();
    private BlendImageView blendView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_style);
        blendView = findViewById(R.id.blendView);
        // decodeFile returns null for a missing or unreadable path, and that null is passed
        // straight to the view.
        blendView.setOriginalBitmap(BitmapFactory.decodeFile(getIntent().getStringExtra("origin")));
        blendView.setProcessedBitmap(BitmapFactory.decodeFile(getIntent().getStringExtra("sketch")));

        // Only this first style passes true for the boolean. The last argument is the intensity in
        // percent, read back by getIntensity.
        styles.add(new DeepFilter(getString(R.string.style_normal), BlendImageView.MODE_NORMAL,
                R.string.style_normal, R.drawable.style_normal, true, 100));
        // Soft uses normal mode at 60, which becomes opacity 0.6.
        styles.add(new DeepFilter(getString(R.string.style_soft), BlendImageView.MODE_NORMAL,
                R.string.style_soft, R.drawable.style_soft, false, 60));
        styles.add(new DeepFilter(getString(R.string.style_screen), BlendImageView.MODE_SCREEN,
                R.string.style_screen, R.drawable.style_screen, false, 100));
        styles.add(new DeepFilter(getString(R.string.style_add), BlendImageView.MODE_ADD,
                R.string.style_add, R.drawable.style_add, false, 100));
        DeepFilterAdapter adapter = new DeepFilterAdapter(this, styles);
        adapter.setListener(this);
        RecyclerView stylesView = findViewById(R.id.recyclerStyles);
        stylesView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        stylesView.setAdapter(adapter);

        GestureDetector drag = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Claiming ACTION_DOWN is needed: the touch listener returns this value, and a
                // false here stops later events so onScroll would never fire.
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // distanceX is the last step's delta, old x minus new x, so a drag to the right
                // gives negative values; vertical distance is ignored.
                blendView.setDistanceX(distanceX);
                return true;
            }
        });
        blendView.setOnTouchListener((v, event) -> drag.onTouchEvent(event));
        findViewById(R.id.btnSave).setOnClickListener(v -> save());
    }

    @Override
    public void onViewAction(View view, int position, boolean value) {
        DeepFilter style = styles.get(position);
        blendView.setOverlayMode(style.getType());
        // For example 60 / 100f = 0.6f; the float divisor avoids integer division, which would
        // give 0.
        blendView.setOpacity(style.getIntensity() / 100f);
    }

    private void save() {
        // Written to the app's cache path; DoneActivity makes the copy in the saved-pictures
        // folder.
        String path = OutputFiles.cachePhotoPath(this);
        ShareHelper.saveBitmap(path, blendView.getFinalBitmap());
        Intent done = new Intent(this, DoneActivity.class);
        done.setData(Uri.fromFile(new File(path)));
        startActivity(done);
    }
}
