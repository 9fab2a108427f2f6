/*
 * Tests the saved-drawings list and PreviewImageActivity on three JPEGs in the output folder, plus
 * one photo in a sibling folder that must not be listed. Their modification times order them
 * newest first: JPG_2, JPG_3, JPG_1. The checks cover list order and tap position, the details
 * dialog (including an undecodable file), reload after return, clamping of a large position,
 * delete confirmation, sharing, and the wallpaper permission path. waitFor drives the main looper
 * while worker threads load, so checks run only after the screens settle.
 */
package com.velnovel.sketch.ui.camera;

import static com.velnovel.sketch.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.velnovel.sketch.ui.filters.OutputFiles;
import com.velnovel.sketchmaker.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class SavedDrawingsTest {

    /**
     * The names follow modification time, not file name: newest is JPG_2 and middle is JPG_3.
     */
    private File older, newest, middle;

    @Before
    public void drawings() throws Exception {
        // Storage and the media-store provider are set up before the folder is made, so the folder
        // lands where both the app and its file provider look.
        deviceStorage();
        registerMediaStore();
        OutputFiles.createOutputDir();
        older = photo(new File(OutputFiles.outputDir, "JPG_1.jpg"), 40, 30);
        newest = photo(new File(OutputFiles.outputDir, "JPG_2.jpg"), 30, 20);
        middle = photo(new File(OutputFiles.outputDir, "JPG_3.jpg"), 20, 10);
        // Times are 100 seconds apart: newest is 300000 ms after older and middle is 200000 ms
        // after it, which gives the order JPG_2, JPG_3, JPG_1.
        older.setLastModified(1_000_000_000_000L);
        newest.setLastModified(1_000_000_300_000L);
        middle.setLastModified(1_000_000_200_000L);
        // The list must count 3, so this file in a sibling folder must be left out.
        photo(new File(OutputFiles.outputDir.getParentFile(), "Other/elsewhere.jpg"), 10, 10);
    }

    /**
     * The preview gets the same extras the list sends, and callers read the pager only after the
     * progress bar is gone.
     */
    private static PreviewImageActivity preview(String fromKey, int position) throws Exception {
        Intent intent = new Intent().putExtra("from_key", fromKey).putExtra("position_key", position);
        PreviewImageActivity activity = Robolectric.buildActivity(PreviewImageActivity.class, intent).setup().get();
        waitFor(() -> activity.findViewById(R.id.progressBar).getVisibility() == View.GONE);
        return activity;
    }

    /**
     * The cast fails if the latest dialog is not a MaterialDialog.
     */
    private static MaterialDialog dialog() {
        return (MaterialDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void theListShowsTheDrawingsNewestFirstAndOpensTheTappedOne() throws Exception {
        ListImageActivity list = Robolectric.buildActivity(ListImageActivity.class).setup().get();
        RecyclerView grid = list.findViewById(R.id.recyclerImage);
        waitFor(() -> grid.getVisibility() == View.VISIBLE && grid.getAdapter().getItemCount() == 3);
        // A holder exists only once the grid has laid out its rows, hence a second wait.
        waitFor(() -> grid.findViewHolderForAdapterPosition(1) != null);
        grid.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent open = shadowOf(list).getNextStartedActivityForResult().intent;
        assertEquals("from_list", open.getStringExtra("from_key"));
        // Position 1 in newest-first order is JPG_3, which the details dialog confirms below.
        assertEquals(1, open.getIntExtra("position_key", -1));

        PreviewImageActivity activity = preview("from_list", 1);
        ViewPager pager = activity.findViewById(R.id.viewPager);
        assertEquals(1, pager.getCurrentItem());
        activity.findViewById(R.id.imgMore).performClick();
        PopupMenu more = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(more).getOnMenuItemClickListener().onMenuItemClick(more.getMenu().findItem(R.id.detail));
        Dialog details = ShadowDialog.getLatestDialog();
        assertEquals("JPG_3.jpg", ((TextView) details.findViewById(R.id.tvNameValue)).getText().toString());
        assertEquals("20x10", ((TextView) details.findViewById(R.id.tvResolutionValue)).getText().toString());
        assertEquals("image/jpeg", ((TextView) details.findViewById(R.id.tvTypeValue)).getText().toString());
        assertEquals(middle.getAbsolutePath(), ((TextView) details.findViewById(R.id.tvFilePathValue)).getText().toString());
        // middle.length() / 1024 is integer division before the cast, so a file of 2000 bytes
        // shows "1.00KB".
        assertEquals(String.format("%.02f", (float) (middle.length() / 1024)) + "KB",
                ((TextView) details.findViewById(R.id.tvSizeValue)).getText().toString());
        details.findViewById(R.id.tvCancel).performClick();
        assertFalse(details.isShowing());
        // A drawing that no longer decodes still shows its details, and can't become the wallpaper.
        java.nio.file.Files.write(middle.toPath(), "not a picture".getBytes());
        shadowOf(more).getOnMenuItemClickListener().onMenuItemClick(more.getMenu().findItem(R.id.detail));
        assertEquals("", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tvResolutionValue)).getText().toString());
        grant(Manifest.permission.SET_WALLPAPER);
        activity.setWallpaper();
        assertEquals(activity.getString(R.string.sorry), ShadowToast.getTextOfLatestToast());

        // Back from the preview reloads the list, which drops what is gone from disk.
        activity.onBackPressed();
        // Back returns RESULT_OK. Feeding that result to the list makes it reload, and because
        // newest was deleted first, the count drops to 2.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
        assertTrue(newest.delete());
        shadowOf(list).receiveResult(open, Activity.RESULT_OK, null);
        waitFor(() -> grid.getVisibility() == View.VISIBLE && grid.getAdapter().getItemCount() == 2);
    }

    @Test
    public void previewDeletesOnlyAfterConfirmationSharesAndSetsTheWallpaper() throws Exception {
        PreviewImageActivity activity = preview("from_list", 7);
        ViewPager pager = activity.findViewById(R.id.viewPager);
        // Position 7 is beyond the three items, so it is clamped to index 2, which is older.
        assertEquals(2, pager.getCurrentItem()); // clamped to the last, the oldest

        activity.findViewById(R.id.imgDelete).performClick();
        assertEquals(activity.getString(R.string.delete_message), dialog().getContentView().getText().toString());
        // The first attempt must leave older on disk.
        dialog().getActionButton(DialogAction.POSITIVE).performClick(); // "no"
        assertTrue(older.exists());
        activity.findViewById(R.id.imgDelete).performClick();
        dialog().getActionButton(DialogAction.NEGATIVE).performClick(); // "yes"
        assertFalse(older.exists());
        // The pager drops the deleted file, leaving 2 items.
        waitFor(() -> pager.getAdapter().getCount() == 2);

        activity.findViewById(R.id.imgShare).performClick();
        Intent share = nextStarted(activity).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // Where the pager lands after the delete decides which file is shared: item 0 means
        // newest, otherwise middle.
        assertTrue(share.getParcelableExtra(Intent.EXTRA_STREAM).toString().endsWith(
                (pager.getCurrentItem() == 0 ? newest : middle).getName()));

        activity.findViewById(R.id.imgMore).performClick();
        PopupMenu more = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(more).getOnMenuItemClickListener().onMenuItemClick(more.getMenu().findItem(R.id.setAs));
        // Without the permission, set-as requests it under code 6 and shows no toast yet; the
        // granted callback then sets the wallpaper and reports success.
        assertEquals(6, shadowOf(activity).getLastRequestedPermission().requestCode);
        assertNull(ShadowToast.getLatestToast());
        grant(Manifest.permission.SET_WALLPAPER);
        activity.onRequestPermissionsResult(6, new String[]{Manifest.permission.SET_WALLPAPER},
                new int[]{android.content.pm.PackageManager.PERMISSION_GRANTED});
        assertEquals(activity.getString(R.string.successful), ShadowToast.getTextOfLatestToast());
    }
}
