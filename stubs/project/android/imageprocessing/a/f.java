/*
 * Stand-in for the image-processing library's filter group. b() registers the entry filters, which
 * receive the frames sent to the group; a() the inner ones; c() the exit filters, whose frames
 * leave the group (the app links each exit filter to the group itself).
 */
package project.android.imageprocessing.a;

import java.util.ArrayList;
import java.util.List;

import project.android.imageprocessing.c.b_2;

public class f extends a_2 {

    private final List<a_2> entries = new ArrayList<>();
    private final List<a_2> inner = new ArrayList<>();
    private final List<a_2> exits = new ArrayList<>();

    protected void b(a_2 filter) {
        entries.add(filter);
    }

    protected void a(a_2 filter) {
        inner.add(filter);
    }

    protected void c(a_2 filter) {
        exits.add(filter);
    }

    @Override
    public void a(int textureId, b_2 source, boolean newData) {
        if (exits.contains(source)) {
            sendToTargets(textureId, newData);
            return;
        }
        for (a_2 entry : entries) {
            entry.a(textureId, source, newData);
        }
    }
}
