/*
 * Plain stand-in for the ad network SDK's banner sizes (an ad service, not rebuilt here).
 */
package com.facebook.ads;

public enum AdSize {
    BANNER_HEIGHT_50
}
