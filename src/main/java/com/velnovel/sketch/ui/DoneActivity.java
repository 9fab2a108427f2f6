/*
 * Shows the finished picture named by the intent's data URI and saves a copy to a path from
 * OutputFiles. It then tells the media scanner about that copy and wires the share and home
 * buttons. The rating fragment is added only while AppSettings.getRateApp() is 0. onFeedbackAction
 * stores 1 and hides the fragment's container, so later visits skip it.
 */
package com.velnovel.sketch.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.jalnevex.dialog.RatingFeedbackFragment;
import com.jalnevex.dialog.RatingHostFragment;
import com.velnovel.sketch.common.BaseActivity;
import com.velnovel.sketch.helper.AppSettings;
import com.velnovel.sketch.helper.ShareHelper;
import com.velnovel.sketch.ui.filters.OutputFiles;
import com.velnovel.sketchmaker.R;

import java.io.File;

/**
 * Last screen: shows the finished picture (the intent's data), stores it in the SketchArtMaker
 * folder, and offers share and home. Until the user has rated, it also shows the rating flow.
 */
public class DoneActivity extends BaseActivity implements RatingFeedbackFragment.FeedbackListener {

    private String savedPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_done);
        // Only the path part of the data URI is read, so callers pass file: URIs, as StyleActivity
        // does.
        Bitmap picture = BitmapFactory.decodeFile(getIntent().getData().getPath());
        ((ImageView) findViewById(R.id.imgDone)).setImageBitmap(picture);

        savedPath = OutputFiles.newJpgPath();
        ShareHelper.saveBitmap(savedPath, picture);
        // Asks the media scanner to index the saved file so gallery apps list it.
        sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + savedPath)));

        findViewById(R.id.btnShare).setOnClickListener(v -> ShareHelper.shareFile(new File(savedPath), this));
        findViewById(R.id.btnHome).setOnClickListener(v -> goHome());

        if (AppSettings.getRateApp() != 0) {
            findViewById(R.id.flRate).setVisibility(View.GONE);
        } else if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.flRate, RatingHostFragment.newInstance())
                    .commit();
        }
    }

    private void goHome() {
        Intent home = new Intent(this, MainActivity.class);
        // CLEAR_TOP with SINGLE_TOP returns to the existing MainActivity and drops the screens
        // above it, instead of creating another home screen.
        home.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(home);
        finish();
    }

    @Override
    public void onFeedbackAction() {
        // 1 is the "rated" value in AppSettings, and any non-zero value hides the rating flow on
        // later visits.
        AppSettings.setRateApp(1);
        findViewById(R.id.flRate).setVisibility(View.GONE);
    }
}
