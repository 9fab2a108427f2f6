/*
 * Stand-in for the image-processing library's endpoint type, which holds the callback that takes
 * a rendered frame as a bitmap.
 */
package project.android.imageprocessing.d;

import android.graphics.Bitmap;

public interface a_2 {

    interface a_3 {
        void a(Bitmap bitmap);
    }
}
