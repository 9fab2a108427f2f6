/*
 * Robolectric tests for the style screen, which blends a sketch picture over the original photo in
 * a BlendImageView. open hands the activity a black 40 by 40 picture as the origin extra and a
 * white one as the sketch extra. The red channel of the blended centre pixel, read by grey, then
 * gives the sketch's strength on a scale of 0 to 255. The tests pick styles from the recycler,
 * drag and set the opacity, and save to the done screen.
 */
package com.velnovel.sketch.ui.deep;

import static com.velnovel.sketch.TestSupport.*;
import static org.junit.Assert.*;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;

import com.velnovel.sketch.ui.DoneActivity;
import com.velnovel.sketch.views.BlendImageView;
import com.velnovel.sketchmaker.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class StyleActivityTest {

    /**
     * Writes a 40 by 40 PNG of one colour into the cache dir; PNG is lossless, so the blend
     * readings start from exact black and white.
     */
    private static File solid(String name, int color) throws Exception {
        File file = new File(app().getCacheDir(), name);
        Bitmap bitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    private StyleActivity open() throws Exception {
        Intent intent = new Intent()
                .putExtra("origin", solid("origin.png", Color.BLACK).getPath())
                .putExtra("sketch", solid("sketch.png", Color.WHITE).getPath());
        StyleActivity activity = Robolectric.buildActivity(StyleActivity.class, intent).setup().get();
        waitFor(() -> true);
        return activity;
    }

    private static int grey(StyleActivity activity) {
        // Red alone is enough because both inputs have equal channels, so the blend does too.
        return Color.red(((BlendImageView) activity.findViewById(R.id.blendView)).getFinalBitmap().getPixel(20, 20));
    }

    @Test
    public void aStyleBlendsTheSketchOverThePhotoAndSaveOpensTheDoneScreen() throws Exception {
        StyleActivity activity = open();
        // With no style picked, the white sketch fully covers the black photo, giving 255.
        assertEquals(255, grey(activity));
        RecyclerView styles = activity.findViewById(R.id.recyclerStyles);
        styles.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.imgFilter).performClick();
        assertEquals(153, grey(activity), 2); // soft: 60 % of white over black

        activity.findViewById(R.id.btnSave).performClick();
        Intent done = nextStarted(activity);
        assertEquals(DoneActivity.class.getName(), done.getComponent().getClassName());
        // The saved picture keeps the 40-pixel size and the soft blend, within a margin of 3.
        Bitmap saved = BitmapFactory.decodeFile(done.getData().getPath());
        assertEquals(40, saved.getWidth());
        assertEquals(153, Color.red(saved.getPixel(20, 20)), 3);
    }

    @Test
    public void dragAndBlendModesSetTheOpacity() throws Exception {
        StyleActivity activity = open();
        BlendImageView blend = activity.findViewById(R.id.blendView);
        // A one-element array lets the listener lambda record the latest opacity, since a captured
        // local must be effectively final.
        float[] seen = new float[1];
        blend.setOpacityChangeListener(opacity -> seen[0] = opacity);
        // Dragging right by a quarter of the width halves the opacity; far past the edge it stops at 0.
        long now = SystemClock.uptimeMillis();
        float y = blend.getHeight() / 2f, x = blend.getWidth() / 2f;
        // The gesture starts at the view's centre, moves 50 pixels left and then a further quarter
        // of the width; the test asserts only that the opacity fell below 1.
        blend.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        blend.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_MOVE, x - 50, y, 0));
        blend.dispatchTouchEvent(MotionEvent.obtain(now, now + 20, MotionEvent.ACTION_MOVE,
                x - 50 - blend.getWidth() / 4f, y, 0));
        assertTrue(seen[0] < 1f);
        // A distance of ten widths drives the opacity to its floor of 0, leaving only the black
        // photo, so grey reads 0.
        blend.setDistanceX(blend.getWidth() * 10);
        assertEquals(0f, seen[0], 0);
        assertEquals(0, grey(activity));
        // An opacity above 1 is clamped, and the listener hears the clamped value 1.
        blend.setOpacity(3f);
        assertEquals(1f, seen[0], 0);

        // Screen and add darken the photo and cap the sketch below full strength.
        RecyclerView styles = activity.findViewById(R.id.recyclerStyles);
        styles.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.imgFilter).performClick();
        assertEquals(BlendImageView.MODE_SCREEN, blend.getOverlayMode());
        int screen = grey(activity);
        // Positions 2 and 3 switch the overlay mode to screen and add; each reading must land
        // strictly between 100 and 255.
        assertTrue(screen > 100 && screen < 255);
        styles.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.imgFilter).performClick();
        assertEquals(BlendImageView.MODE_ADD, blend.getOverlayMode());
        int add = grey(activity);
        assertTrue(add > 100 && add < 255);
        // Halving the opacity in add mode must bring the grey below its full-opacity reading.
        blend.setOpacity(0.5f);
        assertTrue(grey(activity) < add);
    }
}
