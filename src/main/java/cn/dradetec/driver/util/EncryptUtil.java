package cn.dradetec.driver.util;

import com.blankj.utilcode.util.EncryptUtils;

/**
 * 加密相关工具类
 */
public class EncryptUtil {
    /**
     *  生成一个MD5  注意是字符串
     * @param data  字符串
     * @return  md5值 字符串
     */
    public static String encryptMD5(String data) {
        return EncryptUtils.encryptMD5ToString(data);
    }

    /**
     * Returns the hex digest in lowercase; encryptMD5 keeps whatever case the library returns.
     */
    public static String encryptSHA256(String data) {
        return EncryptUtils.encryptSHA256ToString(data).toLowerCase();
    }
}
