/*
 * Stand-in for the image-processing library's target type: anything a source can send frames to.
 */
package project.android.imageprocessing.d;

public interface b_2 {

    /** A frame (a texture id, see b.a_2) arrives from the given source. */
    void a(int textureId, project.android.imageprocessing.c.b_2 source, boolean newData);
}
