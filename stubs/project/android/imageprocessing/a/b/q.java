/*
 * Stand-in for a filter of the image-processing library (a colour matrix): it keeps the settings
 * it is given and passes frames on unchanged.
 */
package project.android.imageprocessing.a.b;

public class q extends project.android.imageprocessing.a.a_2 {

    private float[] colour;
    private float amount;

    public q(float[] colour, float amount) {
        this.colour = colour.clone();
        this.amount = amount;
    }

    public void a(float red, float green, float blue) {
        colour = new float[]{red, green, blue};
    }
}
