package com.velnovel.sketch.helper;

import android.graphics.Bitmap;
import android.util.SparseArray;

/**
 * Decoded texture bitmaps by resource id, shared by the filters for the life of the process.
 */
public class BitmapCache {

    private static final BitmapCache instance = new BitmapCache();

    private final SparseArray<Bitmap> bitmaps = new SparseArray<>();

    public static BitmapCache getInstance() {
        return instance;
    }

    public synchronized Bitmap get(int resId) {
        return bitmaps.get(resId);
    }

    public synchronized void put(int resId, Bitmap bitmap) {
        bitmaps.put(resId, bitmap);
    }
}
