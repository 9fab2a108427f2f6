package com.velnovel.sketch.helper;

import android.content.Context;
import android.graphics.Typeface;
import android.util.Log;

import java.lang.reflect.Field;

/**
 * Replaces one of Typeface's default faces (SERIF, SANS_SERIF, MONOSPACE, DEFAULT) with a font
 * from the assets, so that views using that default show the app's font.
 */
public class FontUtil {

    public static void setCustomFont(Context context, String defaultFontName, String assetPath) {
        Typeface custom = Typeface.createFromAsset(context.getAssets(), assetPath);
        try {
            Field field = Typeface.class.getDeclaredField(defaultFontName);
            field.setAccessible(true);
            field.set(null, custom);
        } catch (ReflectiveOperationException | RuntimeException e) {
            Log.w("FontUtil", "Cannot replace Typeface." + defaultFontName, e);
        }
    }
}
