/*
 * Gates PreviewImageActivity.setWallpaper on SET_WALLPAPER: it runs at once when h.a returns true
 * for the activity and permission, and otherwise a request goes out under code 6.
 * handlePermissionResult, fed from the activity's onRequestPermissionsResult, runs it later only
 * for code 6 and only when h.a returns true for the results.
 */
package com.velnovel.sketch.ui.camera;

import android.Manifest;
import android.support.v4.app.ActivityCompat;

import b.a.h;

/**
 * Activity PreviewImageActivity cầu xin permissions SET_WALLPAPER
 *
 */
final class PreviewPermissions {

    private static final int REQUEST_SET_WALLPAPER = 6;

    private static final String[] SET_WALLPAPER_PERMISSIONS = {
            Manifest.permission.SET_WALLPAPER
    };

    private PreviewPermissions() {
    }

    static void requestSetWallpaper(PreviewImageActivity previewImageActivity) {
        if (h.a(previewImageActivity, SET_WALLPAPER_PERMISSIONS)) {
            previewImageActivity.setWallpaper();
        } else {
            ActivityCompat.requestPermissions(previewImageActivity, SET_WALLPAPER_PERMISSIONS, REQUEST_SET_WALLPAPER);
        }
    }

    static void handlePermissionResult(PreviewImageActivity previewImageActivity, int requestCode, int[] grantResults) {
        if (requestCode == REQUEST_SET_WALLPAPER) {
            if (h.a(grantResults)) {
                previewImageActivity.setWallpaper();
            }
        }
    }
}
