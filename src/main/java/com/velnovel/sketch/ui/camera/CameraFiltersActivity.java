/*
 * Launches the system camera with an output file from OutputFiles, exposed through ShareHelper's
 * FileProvider. After a successful capture it opens CropActivity on that same file. The gallery
 * button goes through CameraFiltersPermissions, which receives the permission result forwarded
 * from onRequestPermissionsResult. onReadStorageGranted has no caller in this class and is the
 * action for a granted read, opening PreviewImageActivity.
 */
package com.velnovel.sketch.ui.camera;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.FileProvider;
import android.widget.Toast;

import com.velnovel.sketch.common.BaseActivity;
import com.velnovel.sketch.helper.ShareHelper;
import com.velnovel.sketch.ui.crop.CropActivity;
import com.velnovel.sketch.ui.filters.OutputFiles;
import com.velnovel.sketchmaker.R;

import java.io.File;

/**
 * Camera screen: the capture button takes a photo with Android's camera app into the
 * SketchArtMaker folder and opens it for cropping; the gallery button shows the saved pictures.
 */
public class CameraFiltersActivity extends BaseActivity {

    private static final int REQUEST_CAPTURE = 200;

    /**
     * Kept from capturePhoto to onActivityResult because a camera given EXTRA_OUTPUT usually
     * returns no data intent. It lives in memory only and is not saved to the instance state.
     */
    private File photoFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera_filters);
        findViewById(R.id.btnCapture).setOnClickListener(v -> capturePhoto());
        findViewById(R.id.btnGallery).setOnClickListener(v -> CameraFiltersPermissions.requestReadStorage(this));
    }

    private void capturePhoto() {
        photoFile = new File(OutputFiles.newJpgPath());
        // The camera gets a content URI; passing a file: URI to another app throws
        // FileUriExposedException on Android 7 and later.
        Uri output = FileProvider.getUriForFile(this, ShareHelper.AUTHORITY, photoFile);
        Intent capture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        capture.putExtra(MediaStore.EXTRA_OUTPUT, output);
        // Grants the camera app write access to that URI only for this capture.
        capture.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        try {
            startActivityForResult(capture, REQUEST_CAPTURE);
        } catch (ActivityNotFoundException e) {
            // No camera app is installed, so a toast is shown and photoFile is left pointing at a
            // file that was never written.
            Toast.makeText(this, R.string.sorry, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled capture returns a result code other than RESULT_OK and does nothing.
        if (requestCode == REQUEST_CAPTURE && resultCode == RESULT_OK) {
            Intent crop = new Intent(this, CropActivity.class);
            // The crop screen gets a file: URI to the captured file, because it reads the picture
            // by path.
            crop.setData(Uri.fromFile(photoFile));
            startActivity(crop);
        }
    }

    void onReadStorageGranted() {
        Intent preview = new Intent(this, PreviewImageActivity.class);
        // Marks the preview screen as opened from the camera screen.
        preview.putExtra("from_key", "from_camera");
        startActivity(preview);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        CameraFiltersPermissions.handlePermissionResult(this, requestCode, grantResults);
    }
}
