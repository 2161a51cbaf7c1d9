/*
 * Holds the photo file path, built once at class load from the app's external cache directory, so
 * App.onCreate must have run first.
 */
package cn.dradetec.driver.app;

import java.io.File;

public final class Constants {

    /**
     * 取件/送达拍照的图片路径（在 fileprovider 的 external-cache-path 下）
     */
    public static final String ORDER_DELIVERY_PATH =
            App.getInstance().getExternalCacheDir() + File.separator + "order_delivery.jpg";
}
