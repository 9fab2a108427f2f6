/*
 * Robolectric tests drive the crop screen from a photo file to the filters screen. open sets the
 * cartoon type, starts the activity on the photo's uri and waits out its loading dialog.
 * cropAndOpenFilters taps the crop menu item, waits for the next activity and decodes the picture
 * it was handed. The tests check the ratio row, the crop's size under each cartoon type and EXIF
 * turn, and what the screen does with a broken photo or with none.
 */
package com.velnovel.sketch.ui.crop;

import static com.velnovel.sketch.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ExifInterface;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import com.velnovel.sketch.helper.AppSettings;
import com.velnovel.sketch.ui.filters.ImageFiltersActivity;
import com.velnovel.sketchmaker.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class CropActivityTest {

    private CropActivity open(int cartoonType, File photo) throws Exception {
        AppSettings.setCartoonType(cartoonType);
        CropActivity activity = Robolectric.buildActivity(CropActivity.class,
                new Intent().setData(Uri.fromFile(photo))).setup().get();
        // Relies on the activity showing a dialog while the photo loads; the wait ends once that
        // dialog is no longer showing, so open returns only after loading has finished or failed.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        return activity;
    }

    private Bitmap cropAndOpenFilters(CropActivity activity) throws Exception {
        shadowOf(activity).clickMenuItem(R.id.crop);
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        // The crop is written on a worker thread, so the started activity is fetched only once it
        // has appeared; by then the crop screen must also have finished itself.
        Intent filters = nextStarted(activity);
        assertEquals(ImageFiltersActivity.class.getName(), filters.getComponent().getClassName());
        assertTrue(activity.isFinishing());
        return BitmapFactory.decodeFile(filters.getData().getPath());
    }

    @Test
    public void cropAtAFixedRatioOpensTheFiltersWithTheCroppedPhoto() throws Exception {
        CropActivity activity = open(0, photo(new File(app().getCacheDir(), "photo.jpg"), 40, 30));
        ViewGroup ratios = activity.findViewById(R.id.cropRatioView);
        assertEquals(View.VISIBLE, ratios.getVisibility());
        // With 1:1 on a 40 by 30 photo the window becomes min(40, 30 × 1) = 30 wide and 30 / 1 =
        // 30 high, hence the 30 by 30 result.
        ratios.getChildAt(2).performClick(); // 1:1
        Bitmap cropped = cropAndOpenFilters(activity);
        assertEquals(30, cropped.getWidth());
        assertEquals(30, cropped.getHeight());
    }

    @Test
    public void theRatioChoicesShapeTheCrop() throws Exception {
        File photo = photo(new File(app().getCacheDir(), "photo.jpg"), 40, 30);
        // Sketch starts at the photo's own ratio, turned as its camera tag says.
        CropActivity activity = open(0, photo);
        Bitmap cropped = cropAndOpenFilters(activity);
        assertEquals(40, cropped.getWidth());
        assertEquals(30, cropped.getHeight());
        ExifInterface exif = new ExifInterface(photo.getPath());
        // The same file, now tagged as turned a quarter turn and opened again, must give a 30 by
        // 40 result instead of 40 by 30.
        exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(ExifInterface.ORIENTATION_ROTATE_90));
        exif.saveAttributes();
        cropped = cropAndOpenFilters(open(0, photo));
        assertEquals(30, cropped.getWidth());
        assertEquals(40, cropped.getHeight());
        // Style crops square, with no ratio choice, within the screen's size.
        activity = open(1, photo(new File(app().getCacheDir(), "big.jpg"), 3000, 2000));
        assertEquals(View.GONE, activity.findViewById(R.id.cropRatioView).getVisibility());
        cropped = cropAndOpenFilters(activity);
        int screenWidth = activity.getResources().getDisplayMetrics().widthPixels;
        assertEquals(cropped.getWidth(), cropped.getHeight());
        // The 3000 by 2000 photo gives a 2000-pixel square window, which is expected shrunk to the
        // screen's shorter side; this assumes that side is under 2000 pixels.
        assertEquals(Math.min(screenWidth, activity.getResources().getDisplayMetrics().heightPixels), cropped.getWidth());
    }

    @Test
    public void aPhotoThatDoesNotLoadStillEndsTheWait() throws Exception {
        File broken = new File(app().getCacheDir(), "broken.jpg");
        java.nio.file.Files.write(broken.toPath(), "not a picture".getBytes());
        // Undecodable bytes must still hide the loading dialog, or open's wait would not end, and
        // the screen stays open rather than finishing.
        assertFalse(open(0, broken).isFinishing());
    }

    @Test
    public void withoutAPhotoTheScreenCloses() {
        // With no intent data the activity finishes itself at once and shows the sorry toast.
        CropActivity activity = Robolectric.buildActivity(CropActivity.class).setup().get();
        assertTrue(activity.isFinishing());
        assertEquals(activity.getString(R.string.sorry), ShadowToast.getTextOfLatestToast());
    }
}
