/*
 * Holds name, idCard, img and show_path strings. The camel-case idCard sits beside snake-case
 * show_path, and each getter matches its field exactly.
 */
package cn.dradetec.driver.model.bean;

public class VerifiedBean {

    private String name;
    private String idCard;
    private String img;
    private String show_path;

    public String getName() {
        return name;
    }

    public String getIdCard() {
        return idCard;
    }

    public String getImg() {
        return img;
    }

    public String getShow_path() {
        return show_path;
    }
}
