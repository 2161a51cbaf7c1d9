/*
 * Shows a message in a Snackbar found from the given view, for either a long or a short duration.
 */
package cn.dradetec.driver.util;

import android.support.design.widget.Snackbar;
import android.view.View;

public class SnackbarUtil {

    public static void show(View view, String msg) {
        Snackbar.make(view, msg, Snackbar.LENGTH_LONG).show();
    }

    public static void showShort(View view, String msg) {
        Snackbar.make(view, msg, Snackbar.LENGTH_SHORT).show();
    }
}
