/*
 * Plain stand-in for the ad network SDK's entry point (an ad service, not rebuilt here): it
 * initializes nothing, and the app is never in the ad process.
 */
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {

    public static void initialize(Context context) {
    }

    public static boolean isInAdsProcess(Context context) {
        return false;
    }
}
