package com.velnovel.sketch;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

public class ResourceLoader {

    /** Decodes a picture kept as a raw resource; null when it can't be read. */
    public static Bitmap loadBitmap(Context context, int rawRes) {
        try (InputStream in = context.getResources().openRawResource(rawRes)) {
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            return null;
        }
    }
}
