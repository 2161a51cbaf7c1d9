/*
 * Avatar and nickname strings filled by Gson from a response.
 */
package cn.dradetec.driver.model.bean;

public class AlipayBean {

    private String avatar;
    private String nickname;

    public String getAvatar() {
        return avatar;
    }

    public String getNickname() {
        return nickname;
    }
}
