/*
 * Gson holder for account config; the field names match the JSON keys.
 */
package cn.dradetec.driver.model.bean;

public class ConfigInfoBean {

    private String rate;
    /**
     * errand_status is an int while auth_status and deliveryman_status are strings, so those two
     * must be compared with equals, not ==.
     */
    private int errand_status;
    private String errand_part;
    private String auth_status;
    private String deliveryman_status;
    private String id_card;
    private String name;

    public String getRate() {
        return rate;
    }

    public int getErrand_status() {
        return errand_status;
    }

    public String getErrand_part() {
        return errand_part;
    }

    public String getAuth_status() {
        return auth_status;
    }

    public String getDeliveryman_status() {
        return deliveryman_status;
    }

    public String getId_card() {
        return id_card;
    }

    public String getName() {
        return name;
    }
}
