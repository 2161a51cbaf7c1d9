/*
 * Carries one image URL string, exposed through a getter only.
 */
package cn.dradetec.driver.model.bean;

public class PrintBean {

    private String img_url;

    public String getImg_url() {
        return img_url;
    }
}
