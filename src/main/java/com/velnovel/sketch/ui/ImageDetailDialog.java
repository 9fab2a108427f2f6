/*
 * Shows a dialog with one image file's name, absolute path, last-modified time, size, pixel
 * dimensions and MIME type. The caller creates the dialog, passes the file path through setPath
 * and then calls show(). onCreate fills every field once from that path, so setPath must come
 * before show(), and later calls change nothing on screen.
 */
package com.velnovel.sketch.ui;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.webkit.MimeTypeMap;
import android.widget.TextView;

import com.velnovel.sketchmaker.R;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ImageDetailDialog extends Dialog {

    private String path;

    public ImageDetailDialog(Context context) {
        super(context);
    }

    public void setPath(String path) {
        this.path = path;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_image_detail);
        setCancelable(true);

        // This is the first read of path; if setPath was never called, new File(null) throws
        // NullPointerException.
        showDetails(path);

        findViewById(R.id.tvCancel).setOnClickListener(v -> onCancelClick(v));
    }

    private void onCancelClick(View v) {
        cancel();
    }

    private void showDetails(String path) {
        File f = new File(path);

        ((TextView) findViewById(R.id.tvNameValue)).setText(f.getName());
        ((TextView) findViewById(R.id.tvFilePathValue)).setText(f.getAbsolutePath());

        Date lastModDate = new Date(f.lastModified());
        // hh is the hour from 1 to 12 and aa is the AM/PM marker, so a file changed at 12:05 in
        // the afternoon shows as 12:05 PM.
        SimpleDateFormat df = new SimpleDateFormat("yyyy MMM dd, EEE hh:mm aa");
        ((TextView) findViewById(R.id.tvDateValue)).setText(df.format(lastModDate));

        ((TextView) findViewById(R.id.tvSizeValue)).setText(formatSize(f));

        ((TextView) findViewById(R.id.tvResolutionValue)).setText(readResolution(path));

        ((TextView) findViewById(R.id.tvTypeValue)).setText(getMimeType(path));
    }

    private String formatSize(File f) {
        // Integer division drops the remainder before formatting. 1,572,864 bytes become 1536 KB
        // and then "1.50MB", while 1,048,576 bytes become exactly 1024, which is not above 1024
        // and prints as "1024.00KB".
        long sizeInKb = f.length() / 1024;
        if (sizeInKb > 1024) {
            float sizeInMb = sizeInKb / 1024f;
            return String.format("%.02f", sizeInMb) + "MB";
        } else
            return String.format("%.02f", (float) sizeInKb) + "KB";
    }

    private String readResolution(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        // Only the size is read, so no pixels are held; a file that does not decode has none.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        return options.outWidth > 0 ? options.outWidth + "x" + options.outHeight : "";
    }

    private String getMimeType(String url) {
        String type = null;
        String extension = MimeTypeMap.getFileExtensionFromUrl(url);
        if (extension != null) {
            type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        }
        return type;
    }
}
