/*
 * Stand-in for the texture helper of the image-processing library. No GL texture is made: a
 * "texture" is an id under which the bitmap is kept, so that frames can carry it by id.
 */
package project.android.imageprocessing.b;

import android.graphics.Bitmap;

import java.util.HashMap;
import java.util.Map;

public class a_2 {

    private static final Map<Integer, Bitmap> textures = new HashMap<>();
    private static int lastId;

    /** Keeps the bitmap as a texture and returns its id, never 0. */
    public static synchronized int a(Bitmap bitmap) {
        textures.put(++lastId, bitmap);
        return lastId;
    }

    public static synchronized Bitmap bitmapOf(int textureId) {
        return textures.get(textureId);
    }
}
