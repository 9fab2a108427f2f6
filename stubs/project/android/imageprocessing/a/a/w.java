/*
 * Stand-in for a two-input blend of the image-processing library (a blend): slot 0 is
 * passed on unchanged once both inputs have arrived.
 */
package project.android.imageprocessing.a.a;

public class w extends project.android.imageprocessing.a.g {

    public w() {
        super(2);
    }
}
