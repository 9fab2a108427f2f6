/*
 * Stand-in for a filter of the image-processing library (a plain stage): it keeps the settings
 * it is given and passes frames on unchanged.
 */
package project.android.imageprocessing.a.d;

public class ad extends project.android.imageprocessing.a.a_2 {

}
