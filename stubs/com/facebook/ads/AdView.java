/*
 * Plain stand-in for the ad network SDK's banner (an ad service, not rebuilt here): a view that
 * stays hidden, as a banner does when the network has no ad, since loadAd never fills it.
 */
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        setVisibility(GONE);
    }

    public void loadAd() {
    }
}
