/*
 * Stand-in for the image-processing library's bitmap source: each render sends its bitmap,
 * unchanged, to the linked targets.
 */
package project.android.imageprocessing.c;

import android.graphics.Bitmap;

import project.android.imageprocessing.FastImageProcessingView;

public class c_2 extends b_2 {

    private final Bitmap bitmap;
    private int textureId;

    public c_2(FastImageProcessingView view, Bitmap bitmap) {
        this.bitmap = bitmap;
        outputWidth = bitmap.getWidth();
        outputHeight = bitmap.getHeight();
    }

    @Override
    public void renderFrame() {
        if (textureId == 0) {
            textureId = project.android.imageprocessing.b.a_2.a(bitmap);
        }
        sendToTargets(textureId, true);
    }
}
