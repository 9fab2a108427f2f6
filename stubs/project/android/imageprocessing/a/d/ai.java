/*
 * Stand-in for a filter of the image-processing library (a two-value stage, set like a.d.w): it
 * keeps the values it is given and passes frames on unchanged.
 */
package project.android.imageprocessing.a.d;

public class ai extends w {

    public ai(int passes, float amount) {
        super(passes, amount);
    }
}
