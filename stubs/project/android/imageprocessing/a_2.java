/*
 * Stand-in for the pipeline of the OpenGL image-processing library the app was built on (the
 * library itself can't be had). It compiles no shader and makes no GL call: a render walks the
 * chain the app linked, from each source through the filters to the endpoints, passing the source
 * bitmap through unchanged, and an endpoint hands a copy of it to every capture callback waiting
 * here. A callback is used once, for the next frame that reaches an endpoint.
 */
package project.android.imageprocessing;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

import project.android.imageprocessing.c.b_2;

public class a_2 {

    private final List<b_2> sources = new ArrayList<>();
    private final List<project.android.imageprocessing.a.a_2> filters = new ArrayList<>();
    private final List<project.android.imageprocessing.d.a_2.a_3> captures = new ArrayList<>();
    private boolean rendering;

    /** Adds a root source; each render starts from the root sources. */
    public void b(b_2 source) {
        sources.add(source);
    }

    /** Adds a filter to the pipeline's list of filters in use. */
    public void a(project.android.imageprocessing.a.a_2 filter) {
        if (!filters.contains(filter)) {
            filters.add(filter);
        }
    }

    /** Registers a callback that receives a copy of the next frame that reaches an endpoint. */
    public synchronized void a(project.android.imageprocessing.d.a_2.a_3 capture) {
        captures.add(capture);
    }

    /** Stops rendering until d() is called. */
    public void c() {
        rendering = false;
    }

    /** Starts rendering. */
    public void d() {
        rendering = true;
    }

    /** One frame: every root source sends its picture down the linked chain. */
    public void render() {
        if (!rendering) {
            return;
        }
        for (b_2 source : new ArrayList<>(sources)) {
            source.renderFrame();
        }
    }

    /** Called by an endpoint with the frame that reached it. */
    public void deliverFrame(Bitmap frame) {
        List<project.android.imageprocessing.d.a_2.a_3> waiting;
        synchronized (this) {
            waiting = new ArrayList<>(captures);
            captures.clear();
        }
        for (project.android.imageprocessing.d.a_2.a_3 capture : waiting) {
            capture.a(frame.copy(Bitmap.Config.ARGB_8888, true));
        }
    }
}
