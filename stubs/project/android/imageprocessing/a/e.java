/*
 * Stand-in for the image-processing library's texture filter; c() gives it its texture bitmap.
 */
package project.android.imageprocessing.a;

import android.graphics.Bitmap;

public class e extends a_2 {

    private Bitmap texture;

    public void c(Bitmap texture) {
        this.texture = texture;
    }
}
