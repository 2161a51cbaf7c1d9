/*
 * Holds one avatar string filled by Gson from a response.
 */
package cn.dradetec.driver.model.bean;

public class AvatarBean {

    private String avatar;

    public String getAvatar() {
        return avatar;
    }
}
