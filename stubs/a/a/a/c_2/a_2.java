/*
 * Replacement for the toast-styling library's settings (not served): App sets them once, and
 * StyledToast shows its toasts with them.
 */
package a.a.a.c_2;

import android.graphics.Typeface;

public class a_2 {

    private static a_2 current = new a_2();

    private boolean allowQueue = true;
    private Typeface typeface;

    /** New settings to fill in; they take effect with c(). */
    public static a_2 a() {
        return new a_2();
    }

    /** The settings in effect. */
    public static a_2 b() {
        return current;
    }

    /** Whether a new toast waits for the one showing (true) or replaces it (false). */
    public a_2 a(boolean allowQueue) {
        this.allowQueue = allowQueue;
        return this;
    }

    /** Typeface of the toast text. */
    public a_2 a(Typeface typeface) {
        this.typeface = typeface;
        return this;
    }

    /** Puts these settings in effect. */
    public void c() {
        current = this;
    }

    public boolean isAllowQueue() {
        return allowQueue;
    }

    public Typeface getTypeface() {
        return typeface;
    }
}
