/*
 * Holds one entry of a home list: order identity, both parties and their addresses, goods, times,
 * prices and errand data. Most accessors store and return values unchanged, but two getters
 * reshape what they read. getEstimated_time turns null or empty into an empty string, and
 * getErrand_source maps a code to a display label. The only constructor takes a countdown, so
 * every instance starts with that value and no no-argument constructor exists.
 */
package cn.dradetec.driver.model.bean;

import android.text.TextUtils;

public class MainHomeListBean {

    private String id;
    private String order_type;
    private String express_company;

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    private String remark;

    /**
     * TextUtils.isEmpty is true for both null and "", so callers never receive null from this
     * getter; any other text is returned as stored.
     */
    public String getEstimated_time() {
        if(TextUtils.isEmpty(estimated_time)) return "";
        return estimated_time;
    }

    public void setEstimated_time(String estimated_time) {
        this.estimated_time = estimated_time;
    }

    public String getPreshared_price() {
        return preshared_price;
    }

    public void setPreshared_price(String preshared_price) {
        this.preshared_price = preshared_price;
    }

    public String getErrand_price() {
        return errand_price;
    }

    public void setErrand_price(String errand_price) {
        this.errand_price = errand_price;
    }

    /**
     * Returns a label instead of the stored code. The code "0" maps to one fixed label and "2" to
     * another. Any other value, for example "1", matches no case, leaves source as "" and returns
     * that.
     */
    public String getErrand_source() {
        // This check must come before the switch. A switch on a null String throws
        // NullPointerException, so without it an unset errand_source would crash instead of
        // returning "".
        if(TextUtils.isEmpty(errand_source)){
            return "";
        }
        String source = "";
        switch (errand_source){
            case "0":
                source = "量店";
                break;
            case "2":
                source = "顺路订单";
                break;
        }
        return source;
    }

    public void setErrand_source(String errand_source) {
        this.errand_source = errand_source;
    }

    public String getErrand_distance() {
        return errand_distance;
    }

    public void setErrand_distance(String errand_distance) {
        this.errand_distance = errand_distance;
    }


    private String estimated_time;
    private String preshared_price;
    private String errand_price;
    private String errand_source;
    private String errand_distance;

    public String getArrive_time() {
        return arrive_time;
    }

    public void setArrive_time(String arrive_time) {
        this.arrive_time = arrive_time;
    }

    private String arrive_time;

    /**
     * The constructor sets countdown and nothing else, so every other field starts null.
     */
    public MainHomeListBean(long countdown) {
        this.countdown = countdown;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOrder_type() {
        return order_type;
    }

    public void setOrder_type(String order_type) {
        this.order_type = order_type;
    }

    public String getExpress_company() {
        return express_company;
    }

    public void setExpress_company(String express_company) {
        this.express_company = express_company;
    }

    /**
     * countdown is a long here, so values beyond the int range fit; NewOrderBean keeps its
     * countdown as an int.
     */
    public long getCountdown() {
        return countdown;
    }

    public void setCountdown(long countdown) {
        this.countdown = countdown;
    }

    public String getDeliver_name() {
        return deliver_name;
    }

    public void setDeliver_name(String deliver_name) {
        this.deliver_name = deliver_name;
    }

    public String getDeliver_address() {
        return deliver_address;
    }

    public void setDeliver_address(String deliver_address) {
        this.deliver_address = deliver_address;
    }

    public String getReceiver_name() {
        return receiver_name;
    }

    public void setReceiver_name(String receiver_name) {
        this.receiver_name = receiver_name;
    }

    public String getReceiver_address() {
        return receiver_address;
    }

    public void setReceiver_address(String receiver_address) {
        this.receiver_address = receiver_address;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    /**
     * is_order is kept as a string, so any check against it must compare text, not numbers.
     */
    public String getIs_order() {
        return is_order;
    }

    public void setIs_order(String is_order) {
        this.is_order = is_order;
    }

    public String getOrder_status() {
        return order_status;
    }

    public void setOrder_status(String order_status) {
        this.order_status = order_status;
    }

    public String getOrder_time() {
        return order_time;
    }

    public void setOrder_time(String order_time) {
        this.order_time = order_time;
    }

    public String getPick_time() {
        return pick_time;
    }

    public void setPick_time(String pick_time) {
        this.pick_time = pick_time;
    }

    public String getGoods_weight() {
        return goods_weight;
    }

    public void setGoods_weight(String goods_weight) {
        this.goods_weight = goods_weight;
    }

    public String getGoods_type() {
        return goods_type;
    }

    public void setGoods_type(String goods_type) {
        this.goods_type = goods_type;
    }

    /**
     * These fields are declared after the methods that use them; Java resolves them regardless of
     * order.
     */
    private long countdown;
    private String deliver_name;
    private String deliver_address;
    private String receiver_name;
    private String receiver_address;
    private String distance;
    private String is_order;
    private String order_status;
    private String order_time;
    private String pick_time;
    private String goods_weight;
    private String goods_type;
}
