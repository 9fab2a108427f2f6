/*
 * Stand-in for a filter of the image-processing library (a two-value stage): it keeps the settings
 * it is given and passes frames on unchanged.
 */
package project.android.imageprocessing.a.d;

public class ai extends project.android.imageprocessing.a.a_2 {

    private int passes;
    private float amount;

    public ai(int passes, float amount) {
        this.passes = passes;
        this.amount = amount;
    }

    public void a(float amount) {
        this.amount = amount;
    }
}
