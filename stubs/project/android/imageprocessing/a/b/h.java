/*
 * Stand-in for a filter of the image-processing library (a two-colour map): it keeps the settings
 * it is given and passes frames on unchanged.
 */
package project.android.imageprocessing.a.b;

public class h extends project.android.imageprocessing.a.a_2 {

    private float[] firstColour;
    private float[] secondColour;

    public h(float[] firstColour, float[] secondColour) {
        this.firstColour = firstColour;
        this.secondColour = secondColour;
    }
}
