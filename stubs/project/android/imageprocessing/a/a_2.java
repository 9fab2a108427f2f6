/*
 * Stand-in for the image-processing library's base filter. The shader hooks b() (fragment shader
 * source), c() (after the program is built, program id in q) and d() (before each draw) are kept
 * for the app's filters, but nothing calls them: no shader is compiled and no GL call made. A
 * frame that arrives is passed on unchanged to the linked targets.
 */
package project.android.imageprocessing.a;

import project.android.imageprocessing.c.b_2;

public class a_2 extends b_2 implements project.android.imageprocessing.d.b_2 {

    /** GL program id; stays 0, as no program is built. */
    protected int q;

    /** Releases what the filter holds. */
    public void a() {
    }

    /** Fragment shader source. */
    protected String b() {
        return "precision mediump float;\n"
                + "uniform sampler2D u_Texture0;\n"
                + "varying vec2 v_TexCoord;\n"
                + "void main(){\n"
                + "   gl_FragColor = texture2D(u_Texture0, v_TexCoord);\n"
                + "}\n";
    }

    protected void c() {
    }

    protected void d() {
    }

    /** Sets a named setting; a filter without settings ignores it. */
    public void a(String name, float value) {
    }

    /** Reads a named setting; 0 for a filter without settings. */
    public float a(String name) {
        return 0;
    }

    @Override
    public void a(int textureId, b_2 source, boolean newData) {
        sendToTargets(textureId, newData);
    }
}
