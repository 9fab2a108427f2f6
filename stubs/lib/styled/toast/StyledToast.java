/*
 * Replacement for the styled-toast library (not served): a Toast whose text takes the typeface
 * of the settings App puts in effect (a.a.a.c_2.a_2).
 */
package lib.styled.toast;

import android.content.Context;
import android.widget.TextView;
import android.widget.Toast;

import a.a.a.c_2.a_2;

public class StyledToast {

    private static Toast last;

    public static Toast makeText(Context context, CharSequence text, int duration) {
        a_2 settings = a_2.b();
        if (!settings.isAllowQueue() && last != null) {
            last.cancel();
        }
        Toast toast = Toast.makeText(context, text, duration);
        if (settings.getTypeface() != null) {
            TextView textView = new TextView(context);
            textView.setText(text);
            textView.setTypeface(settings.getTypeface());
            toast.setView(textView);
        }
        last = toast;
        return toast;
    }
}
