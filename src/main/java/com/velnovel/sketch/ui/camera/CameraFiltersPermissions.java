/*
 * Starts CameraFiltersActivity's storage step: it calls onReadStorageGranted at once when h.a
 * returns true for READ_EXTERNAL_STORAGE, and otherwise requests that permission under code 0. The
 * activity must forward its permission callback to handlePermissionResult, which continues only
 * for code 0 and when h.a returns true for the results. A denial does nothing.
 */
package com.velnovel.sketch.ui.camera;

import android.Manifest;
import android.support.v4.app.ActivityCompat;

import b.a.h;

/**
 * Activity CameraFiltersActivity cầu xin permissions READ_EXTERNAL_STORAGE
 *
 */
final class CameraFiltersPermissions {

    private static final int REQUEST_READ_STORAGE = 0;

    private static final String[] READ_STORAGE_PERMISSIONS = {
            Manifest.permission.READ_EXTERNAL_STORAGE
    };

    private CameraFiltersPermissions() {
    }

    static void requestReadStorage(CameraFiltersActivity cameraFiltersActivity) {
        if (h.a(cameraFiltersActivity, READ_STORAGE_PERMISSIONS)) {
            cameraFiltersActivity.onReadStorageGranted();
        } else {
            ActivityCompat.requestPermissions(cameraFiltersActivity, READ_STORAGE_PERMISSIONS, REQUEST_READ_STORAGE);
        }
    }

    static void handlePermissionResult(CameraFiltersActivity cameraFiltersActivity, int requestCode, int[] grantResults) {
        if (requestCode == REQUEST_READ_STORAGE) {
            if (h.a(grantResults)) {
                cameraFiltersActivity.onReadStorageGranted();
            }
        }
    }
}
