/*
 * Stand-in for a two-input blend of the image-processing library (a blend): slot 0 is
 * passed on unchanged once both inputs have arrived.
 */
package project.android.imageprocessing.a.a;

public class d extends project.android.imageprocessing.a.g {

    public d() {
        super(2);
    }
}
