/*
 * Supplies the API base address and the upload address, each read from SPUtils preferences
 * ("base_host", "upload_url") and falling back to a built-in constant.
 */
package cn.dradetec.driver.util;

import com.blankj.utilcode.util.SPUtils;

/**
 * 网络相关的 host 环境
 */
public class EnvUtil {

    public static final String DEBUG_HOST = "https://testdriver.example:21433/driver.php/v1/";
    public static final String RELEASE_HOST = "https://driver.example/driver.php/v1/";


    /**
     * HOST is the default used by getBaseUrl, so a stored "base_host" value always takes
     * precedence over it.
     */
    public static final String HOST = RELEASE_HOST;
    public static final String UPLOAD_URL = "https://img.upload-service.example/saveOss";

    public static String getBaseUrl() {
        return SPUtils.getInstance().getString("base_host", HOST);
    }

    public static String getUploadUrl() {
        return SPUtils.getInstance().getString("upload_url", UPLOAD_URL);
    }
}
