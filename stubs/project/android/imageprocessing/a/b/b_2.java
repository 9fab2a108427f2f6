/*
 * Stand-in for a filter of the image-processing library (a one-value stage, set like a.b.u): it
 * keeps the value it is given and passes frames on unchanged.
 */
package project.android.imageprocessing.a.b;

public class b_2 extends u {

    public b_2(float level) {
        super(level);
    }
}
