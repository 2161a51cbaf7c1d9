/*
 * Reports whether the device has a connected network, by delegating to utilcode's
 * NetworkUtils.isConnected.
 */
package cn.dradetec.driver.util.netUtil.utils;

import com.blankj.utilcode.util.NetworkUtils;

public class NetWorkUtils {

    //网络是否可用
    public static boolean isNetWorkAvailable() {
        return NetworkUtils.isConnected();
    }
}
