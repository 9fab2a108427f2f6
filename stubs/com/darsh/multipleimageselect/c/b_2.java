/*
 * Replacement for the image model of the multiple-image picker library (not served): a picture's
 * id, name, path and selection.
 */
package com.darsh.multipleimageselect.c;

public class b_2 {

    public long a;
    public String b;
    public String c;
    public boolean d;

    public b_2(long id, String name, String path, boolean selected) {
        this.a = id;
        this.b = name;
        this.c = path;
        this.d = selected;
    }
}
