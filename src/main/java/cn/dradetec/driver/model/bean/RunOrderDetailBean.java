/*
 * Holds the detail of one errand order as returned by HttpHelper.fetchRunOrderDetail: private
 * fields with a public getter and setter each, plus the nested GoodsBean for the goods lines.
 * Every value is kept as a String, including distances, coordinates and statuses, so callers parse
 * or compare text themselves. Nothing is validated or derived. A getter returns exactly what was
 * last stored, and null if nothing was.
 */
package cn.dradetec.driver.model.bean;

import java.util.List;

/**
 * 跑腿订单详情
 */
public class RunOrderDetailBean {

    /**
     * Field names are snake_case and the accessors mirror them exactly (order_no is read by
     * getOrder_no). Any code that fills or reads this object by name depends on that spelling, so
     * rename fields and accessors with care.
     */
    private String id;
    private String order_distance;
    private String order_time;
    private String order_status;
    private String deliver_status;
    private String remark;
    private String delivery_time;
    private String driver_rate;
    /**
     * Coordinates are held as text, one pair for the sending point and one for the receiving
     * point. Parse them before any distance or map use, and expect null for a pair that was never
     * set.
     */
    private String send_lng;
    private String send_lat;
    private String receive_lng;
    private String receive_lat;
    private String deliver_name;
    private String deliver_address;
    private String order_no;
    private String receiver_name;
    private String receiver_address;
    /**
     * Three separate distance values are kept here: order_distance, distance and driver_distance.
     * The class never relates or recomputes them, so each one is only what was stored.
     */
    private String distance;
    /**
     * pick_code is stored as text, so any leading zeros are kept. Compare it as a string, not as a
     * number.
     */
    private String pick_code;
    private String arrive_image;
    private String pick_image;
    private String receive_mobile;
    private String deliver_mobile;
    private String driver_distance;
    /**
     * May be null rather than empty when no goods were set, so check it before iterating.
     */
    private List<GoodsBean> goods;
    private String delivery_spec;

    public String getOrder_no() {
        return order_no;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }

    public String getPick_code() {
        return pick_code;
    }

    public void setPick_code(String pick_code) {
        this.pick_code = pick_code;
    }

    public String getDeliver_mobile() {
        return deliver_mobile;
    }

    public void setDeliver_mobile(String deliver_mobile) {
        this.deliver_mobile = deliver_mobile;
    }

    public String getReceive_mobile() {
        return receive_mobile;
    }

    public String getDelivery_spec() {
        return delivery_spec;
    }

    public void setDelivery_spec(String delivery_spec) {
        this.delivery_spec = delivery_spec;
    }

    public void setReceive_mobile(String receive_mobile) {
        this.receive_mobile = receive_mobile;
    }

    public String getDriver_distance() {
        return driver_distance;
    }

    public void setDriver_distance(String driver_distance) {
        this.driver_distance = driver_distance;
    }

    public String getArrive_image() {
        return arrive_image;
    }

    public void setArrive_image(String arrive_image) {
        this.arrive_image = arrive_image;
    }

    public String getPick_image() {
        return pick_image;
    }

    public void setPick_image(String pick_image) {
        this.pick_image = pick_image;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOrder_distance() {
        return order_distance;
    }

    public void setOrder_distance(String order_distance) {
        this.order_distance = order_distance;
    }

    public String getOrder_time() {
        return order_time;
    }

    public void setOrder_time(String order_time) {
        this.order_time = order_time;
    }

    public String getOrder_status() {
        return order_status;
    }

    public void setOrder_status(String order_status) {
        this.order_status = order_status;
    }

    public String getDeliver_status() {
        return deliver_status;
    }

    public void setDeliver_status(String deliver_status) {
        this.deliver_status = deliver_status;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getDelivery_time() {
        return delivery_time;
    }

    public void setDelivery_time(String delivery_time) {
        this.delivery_time = delivery_time;
    }

    public String getDriver_rate() {
        return driver_rate;
    }

    public void setDriver_rate(String driver_rate) {
        this.driver_rate = driver_rate;
    }

    public String getSend_lng() {
        return send_lng;
    }

    public void setSend_lng(String send_lng) {
        this.send_lng = send_lng;
    }

    public String getSend_lat() {
        return send_lat;
    }

    public void setSend_lat(String send_lat) {
        this.send_lat = send_lat;
    }

    public String getReceive_lng() {
        return receive_lng;
    }

    public void setReceive_lng(String receive_lng) {
        this.receive_lng = receive_lng;
    }

    public String getReceive_lat() {
        return receive_lat;
    }

    public void setReceive_lat(String receive_lat) {
        this.receive_lat = receive_lat;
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
     * Returns the stored list itself, not a copy, so changes made through it are seen by every
     * holder of this bean.
     */
    public List<GoodsBean> getGoods() {
        return goods;
    }

    /**
     * Keeps the caller's list reference, so later changes to that list show up here.
     */
    public void setGoods(List<GoodsBean> goods) {
        this.goods = goods;
    }

    /**
     * One goods line of the order: a name and a quantity, both as text. total_num must be parsed
     * before it can be used as a number.
     */
    public static class GoodsBean {

        private String goods_name;
        private String total_num;

        public String getGoods_name() {
            return goods_name;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public String getTotal_num() {
            return total_num;
        }

        public void setTotal_num(String total_num) {
            this.total_num = total_num;
        }
    }
}
