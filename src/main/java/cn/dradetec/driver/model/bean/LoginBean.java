/*
 * Holds the account data of a login: auth token, numeric ids, a separate ryToken, profile fields,
 * authentication state, a flag for whether a deal password exists, and front and back strings. All
 * values are read-only through getters.
 */
package cn.dradetec.driver.model.bean;

public class LoginBean {

    private String token;
    /**
     * driverid and lieying_tid are primitive longs, so unset values read as 0, not null.
     */
    private long driverid;
    private long lieying_tid;
    private String ryToken;
    private String avatar;
    /**
     * isWork is a string here, unlike LoginJtzBean where it is an int, so callers must compare
     * text.
     */
    private String isWork;
    private String name;
    private String idcard;
    private String mobile;
    private String sex;
    private String age;
    private String alias;
    private String contact_name;
    private String contact_mobile;
    private String auth_status;
    /**
     * Reads false when unset.
     */
    private boolean haveDealPassword;
    private String front;
    private String back;

    public String getToken() {
        return token;
    }

    public long getDriverid() {
        return driverid;
    }

    public long getLieying_tid() {
        return lieying_tid;
    }

    public String getRyToken() {
        return ryToken;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getIsWork() {
        return isWork;
    }

    public String getName() {
        return name;
    }

    public String getIdcard() {
        return idcard;
    }

    public String getMobile() {
        return mobile;
    }

    public String getSex() {
        return sex;
    }

    public String getAge() {
        return age;
    }

    public String getAlias() {
        return alias;
    }

    public String getContact_name() {
        return contact_name;
    }

    public String getContact_mobile() {
        return contact_mobile;
    }

    public String getAuth_status() {
        return auth_status;
    }

    public boolean isHaveDealPassword() {
        return haveDealPassword;
    }

    public String getFront() {
        return front;
    }

    public String getBack() {
        return back;
    }
}
