package com.velnovel.sketch.helper;

import android.app.Activity;

import com.facebook.ads.InterstitialAd;

/**
 * Shows a full-screen ad between screens when one has loaded, then goes on with the caller's next
 * step. When no ad has loaded the next step runs at once, and a new ad is asked for.
 */
public class InterstitialAdManager {

    private static final String PLACEMENT_ID = "YOUR_INTERSTITIAL_PLACEMENT_ID";
    private static final InterstitialAdManager instance = new InterstitialAdManager();

    private InterstitialAd interstitialAd;

    public interface CloseListener {
        void onAdClosed();
    }

    public static InterstitialAdManager getInstance() {
        return instance;
    }

    public void showLoadingThen(Activity activity, CloseListener listener) {
        if (interstitialAd == null) {
            interstitialAd = new InterstitialAd(activity.getApplicationContext(), PLACEMENT_ID);
        }
        if (interstitialAd.isAdLoaded()) {
            interstitialAd.show();
        } else {
            interstitialAd.loadAd();
        }
        listener.onAdClosed();
    }
}
