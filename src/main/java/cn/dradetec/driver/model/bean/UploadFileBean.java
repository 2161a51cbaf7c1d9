/*
 * Pairs a url string with a path string; both are read-only.
 */
package cn.dradetec.driver.model.bean;

public class UploadFileBean {

    private String url;
    private String path;

    public String getUrl() {
        return url;
    }

    public String getPath() {
        return path;
    }
}
