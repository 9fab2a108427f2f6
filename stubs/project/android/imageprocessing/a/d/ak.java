/*
 * Stand-in for a filter of the image-processing library (a one-value stage, set like a.b.u): it
 * keeps the value it is given and passes frames on unchanged.
 */
package project.android.imageprocessing.a.d;

public class ak extends project.android.imageprocessing.a.b.u {

    public ak(float strength) {
        super(strength);
    }
}
