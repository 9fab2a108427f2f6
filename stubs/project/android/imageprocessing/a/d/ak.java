/*
 * Stand-in for a filter of the image-processing library (a one-value stage): it keeps the settings
 * it is given and passes frames on unchanged.
 */
package project.android.imageprocessing.a.d;

public class ak extends project.android.imageprocessing.a.a_2 {

    private float strength;

    public ak(float strength) {
        this.strength = strength;
    }

    public void a(float strength) {
        this.strength = strength;
    }
}
