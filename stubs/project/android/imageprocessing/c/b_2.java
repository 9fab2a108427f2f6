/*
 * Stand-in for the image-processing library's source base: anything that sends frames to linked
 * targets (the picture source, and every filter).
 */
package project.android.imageprocessing.c;

import java.util.ArrayList;
import java.util.List;

public abstract class b_2 {

    private final List<project.android.imageprocessing.d.b_2> targets = new ArrayList<>();
    protected int outputWidth;
    protected int outputHeight;

    /** Links a target that receives this source's frames. */
    public void a(project.android.imageprocessing.d.b_2 target) {
        if (!targets.contains(target)) {
            targets.add(target);
        }
    }

    /** Unlinks a target. */
    public void b(project.android.imageprocessing.d.b_2 target) {
        targets.remove(target);
    }

    /** Width of the frames this source sends. */
    public int h() {
        return outputWidth;
    }

    /** Height of the frames this source sends. */
    public int i() {
        return outputHeight;
    }

    /** Sends a frame of this source to every linked target. */
    protected void sendToTargets(int textureId, boolean newData) {
        for (project.android.imageprocessing.d.b_2 target : new ArrayList<>(targets)) {
            target.a(textureId, this, newData);
        }
    }

    /** Sends one frame of a root source; filters send only when a frame reaches them. */
    public void renderFrame() {
    }
}
