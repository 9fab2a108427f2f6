/*
 * Home screen whose buttons all go through MainPermissions, which receives the permission results
 * forwarded from onRequestPermissionsResult. The package-private methods prepareStorage and the
 * open* family are the granted-permission actions; none of them is called from inside this class.
 * Sketch and Style first store the cartoon type, and the picked photo then arrives in
 * onActivityResult. There it is turned into a file: URI, copying it into the cache if needed, and
 * handed to CropActivity.
 */
package com.velnovel.sketch.ui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.Toast;

import com.velnovel.sketch.common.BaseActivity;
import com.velnovel.sketch.helper.AppSettings;
import com.velnovel.sketch.ui.camera.CameraFiltersActivity;
import com.velnovel.sketch.ui.camera.ListImageActivity;
import com.velnovel.sketch.ui.crop.CropActivity;
import com.velnovel.sketch.ui.filters.OutputFiles;
import com.velnovel.sketchmaker.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Home screen. Sketch and Style pick a photo (cartoon type 0 or 1) and crop it; Camera opens the
 * camera screen; My drawings the saved drawings; Videos Android's video album. Each action goes
 * through MainPermissions, which asks for its permissions first.
 */
public class MainActivity extends BaseActivity {

    /**
     * Lets onActivityResult tell the picker's answer apart from any other result.
     */
    private static final int REQUEST_PICK_IMAGE = 100;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        findViewById(R.id.btnSketch).setOnClickListener(v -> pickPhoto(0));
        findViewById(R.id.btnStyle).setOnClickListener(v -> pickPhoto(1));
        findViewById(R.id.btnCamera).setOnClickListener(v -> MainPermissions.requestCamera(this));
        findViewById(R.id.btnDrawings).setOnClickListener(v -> MainPermissions.requestFiles(this));
        findViewById(R.id.btnVideos).setOnClickListener(v -> MainPermissions.requestSave(this));
        // Requested on every creation, not only on the first start.
        MainPermissions.requestStorage(this);
    }

    private void pickPhoto(int cartoonType) {
        // Persisted before the permission request and the picker, so the choice outlives both
        // round trips.
        AppSettings.setCartoonType(cartoonType);
        MainPermissions.requestExport(this);
    }

    void prepareStorage() {
        OutputFiles.createOutputDir();
    }

    void openCameraFilters() {
        startActivity(new Intent(this, CameraFiltersActivity.class));
    }

    void openAlbumSelect() {
        // GET_CONTENT usually answers with a content: URI rather than a file, which
        // onActivityResult copies into the cache.
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
        pick.setType("image/*");
        startActivityForResult(pick, REQUEST_PICK_IMAGE);
    }

    void openImageList() {
        startActivity(new Intent(this, ListImageActivity.class));
    }

    void openVideoAlbum() {
        try {
            // Throws ActivityNotFoundException when no installed app can view the video
            // collection, and a toast is shown instead.
            startActivity(new Intent(Intent.ACTION_VIEW, MediaStore.Video.Media.EXTERNAL_CONTENT_URI));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, R.string.sorry, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores other request codes, cancelled picks and answers that carry no URI.
        if (requestCode != REQUEST_PICK_IMAGE || resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        Uri photo = data.getData();
        // The crop screen reads the picture as a file path, so a picker's content: answer is first
        // copied into the cache.
        if (!"file".equals(photo.getScheme())) {
            // The fixed name means each new pick overwrites the previous copy.
            File copy = new File(getCacheDir(), "picked_photo");
            try (InputStream in = getContentResolver().openInputStream(photo);
                 OutputStream out = new FileOutputStream(copy)) {
                byte[] buffer = new byte[8192];
                // Copies in 8 KB chunks; read returns -1 at the end of the stream, and the > 0
                // test also stops on that.
                for (int read; (read = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, read);
                }
            } catch (IOException | RuntimeException e) {
                // Covers I/O errors and runtime failures such as a null stream from
                // openInputStream or a SecurityException, and the crop screen is not opened.
                Toast.makeText(this, R.string.sorry, Toast.LENGTH_SHORT).show();
                return;
            }
            // Swaps the content URI for a file: URI to the copy, the form the crop screen reads.
            photo = Uri.fromFile(copy);
        }
        Intent crop = new Intent(this, CropActivity.class);
        crop.setData(photo);
        startActivity(crop);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        MainPermissions.handlePermissionResult(this, requestCode, grantResults);
    }
}
