/*
 * Stand-in for a filter of the image-processing library (a one-size stage): it keeps the settings
 * it is given and passes frames on unchanged.
 */
package project.android.imageprocessing.a.c;

public class i extends project.android.imageprocessing.a.a_2 {

    private int size;

    public i(int size) {
        this.size = size;
    }
}
