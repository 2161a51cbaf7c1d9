/*
 * Small device helpers: converting dp to pixels with the system display density, and copying plain
 * text to the clipboard with a confirmation toast.
 */
package cn.dradetec.driver.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.res.Resources;

import com.blankj.utilcode.util.ToastUtils;

public class SystemUtil {

    public static int dp2px(float dp) {
        // Adding 0.5 before the int cast rounds to the nearest pixel. At density 2.75, 10 dp is
        // 27.5 px, and 27.5 + 0.5 becomes 28.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    //复制到剪贴板
    public static void copyToClipBoard(Context context, String text) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setPrimaryClip(ClipData.newPlainText(null, text));
        ToastUtils.showShort("已复制到剪贴板");
    }
}
