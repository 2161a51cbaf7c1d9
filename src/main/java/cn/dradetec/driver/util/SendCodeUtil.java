/*
 * Supplies request signing values: the device's push registration ID, the current time in whole
 * seconds, and an MD5 signature.
 */
package cn.dradetec.driver.util;

import cn.dradetec.driver.app.App;
import cn.jpush.android.api.JPushInterface;

public class SendCodeUtil {

    /**
     * 获取设备号
     */
    public static String getDeviceId() {
        return JPushInterface.getRegistrationID(App.getInstance());
    }

    /**
     * 获取系统时间（秒）
     */
    public static String getTime() {
        return String.valueOf(System.currentTimeMillis() / 1000);
    }

    /**
     * @return 获取到统一签名
     */
    public static String getSignature(String p) {
        // Hashes the device ID, then p, then a fixed salt; trim only strips the ends of the joined
        // string before hashing.
        return EncryptUtil.encryptMD5((getDeviceId() + p + "SIGNATURE_SALT_PLACEHOLDER").trim()).toLowerCase();
    }
}
