/*
 * Stand-in for the image-processing library's multi-input filter. a(source, slot) registers which
 * source fills which input slot (list e); once a frame has arrived on every slot, the frame of
 * slot 0 is passed on unchanged.
 */
package project.android.imageprocessing.a;

import java.util.ArrayList;
import java.util.List;

import project.android.imageprocessing.c.b_2;

public class g extends a_2 {

    protected List<b_2> e = new ArrayList<>();
    private final int[] arrived;

    public g(int inputs) {
        arrived = new int[inputs];
    }

    /** Registers the source of an input slot. */
    public void a(b_2 source, int slot) {
        while (e.size() <= slot) {
            e.add(null);
        }
        e.set(slot, source);
    }

    /** Forgets the registered sources. */
    public void e() {
        e.clear();
        java.util.Arrays.fill(arrived, 0);
    }

    @Override
    public void a(int textureId, b_2 source, boolean newData) {
        int slot = e.indexOf(source);
        if (slot < 0 || slot >= arrived.length) {
            return;
        }
        arrived[slot] = textureId;
        for (int texture : arrived) {
            if (texture == 0) {
                return;
            }
        }
        int frame = arrived[0];
        java.util.Arrays.fill(arrived, 0);
        sendToTargets(frame, newData);
    }
}
