/*
 * Plain stand-in for the ad network SDK's settings (an ad service, not rebuilt here): it keeps
 * what it is told and reaches no server.
 */
package com.facebook.ads;

import java.util.ArrayList;
import java.util.List;

public class AdSettings {

    private static final List<String> testDevices = new ArrayList<>();
    private static boolean debugBuild;

    public static void addTestDevice(String deviceHash) {
        testDevices.add(deviceHash);
    }

    public static void setDebugBuild(boolean debug) {
        debugBuild = debug;
    }
}
