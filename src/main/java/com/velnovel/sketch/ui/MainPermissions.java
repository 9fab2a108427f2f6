/*
 * Runs one of five MainActivity actions, asking for runtime permissions first when h.a returns
 * false for the activity and that action's permission array. Each request method either calls its
 * action at once or starts a request tagged with its own code. MainActivity must pass the
 * permission callback's code and results to handlePermissionResult, which maps the code back to
 * the same action. The codes, arrays and actions must therefore stay paired one to one.
 */
package com.velnovel.sketch.ui;

import android.Manifest;
import android.support.v4.app.ActivityCompat;

import b.a.h;

/**
 * Xin quyền runtime cho MainActivity
 *
 */
final class MainPermissions {

    // Yêu cầu chuẩn bị storage
    private static final int REQUEST_STORAGE = 1;
    // Yêu cầu mở camera screen
    private static final int REQUEST_CAMERA = 2;
    // Yêu cầu mở list image screen
    private static final int REQUEST_FILES = 3;
    // Yêu cầu mở album view
    private static final int REQUEST_EXPORT = 4;
    // Yêu cầu mở video album
    private static final int REQUEST_SAVE = 5;

    private static final String[] STORAGE_PERMISSIONS = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    /**
     * Camera capture needs both names, so for this request the callback's grantResults holds two
     * entries, one per name in this order.
     */
    private static final String[] CAMERA_PERMISSIONS = {
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    private static final String[] FILES_PERMISSIONS = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    private static final String[] EXPORT_PERMISSIONS = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    private static final String[] SAVE_PERMISSIONS = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    /**
     * Holds only static helpers and is never instantiated.
     */
    private MainPermissions() {
    }

    static void requestStorage(MainActivity mainActivity) {
        if (h.a(mainActivity, STORAGE_PERMISSIONS)) {
            mainActivity.prepareStorage();
        } else {
            // handlePermissionResult switches on the code passed here when the result comes back;
            // the action only continues if that callback is routed there.
            ActivityCompat.requestPermissions(mainActivity, STORAGE_PERMISSIONS, REQUEST_STORAGE);
        }
    }

    static void requestCamera(MainActivity mainActivity) {
        if (h.a(mainActivity, CAMERA_PERMISSIONS)) {
            mainActivity.openCameraFilters();
        } else {
            ActivityCompat.requestPermissions(mainActivity, CAMERA_PERMISSIONS, REQUEST_CAMERA);
        }
    }

    static void requestExport(MainActivity mainActivity) {
        if (h.a(mainActivity, EXPORT_PERMISSIONS)) {
            mainActivity.openAlbumSelect();
        } else {
            ActivityCompat.requestPermissions(mainActivity, EXPORT_PERMISSIONS, REQUEST_EXPORT);
        }
    }

    static void requestFiles(MainActivity mainActivity) {
        if (h.a(mainActivity, FILES_PERMISSIONS)) {
            mainActivity.openImageList();
        } else {
            ActivityCompat.requestPermissions(mainActivity, FILES_PERMISSIONS, REQUEST_FILES);
        }
    }

    static void requestSave(MainActivity mainActivity) {
        if (h.a(mainActivity, SAVE_PERMISSIONS)) {
            mainActivity.openVideoAlbum();
        } else {
            ActivityCompat.requestPermissions(mainActivity, SAVE_PERMISSIONS, REQUEST_SAVE);
        }
    }

    /**
     * Xử lý permissions callback
     */
    static void handlePermissionResult(MainActivity mainActivity, int requestCode, int[] grantResults) {
        // A request code not listed here, or results for which h.a returns false, leaves the
        // activity unchanged: no action runs and nothing is reported, so the user has to trigger
        // the request again.
        switch (requestCode) {
            case REQUEST_STORAGE:
                if (h.a(grantResults)) {
                    mainActivity.prepareStorage();
                }
                break;
            case REQUEST_CAMERA:
                if (h.a(grantResults)) {
                    mainActivity.openCameraFilters();
                }
                break;
            case REQUEST_FILES:
                if (h.a(grantResults)) {
                    mainActivity.openImageList();
                }
                break;
            case REQUEST_EXPORT:
                if (h.a(grantResults)) {
                    mainActivity.openAlbumSelect();
                }
                break;
            case REQUEST_SAVE:
                if (h.a(grantResults)) {
                    mainActivity.openVideoAlbum();
                }
                break;
        }
    }
}
