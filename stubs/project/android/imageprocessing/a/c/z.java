/*
 * Stand-in for a filter of the image-processing library (a three-value stage): it keeps the settings
 * it is given and passes frames on unchanged.
 */
package project.android.imageprocessing.a.c;

public class z extends project.android.imageprocessing.a.a_2 {

    private float first;
    private float second;
    private float third;

    public z(float first, float second, float third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    public void b(float third) {
        this.third = third;
    }
}
