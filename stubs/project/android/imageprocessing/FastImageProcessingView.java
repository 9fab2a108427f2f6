/*
 * Stand-in for the GL surface view of the image-processing library: a plain View, never drawn to,
 * whose requestRender runs one render of the pipeline it was given (see a_2).
 */
package project.android.imageprocessing;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class FastImageProcessingView extends View {

    private a_2 pipeline;

    public FastImageProcessingView(Context context) {
        super(context);
    }

    public FastImageProcessingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPipeline(a_2 pipeline) {
        this.pipeline = pipeline;
    }

    public void requestRender() {
        if (pipeline != null) {
            pipeline.render();
        }
    }
}
