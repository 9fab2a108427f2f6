/*
 * Stand-in for the image-processing library's capturing endpoint: every frame that reaches it is
 * handed to the pipeline's waiting capture callbacks.
 */
package project.android.imageprocessing.d;

import android.graphics.Bitmap;

public class d implements b_2 {

    private final project.android.imageprocessing.a_2 pipeline;

    public d(project.android.imageprocessing.a_2 pipeline) {
        this.pipeline = pipeline;
    }

    @Override
    public void a(int textureId, project.android.imageprocessing.c.b_2 source, boolean newData) {
        Bitmap frame = project.android.imageprocessing.b.a_2.bitmapOf(textureId);
        if (frame != null) {
            pipeline.deliverFrame(frame);
        }
    }
}
