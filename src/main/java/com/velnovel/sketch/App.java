/*
 * Application subclass that keeps a static reference to itself and, in onCreate, registers a
 * custom serif font, starts the Audience Network ads SDK, initialises PrefsManager with this
 * context and applies the bundled sketch font as the default. The platform calls attachBaseContext
 * before onCreate, so multidex is installed before any of that runs.
 */
package com.velnovel.sketch;

import android.app.Application;
import android.content.Context;
import android.support.multidex.MultiDex;
import android.support.v4.content.res.ResourcesCompat;

import com.velnovel.sketch.helper.FontUtil;
import com.velnovel.sketch.helper.PrefsManager;
import com.velnovel.sketchmaker.R;
import com.facebook.ads.AdSettings;
import com.facebook.ads.AudienceNetworkAds;

public class App extends Application {

    /**
     * Null until onCreate runs; getInstance hands out this field.
     */
    private static App instance;

    /**
     * Not assigned in this class, so as a Java boolean field it starts false.
     */
    public boolean adsEnabled;

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance=this;
        FontUtil.setCustomFont(getApplicationContext(),"SERIF","fonts/sketch.ttf");
        AdSettings.addTestDevice("YOUR_TEST_DEVICE_HASH");
        AudienceNetworkAds.initialize(this);
        AudienceNetworkAds.isInAdsProcess(this);
        AdSettings.setDebugBuild(false);
        PrefsManager.getInstance().init(this);
        setupDefaultFont();

    }

    private void setupDefaultFont() {
        // Passes a true flag and the font loaded from R.font.sketch through the chained calls;
        // ResourcesCompat.getFont needs the context, so this must run after super.onCreate.
        a.a.a.c_2.a_2.a()
                .a(true)
                .a(ResourcesCompat.getFont( this, R.font.sketch))
                .c();
    }


    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }


}
