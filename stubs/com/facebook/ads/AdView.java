/*
 * Plain stand-in for the ad network SDK's banner (an ad service, not rebuilt here): an empty view
 * whose loadAd never fills it, as when the network has no ad.
 */
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
    }

    public void loadAd() {
    }
}
