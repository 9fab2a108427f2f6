/*
 * Drives MainActivity through its buttons and permission callbacks. Start must create the drawings
 * folder, and sketch and style must pick a photo and pass it to CropActivity as a file. Camera,
 * drawings and videos open their screens. Each action asks for permission under its own request
 * code and runs only when every result is granted. Results are delivered by calling
 * onRequestPermissionsResult and the shadow's receiveResult directly.
 */
package com.velnovel.sketch.ui;

import static com.velnovel.sketch.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.MediaStore;

import com.velnovel.sketch.App;
import com.velnovel.sketch.helper.AppSettings;
import com.velnovel.sketch.helper.PrefsManager;
import com.velnovel.sketch.ui.camera.CameraFiltersActivity;
import com.velnovel.sketch.ui.camera.ListImageActivity;
import com.velnovel.sketch.ui.crop.CropActivity;
import com.velnovel.sketch.ui.filters.OutputFiles;
import com.velnovel.sketchmaker.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * setup() runs create, start and resume, so start-time requests and folder creation are done
     * when this returns.
     */
    private MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void appStartsAndPreparesTheDrawingsFolder() {
        grant(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity activity = start();
        // The application object is the app's own class and is also what its static getInstance
        // returns.
        assertTrue(app() instanceof App);
        assertSame(app(), App.getInstance());
        assertTrue(activity.findViewById(R.id.btnSketch).isShown());
        // Storage is granted before start, so the folder is made under this name.
        assertEquals("SketchArtMaker", OutputFiles.outputDir.getName());
        assertTrue(OutputFiles.outputDir.isDirectory());
    }

    @Test
    public void sketchAndStylePickAPhotoAndOpenItForCropping() throws Exception {
        grant(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity activity = start();
        byte[] jpeg = Files.readAllBytes(photo(new File(app().getCacheDir(), "in.jpg"), 40, 30).toPath());
        Uri picked = Uri.parse("content://media/external/images/media/7");
        // A content URI has no file behind it; registering a stream makes the resolver return
        // these JPEG bytes for that URI.
        shadowOf(app().getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(jpeg));

        activity.findViewById(R.id.btnSketch).performClick();
        // Sketch stores cartoon type 0 before it starts the picker.
        assertEquals(0, AppSettings.getCartoonType());
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        assertEquals("image/*", pick.intent.getType());
        // The result must use the same intent the activity started, so that it reaches the
        // matching handler.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picked));
        Intent crop = nextStarted(activity);
        assertEquals(CropActivity.class.getName(), crop.getComponent().getClassName());
        // A picked content URI arrives at crop as a file URI holding the same bytes, so the
        // activity copies the stream to a file first.
        assertEquals("file", crop.getData().getScheme());
        assertArrayEquals(jpeg, Files.readAllBytes(new File(crop.getData().getPath()).toPath()));

        activity.findViewById(R.id.btnStyle).performClick();
        pick = shadowOf(activity).getNextStartedActivityForResult();
        // A file URI is passed on unchanged, without a copy.
        Uri file = Uri.fromFile(new File(app().getCacheDir(), "in.jpg"));
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(file));
        assertEquals(file, nextStarted(activity).getData());
        // The cartoon type is kept in preferences, so it survives the app's next start.
        PrefsManager.getInstance().init(app());
        assertEquals(1, AppSettings.getCartoonType());
    }

    @Test
    public void cameraDrawingsAndVideosOpenTheirScreens() {
        grant(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        MainActivity activity = start();
        activity.findViewById(R.id.btnCamera).performClick();
        assertEquals(CameraFiltersActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
        activity.findViewById(R.id.btnDrawings).performClick();
        assertEquals(ListImageActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
        activity.findViewById(R.id.btnVideos).performClick();
        Intent album = nextStarted(activity);
        assertEquals(Intent.ACTION_VIEW, album.getAction());
        assertEquals(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, album.getData());
    }

    @Test
    public void eachActionAsksForItsPermissionAndRunsOnlyWhenGranted() {
        MainActivity activity = start();
        // Storage is asked for at start under code 1; a denial leaves the folder unmade.
        assertEquals(1, shadowOf(activity).getLastRequestedPermission().requestCode);
        shadowOf(activity).clearNextStartedActivities();
        // Cleared so that a denial shows up as the folder staying null.
        OutputFiles.outputDir = null;
        activity.onRequestPermissionsResult(1, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_DENIED});
        assertNull(OutputFiles.outputDir);
        activity.onRequestPermissionsResult(1, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_GRANTED});
        assertTrue(OutputFiles.outputDir.isDirectory());

        // Each pair is a button id and the request code its click uses. With no grants, each click
        // only requests, and clearing started activities keeps later checks from seeing those
        // requests.
        int[][] clicks = {{R.id.btnCamera, 2}, {R.id.btnDrawings, 3}, {R.id.btnSketch, 4}, {R.id.btnVideos, 5}};
        for (int[] click : clicks) {
            activity.findViewById(click[0]).performClick();
            assertEquals(click[1], shadowOf(activity).getLastRequestedPermission().requestCode);
            shadowOf(activity).clearNextStartedActivities();
        }
        int granted = PackageManager.PERMISSION_GRANTED, denied = PackageManager.PERMISSION_DENIED;
        // Camera asks for two permissions, and one denial of the two is enough to start nothing.
        activity.onRequestPermissionsResult(2, new String[2], new int[]{granted, denied});
        assertNull(nextStarted(activity));
        activity.onRequestPermissionsResult(2, new String[2], new int[]{granted, granted});
        assertEquals(CameraFiltersActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
        activity.onRequestPermissionsResult(3, new String[1], new int[]{granted});
        assertEquals(ListImageActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
        activity.onRequestPermissionsResult(4, new String[1], new int[]{granted});
        assertEquals(Intent.ACTION_GET_CONTENT, nextStarted(activity).getAction());
        activity.onRequestPermissionsResult(5, new String[1], new int[]{granted});
        assertEquals(Intent.ACTION_VIEW, nextStarted(activity).getAction());
        // An unknown code 9 starts nothing, and an empty result for a known code is treated as not
        // granted.
        activity.onRequestPermissionsResult(9, new String[1], new int[]{granted});
        activity.onRequestPermissionsResult(3, new String[0], new int[0]);
        assertNull(nextStarted(activity));
    }
}
