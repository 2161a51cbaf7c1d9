/*
 * Thin wrappers over utilcode's ToastUtils: shortShow shows a short toast and show shows a long
 * one.
 */
package cn.dradetec.driver.util;

import com.blankj.utilcode.util.ToastUtils;

public class ToastUtil {

    public static void shortShow(String msg) {
        ToastUtils.showShort(msg);
    }

    public static void show(String msg) {
        ToastUtils.showLong(msg);
    }
}
