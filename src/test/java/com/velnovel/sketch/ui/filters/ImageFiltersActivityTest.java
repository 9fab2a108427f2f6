/*
 * Robolectric tests for the filters screen, which renders the cropped photo through the chosen
 * Preset into the ImageView preview. open writes a 40 by 30 photo as crop_photo in the files dir
 * and starts the activity on it. The helpers then tap presets in the strip and wait for the
 * progress view to hide, read the private currentFilter by reflection, and send touches to views.
 * The tests cover preset switching and the control bars, threaded rendering, turning the preview,
 * and what Done and the gallery save do under each cartoon type.
 */
package com.velnovel.sketch.ui.filters;

import static com.velnovel.sketch.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import it.sephiroth.android.library.imagezoom.graphics.FastBitmapDrawable;
import android.net.Uri;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.velnovel.sketch.effects.Preset;
import com.velnovel.sketch.filters.StyleSwitchFilterGroup;
import com.velnovel.sketch.filters.TriToneFilter;
import com.velnovel.sketch.helper.AppSettings;
import com.velnovel.sketch.ui.DoneActivity;
import com.velnovel.sketch.ui.deep.StyleActivity;
import com.velnovel.sketch.views.ColorBarView;
import com.velnovel.sketchmaker.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class ImageFiltersActivityTest {

    /**
     * Kept so a test can compare the path the activity forwards with the photo it was given.
     */
    private File photo;

    private ImageFiltersActivity open(int cartoonType) throws Exception {
        AppSettings.setCartoonType(cartoonType);
        deviceStorage();
        photo = photo(new File(app().getFilesDir(), "crop_photo"), 40, 30);
        ImageFiltersActivity activity = Robolectric.buildActivity(ImageFiltersActivity.class,
                new Intent().setData(Uri.fromFile(photo))).setup().get();
        waitFor(() -> true);
        return activity;
    }

    private static Bitmap preview(ImageFiltersActivity activity) {
        // The preview is read straight from the view's drawable, so tests see the bitmap actually
        // shown and can compare it by identity to detect a new render.
        return ((FastBitmapDrawable) ((ImageView) activity.findViewById(R.id.image)).getDrawable()).getBitmap();
    }

    /** Taps the preset at this place in the strip, as a user does. */
    private static void tapPreset(ImageFiltersActivity activity, int position) throws Exception {
        RecyclerView strip = activity.findViewById(R.id.recycler);
        // The strip binds holders only for laid-out items, so it is scrolled first and the test
        // waits for the holder to exist before clicking.
        strip.scrollToPosition(position);
        waitFor(() -> strip.findViewHolderForAdapterPosition(position) != null);
        strip.findViewHolderForAdapterPosition(position).itemView.performClick();
        // A tap starts a render behind the progress view; the preset counts as applied once that
        // view is gone.
        waitFor(() -> activity.findViewById(R.id.progress).getVisibility() == View.GONE);
    }

    private static Preset current(ImageFiltersActivity activity) throws Exception {
        // currentFilter is private, so it is read by reflection; renaming the field breaks these
        // tests at run time, not at compile time.
        Field field = ImageFiltersActivity.class.getDeclaredField("currentFilter");
        field.setAccessible(true);
        return (Preset) field.get(activity);
    }

    private static void touch(View view, int action, float x) {
        // One event at the given x, halfway down the view, with equal down and event times.
        view.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action,
                x, view.getHeight() / 2f, 0));
    }

    @Test
    public void presetsSwitchAndTheirBarsRefreshThePreview() throws Exception {
        ImageFiltersActivity activity = open(0);
        RecyclerView strip = activity.findViewById(R.id.recycler);
        // The strip holds 28 presets; the first, none, starts selected, and the settings button is
        // hidden while it is picked.
        assertEquals(28, strip.getAdapter().getItemCount());
        View first = strip.findViewHolderForAdapterPosition(0).itemView;
        assertTrue(first.isSelected());
        assertEquals("none", ((TextView) first.findViewById(R.id.tvFilter)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.menu_item_setting).getVisibility());

        tapPreset(activity, 3); // sketch4
        assertEquals("sketch4", current(activity).getPresetName());
        assertTrue(strip.findViewHolderForAdapterPosition(3).itemView.isSelected());
        View settings = activity.findViewById(R.id.menu_item_setting);
        // Presets with controls show the settings button, which fills lnTools with their bars;
        // sketch4 has three, the first a contrast bar at 7.
        assertEquals(View.VISIBLE, settings.getVisibility());
        settings.performClick();
        LinearLayout tools = activity.findViewById(R.id.lnTools);
        assertEquals(View.VISIBLE, tools.getVisibility());
        assertEquals(3, tools.getChildCount());
        Bitmap before = preview(activity);
        SeekBar contrast = tools.getChildAt(0).findViewById(R.id.seekBar);
        assertEquals(7, contrast.getProgress());
        // Moving the bar to 3 must produce a new preview bitmap and set the filter's contrast to
        // exactly 3, so bar progress is the value itself; the preview stays 40 wide.
        contrast.setProgress(3);
        waitFor(() -> preview(activity) != before);
        assertEquals(3f, current(activity).getFilter().a(Preset.contrastKey), 0.001f);
        assertEquals(40, preview(activity).getWidth());

        tapPreset(activity, 18); // usa: three colour bars
        settings.performClick();
        // The colour bar needs a laid-out width before a touch at its last pixel stands for the
        // bar's end.
        waitFor(() -> tools.getChildAt(0).getWidth() > 0);
        ColorBarView light = (ColorBarView) tools.getChildAt(0);
        Bitmap beforeColour = preview(activity);
        // Touching the rightmost pixel sets the colour at the bar's end as the light tone of the
        // tri-tone filter.
        touch(light, MotionEvent.ACTION_DOWN, light.getWidth() - 1);
        waitFor(() -> preview(activity) != beforeColour);
        float[] lightColour = ((TriToneFilter) current(activity).getFilter()).getLightColour();
        assertArrayEquals(new float[]{0, 0, 0}, lightColour, 0); // the bar ends in black
    }

    @Test
    public void everyPresetDeliversThePhotoAndReadsBackWhatItsBarsSet() throws Exception {
        ImageFiltersActivity activity = open(0);
        LinearLayout tools = activity.findViewById(R.id.lnTools);
        // Position 0 is none, so the loop walks the other 27 presets, each of which must keep the
        // preview at 40 by 30; the preset name is the assertion message, so a failure names the
        // preset.
        for (int position = 1; position < 28; position++) {
            tapPreset(activity, position);
            Preset preset = current(activity);
            assertEquals(preset.getPresetName(), 40, preview(activity).getWidth());
            assertEquals(preset.getPresetName(), 30, preview(activity).getHeight());
            // addControls is called directly to rebuild lnTools for this preset without tapping
            // settings.
            current(activity).addControls(activity, tools);
            for (int i = 0; i < tools.getChildCount(); i++) {
                SeekBar bar = tools.getChildAt(i).findViewById(R.id.seekBar);
                if (bar == null) {
                    continue;
                }
                int icon = shadowOf(((ImageView) tools.getChildAt(i).findViewById(R.id.icon)).getDrawable())
                        .getCreatedFromResId();
                // The key a bar drives is told by its icon's resource: exposure means contrast,
                // brightness means brightness, and any other icon means saturation.
                String key = icon == R.drawable.exposure ? Preset.contrastKey
                        : icon == R.drawable.brightness ? Preset.brightnessKey : Preset.saturationKey;
                // Choosing 5 when the bar already sits at 4 makes sure the progress changes, since
                // SeekBar does not report a setProgress to the value it already has.
                int value = bar.getProgress() == 4 ? 5 : 4;
                bar.setProgress(value);
                assertEquals(preset.getPresetName() + " " + key, value, preset.getFilter().a(key), 0.001f);
            }
        }
    }

    @Test
    public void filtersWithoutASaturationBarStillTakeTheSaturationKey() throws Exception {
        ImageFiltersActivity activity = open(0);
        tapPreset(activity, 1); // subtle
        // Saturation written straight into the filter must read back even where the preset shows
        // no saturation bar; the same holds for a StyleSwitchFilterGroup built by hand.
        current(activity).getFilter().a(Preset.saturationKey, 20);
        assertEquals(20, current(activity).getFilter().a(Preset.saturationKey), 0.001f);
        StyleSwitchFilterGroup plain = new StyleSwitchFilterGroup(activity, R.drawable.sketch1, 2, Preset.styleThree, true);
        plain.a(Preset.saturationKey, 5);
        assertEquals(5, plain.a(Preset.saturationKey), 0.001f);
    }

    @Test
    public void aRenderOffTheUiThreadKeepsTheShownPreviewUntilTheNewOneIsUp() throws Exception {
        ImageFiltersActivity activity = open(0);
        Bitmap shown = preview(activity);
        // refreshPreview runs on a plain thread and is joined, so whatever it hands to the UI
        // thread has not run yet. The old bitmap must still be live then, and be recycled only
        // after the new preview replaces it.
        Thread render = new Thread(activity::refreshPreview);
        render.start();
        render.join();
        assertFalse(shown.isRecycled());
        waitFor(() -> preview(activity) != shown);
        assertTrue(shown.isRecycled());
        assertFalse(preview(activity).isRecycled());
    }

    @Test
    public void thePreviewTurnsToTheDegreeAskedFor() throws Exception {
        ImageFiltersActivity activity = open(0);
        ImageViewTarget image = activity.findViewById(R.id.image);
        // setDegree turns the preview from the photo's own orientation, so a quarter turn makes
        // the 40 by 30 photo 30 wide.
        image.setDegree(90);
        assertEquals(30, preview(activity).getWidth());
        image.setDegree(180); // half a turn from the photo, not from the quarter-turned preview
        assertEquals(40, preview(activity).getWidth());
        // setDegreeInstant gives the same sizes; 270 degrees is again 30 wide.
        image.setDegreeInstant(270);
        assertEquals(30, preview(activity).getWidth());
    }

    @Test
    public void doneOnAnUnfilteredPhotoSavesThePhotoItselfAndOpensTheDoneScreen() throws Exception {
        ImageFiltersActivity activity = open(0);
        // With preset none and cartoon type 0, Done saves the photo unchanged and opens the done
        // screen on the saved file.
        activity.findViewById(R.id.ibtDone).performClick();
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent done = nextStarted(activity);
        assertEquals(DoneActivity.class.getName(), done.getComponent().getClassName());
        Bitmap saved = android.graphics.BitmapFactory.decodeFile(done.getData().getPath());
        assertEquals(40, saved.getWidth());
        assertEquals(30, saved.getHeight());
        // The assertions expect the test photo to be red on its left side and blue on its right,
        // so the saved file must be neither turned nor mirrored.
        assertTrue(Color.red(saved.getPixel(5, 15)) > 200);
        assertTrue(Color.blue(saved.getPixel(35, 15)) > 200);
    }

    @Test
    public void styleSendsTheRenderAndThePhotoToTheStyleScreen() throws Exception {
        // Cartoon type 1 makes Done open the style screen instead, passing the original photo's
        // path as origin and the rendered 40-wide picture's path as sketch, the two extras
        // StyleActivity reads.
        ImageFiltersActivity activity = open(1);
        activity.findViewById(R.id.ibtDone).performClick();
        Intent style = nextStarted(activity);
        assertEquals(StyleActivity.class.getName(), style.getComponent().getClassName());
        assertEquals(photo.getPath(), style.getStringExtra("origin"));
        assertEquals(40, android.graphics.BitmapFactory.decodeFile(style.getStringExtra("sketch")).getWidth());
    }

    private static void saveToGallery(ImageFiltersActivity activity) throws Exception {
        // captureForGallery is private, so it is called by reflection; the helper returns once a
        // dialog is showing.
        java.lang.reflect.Method capture = ImageFiltersActivity.class.getDeclaredMethod("captureForGallery");
        capture.setAccessible(true);
        capture.invoke(activity);
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void savingToTheGalleryShowsTheSavedPictureThenTheRatePrompt() throws Exception {
        ImageFiltersActivity activity = open(0);
        saveToGallery(activity);
        // Each save adds one file to the output folder: one here, and three after the third save
        // below.
        assertEquals(1, OutputFiles.outputDir.listFiles().length);
        MaterialDialog saved = (MaterialDialog) ShadowDialog.getLatestDialog();
        ImageView picture = saved.getCustomView().findViewById(R.id.imgSaved);
        assertEquals(40, ((android.graphics.drawable.BitmapDrawable) picture.getDrawable()).getBitmap().getWidth());
        assertEquals(activity.getString(R.string.no), saved.getActionButton(DialogAction.NEGATIVE).getText().toString());
        saved.getActionButton(DialogAction.NEGATIVE).performClick();
        // Answering no on the saved dialog sets the rate setting to -1.
        assertEquals(-1, AppSettings.getRateApp());

        // Resetting it to 0 brings the rate prompt back, reached through the positive button on
        // the saved dialog and offering three choices.
        AppSettings.setRateApp(0);
        saveToGallery(activity);
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        MaterialDialog rate = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.rate_it_now), rate.getActionButton(DialogAction.POSITIVE).getText().toString());
        assertEquals(activity.getString(R.string.remind_me_later), rate.getActionButton(DialogAction.NEGATIVE).getText().toString());
        assertEquals(activity.getString(R.string.no_thanks), rate.getActionButton(DialogAction.NEUTRAL).getText().toString());
        rate.getActionButton(DialogAction.POSITIVE).performClick();
        // Choosing to rate sets the setting to 1 and starts a view intent on the market uri.
        assertEquals(1, AppSettings.getRateApp());
        assertEquals("market://details?id=com.example.app", nextStarted(activity).getData().toString());

        // Once the rate question is settled, a save only tells where the picture went.
        saveToGallery(activity);
        // With the setting at 1, a save ends in a plain support AlertDialog rather than a
        // MaterialDialog.
        android.app.Dialog plain = ShadowDialog.getLatestDialog();
        assertTrue(plain instanceof android.support.v7.app.AlertDialog);
        assertEquals(3, OutputFiles.outputDir.listFiles().length);
    }

    @Test
    public void withoutAPhotoTheScreenCloses() {
        // Only create runs here; with no photo uri, the activity finishes at once with the sorry
        // toast.
        ImageFiltersActivity activity = Robolectric.buildActivity(ImageFiltersActivity.class).create().get();
        assertTrue(activity.isFinishing());
        assertEquals(activity.getString(R.string.sorry), ShadowToast.getTextOfLatestToast());
    }
}
