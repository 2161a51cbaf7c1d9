/*
 * Carries one Bitmap, set at construction, readable through a getter, with no setter.
 */
package cn.dradetec.driver.ui.print.event;

import android.graphics.Bitmap;

public class PrintEvent {
    private Bitmap bitmap;

    public PrintEvent(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }
}
