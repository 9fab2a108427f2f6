/*
 * Saves bitmaps to files and shares files with other apps through the FileProvider named by
 * AUTHORITY, which CameraFiltersActivity also uses for camera output.
 */
package com.velnovel.sketch.helper;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v4.content.FileProvider;
import android.util.Log;

import com.velnovel.sketchmaker.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ShareHelper {

    public static final String AUTHORITY = "com.velnovel.sketchmaker.fileprovider";

    /** Writes the bitmap as PNG when the path ends in .png, as JPEG otherwise. */
    public static void saveBitmap(String path, Bitmap bitmap) {
        // The check ignores case, so photo.PNG is written as PNG; .jpg, any other extension and no
        // extension all get JPEG at quality 100.
        Bitmap.CompressFormat format = path.toLowerCase().endsWith(".png")
                ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
        try (FileOutputStream out = new FileOutputStream(path)) {
            bitmap.compress(format, 100, out);
        } catch (IOException e) {
            // Failures are only logged, so the caller gets no signal and carries on.
            Log.e("ShareHelper", "Cannot save " + path, e);
        }
    }

    /** Opens the share chooser with the file as the shared stream. */
    public static void shareFile(File file, Context context) {
        // AUTHORITY must match the provider in the manifest and the file must lie under one of its
        // configured paths, or getUriForFile throws IllegalArgumentException.
        Uri uri = FileProvider.getUriForFile(context, AUTHORITY, file);
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("image/*");
        share.putExtra(Intent.EXTRA_STREAM, uri);
        // Lets the receiving app read the content URI without any storage permission of its own.
        share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(Intent.createChooser(share, context.getString(R.string.share)));
    }
}
