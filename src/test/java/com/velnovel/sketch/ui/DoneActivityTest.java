/*
 * Tests DoneActivity on a 40x30 JPEG given as the intent data. Opening it must store one copy in
 * the output folder and broadcast a media scan for that copy. Share must pass a readable content
 * URI, and home must start MainActivity and finish. The rating panel either mails for help or
 * opens the store page, and once used it stays hidden on the next open.
 */
package com.velnovel.sketch.ui;

import static com.velnovel.sketch.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.View;

import com.velnovel.sketch.helper.AppSettings;
import com.velnovel.sketch.ui.filters.OutputFiles;
import com.velnovel.sketchmaker.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.InputStream;

@RunWith(RobolectricTestRunner.class)
public class DoneActivityTest {

    private DoneActivity open() throws Exception {
        // deviceStorage() drops OutputFiles.outputDir and the file provider's cached roots, so
        // each open builds its folder under external storage that the provider can share.
        deviceStorage();
        File picture = photo(new File(app().getCacheDir(), "photo.jpg"), 40, 30);
        // The width of 40 is what later checks use to recognise this picture.
        return Robolectric.buildActivity(DoneActivity.class, new Intent().setData(Uri.fromFile(picture))).setup().get();
    }

    @Test
    public void theDoneScreenStoresThePictureAndSharesIt() throws Exception {
        DoneActivity activity = open();
        // Exactly one file shows the screen saved the picture once on open.
        File[] stored = OutputFiles.outputDir.listFiles();
        assertEquals(1, stored.length);
        assertEquals(40, BitmapFactory.decodeFile(stored[0].getPath()).getWidth());
        // The first broadcast is taken as the scan, so nothing else may be broadcast before it.
        Intent scan = shadowOf(app()).getBroadcastIntents().get(0);
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
        assertEquals(stored[0].getPath(), scan.getData().getPath());

        activity.findViewById(R.id.btnShare).performClick();
        Intent chooser = nextStarted(activity);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        Uri shared = share.getParcelableExtra(Intent.EXTRA_STREAM);
        // Reading through the content resolver proves the shared URI resolves to the stored
        // picture, not just that a URI was built.
        try (InputStream in = app().getContentResolver().openInputStream(shared)) {
            assertEquals(40, BitmapFactory.decodeStream(in).getWidth());
        }

        activity.findViewById(R.id.btnHome).performClick();
        assertEquals(MainActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theRatingFlowMailsOrOpensTheStoreAndIsNotShownAgain() throws Exception {
        DoneActivity activity = open();
        View rate = activity.findViewById(R.id.flRate);
        // A bad rating; idle() lets anything posted to the main looper run before the visibilities
        // are checked.
        activity.findViewById(R.id.imgBad).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btnAsk).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.btnGive).getVisibility());
        assertEquals(activity.getString(R.string.need_help),
                ((android.widget.TextView) activity.findViewById(R.id.tvComment1)).getText().toString());
        activity.findViewById(R.id.btnAsk).performClick();
        Intent mail = nextStarted(activity).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        // The mail data must be a mailto URI with the body parameter first and the URL-encoded app
        // name as subject last.
        assertTrue(mail.getData().toString().startsWith("mailto:support@example.com?body="));
        assertTrue(mail.getData().toString().endsWith("&subject=Sketch%20Art%20Maker"));
        assertEquals(View.GONE, rate.getVisibility());
        // Asking for help counts as rating: the panel hides and the stored rate flag becomes 1.
        assertEquals(1, AppSettings.getRateApp());

        // Excellent leads to the store page; once rated, the flow is not shown again.
        AppSettings.setRateApp(0);
        activity = open();
        activity.findViewById(R.id.imgExcellent).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // A middle rating must show the send button; excellent is then tapped again so that give
        // becomes the action.
        activity.findViewById(R.id.imgGood).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btnSend).getVisibility());
        activity.findViewById(R.id.imgExcellent).performClick();
        activity.findViewById(R.id.btnGive).performClick();
        Intent store = nextStarted(activity);
        // The store intent must target the app's own package through a market: URI.
        assertEquals("market://details?id=com.velnovel.sketchmaker", store.getData().toString());
        // A third open after rating checks that the panel stays gone.
        assertEquals(View.GONE, open().findViewById(R.id.flRate).getVisibility());
    }
}
