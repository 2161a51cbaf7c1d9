/*
 * Gson holder for one order in a list: status, addresses, distances, price and time, all as
 * strings.
 */
package cn.dradetec.driver.model.bean;

public class DriverOrderBean {

    private String id;
    /**
     * status and sub_status are strings, so compare them with equals rather than as numbers.
     */
    private String status;
    private String sub_status;
    private String origin;
    private String destination;
    private String origin_distance;
    private String destination_distance;
    private String estimate_price;
    private String last_time;
    /**
     * transient, so Gson neither reads nor writes it; it stays null until setOrderType sets it on
     * the client.
     */
    private transient String orderType;

    public String getId() {
        return id;
    }

    public String getStatus() {
        return status;
    }

    public String getSub_status() {
        return sub_status;
    }

    public String getOrigin() {
        return origin;
    }

    public String getDestination() {
        return destination;
    }

    public String getOrigin_distance() {
        return origin_distance;
    }

    public String getDestination_distance() {
        return destination_distance;
    }

    public String getEstimate_price() {
        return estimate_price;
    }

    public String getLast_time() {
        return last_time;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }
}
