package com.velnovel.sketch.common;

import android.support.v7.app.AppCompatActivity;
import android.widget.LinearLayout;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.velnovel.sketchmaker.R;

/**
 * Base of the app's screens; loadDefaultBannerAd puts a banner into the screen's lnAds layout.
 */
public class BaseActivity extends AppCompatActivity {

    private static final String BANNER_PLACEMENT_ID = "YOUR_BANNER_PLACEMENT_ID";

    protected void loadDefaultBannerAd(AdSize adSize) {
        LinearLayout adContainer = findViewById(R.id.lnAds);
        AdView adView = new AdView(this, BANNER_PLACEMENT_ID, adSize);
        adContainer.addView(adView);
        adView.loadAd();
    }
}
