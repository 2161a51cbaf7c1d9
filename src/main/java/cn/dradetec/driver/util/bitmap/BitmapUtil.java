/*
 * Downloads an image from a URL on a new thread. If the data decodes, it posts the bitmap to
 * EventBus as a PrintEvent for the subscriber that prints it.
 */
package cn.dradetec.driver.util.bitmap;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.blankj.utilcode.util.ToastUtils;

import org.greenrobot.eventbus.EventBus;

import java.io.InputStream;
import java.net.URL;

import cn.dradetec.driver.ui.print.event.PrintEvent;

public class BitmapUtil {

    /**
     * 子线程下载图片，完成后发送 PrintEvent 打印
     */
    public static void getBitmapFromUrl(final String url) {
        new Thread(() -> {
            try (InputStream is = new URL(url).openStream()) {
                Bitmap bitmap = BitmapFactory.decodeStream(is);
                // decodeStream returns null for data that is not an image; that case ends quietly,
                // with no event and no toast.
                if (bitmap != null) {
                    EventBus.getDefault().post(new PrintEvent(bitmap));
                }
            } catch (Exception e) {
                e.printStackTrace();
                // Any failure to open, read or decode the URL ends here and shows the print-failed
                // toast.
                ToastUtils.showShort("打印失败");
            }
        }).start();
    }
}
