/*
 * Tests CameraFiltersActivity. The test writes a 40x30 JPEG through the output URI of the capture
 * intent, as a camera would. A RESULT_OK with no data must then send that file, named JPG_ inside
 * the SketchArtMaker folder, to CropActivity. The gallery button asks for storage under code 0 and
 * does nothing on denial. Once the permission is held, it opens PreviewImageActivity marked as
 * coming from the camera.
 */
package com.velnovel.sketch.ui.camera;

import static com.velnovel.sketch.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import com.velnovel.sketch.ui.crop.CropActivity;
import com.velnovel.sketchmaker.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.OutputStream;

@RunWith(RobolectricTestRunner.class)
public class CameraFiltersActivityTest {

    @Test
    public void aCapturedPhotoGoesToCropAndTheGalleryToThePreview() throws Exception {
        // This places the pictures folder under external storage, so the app's file provider can
        // share files stored there and the output URI can be opened for writing.
        deviceStorage();
        CameraFiltersActivity activity = Robolectric.buildActivity(CameraFiltersActivity.class).setup().get();
        activity.findViewById(R.id.btnCapture).performClick();
        ShadowActivity.IntentForResult capture = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
        Uri output = capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        Bitmap taken = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        try (OutputStream out = app().getContentResolver().openOutputStream(output)) {
            taken.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Clearing here makes the next started activity the one the result causes.
        shadowOf(activity).clearNextStartedActivities();
        // The data is null, so the photo can only be found through the output URI given earlier.
        shadowOf(activity).receiveResult(capture.intent, Activity.RESULT_OK, null);
        Intent crop = nextStarted(activity);
        assertEquals(CropActivity.class.getName(), crop.getComponent().getClassName());
        assertTrue(crop.getData().getPath().contains("/SketchArtMaker/JPG_"));
        // A width of 40 shows that the crop input is the file the test wrote.
        assertEquals(40, BitmapFactory.decodeFile(crop.getData().getPath()).getWidth());

        activity.findViewById(R.id.btnGallery).performClick();
        assertEquals(0, shadowOf(activity).getLastRequestedPermission().requestCode);
        shadowOf(activity).clearNextStartedActivities();
        activity.onRequestPermissionsResult(0, new String[1], new int[]{PackageManager.PERMISSION_DENIED});
        assertNull(nextStarted(activity));
        // With the permission already held, the click opens the preview without a request.
        grant(Manifest.permission.READ_EXTERNAL_STORAGE);
        activity.findViewById(R.id.btnGallery).performClick();
        Intent preview = nextStarted(activity);
        assertEquals(PreviewImageActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals("from_camera", preview.getStringExtra("from_key"));
    }
}
