/*
 * Carries the data of one order as a mutable value object: private fields with one public getter
 * and setter each, and no constructor logic, validation or derived values. Fields mix int, double
 * and String types, so defaults and parsing differ from field to field. An instance from the
 * implicit no-argument constructor starts with 0 in every int field, 0.0 in order_distance and
 * null in every String field.
 */
package cn.dradetec.driver.model.bean;

public class SendOrderBean {

    /**
     * Primitive int fields read 0 until they are set. A 0 from a getter cannot be told apart from
     * a value that was never provided.
     */
    private int admin_id;
    private String appointment_time;
    /**
     * countdown and pick_time are plain ints, and no unit or range is enforced here. Negative
     * values are stored as given.
     */
    private int countdown;
    private String created_time;
    private String deliver_address;
    private String deliver_name;
    /**
     * Two distances are kept with different types: distance as text and order_distance as a
     * double. The class never converts one to the other, so the two can disagree.
     */
    private String distance;
    private String end_time;
    private String estimated_time;
    private String express_company;
    private String goods_type;
    private String goods_weight;
    private String id;
    /**
     * is_order is an int, not a boolean, so any zero or non-zero test is up to the caller. Values
     * other than 0 and 1 are stored unchanged.
     */
    private int is_order;
    private double order_distance;
    private int order_status;
    private String order_time;
    private int order_type;
    private int pick_time;
    /**
     * Prices are Strings, so any arithmetic needs parsing first, and null means the price was
     * never set.
     */
    private String predict_price;
    private String preshared_price;
    private String receiver_address;
    private String receiver_name;
    /**
     * Only the sending point has coordinates here, both as text. Unlike RunOrderDetailBean, this
     * class has no receiving coordinate pair.
     */
    private String send_lat;
    private String send_lng;
    private int source;


    public int getAdmin_id() {
        return admin_id;
    }

    public void setAdmin_id(int admin_id) {
        this.admin_id = admin_id;
    }

    public String getAppointment_time() {
        return appointment_time;
    }

    public void setAppointment_time(String appointment_time) {
        this.appointment_time = appointment_time;
    }

    public int getCountdown() {
        return countdown;
    }

    public void setCountdown(int countdown) {
        this.countdown = countdown;
    }

    public String getCreated_time() {
        return created_time;
    }

    public void setCreated_time(String created_time) {
        this.created_time = created_time;
    }

    public String getDeliver_address() {
        return deliver_address;
    }

    public void setDeliver_address(String deliver_address) {
        this.deliver_address = deliver_address;
    }

    public String getDeliver_name() {
        return deliver_name;
    }

    public void setDeliver_name(String deliver_name) {
        this.deliver_name = deliver_name;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public String getEstimated_time() {
        return estimated_time;
    }

    public void setEstimated_time(String estimated_time) {
        this.estimated_time = estimated_time;
    }

    public String getExpress_company() {
        return express_company;
    }

    public void setExpress_company(String express_company) {
        this.express_company = express_company;
    }

    public String getGoods_type() {
        return goods_type;
    }

    public void setGoods_type(String goods_type) {
        this.goods_type = goods_type;
    }

    public String getGoods_weight() {
        return goods_weight;
    }

    public void setGoods_weight(String goods_weight) {
        this.goods_weight = goods_weight;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getIs_order() {
        return is_order;
    }

    public void setIs_order(int is_order) {
        this.is_order = is_order;
    }

    public double getOrder_distance() {
        return order_distance;
    }

    /**
     * Stores the double exactly as given; NaN and negative values are not rejected.
     */
    public void setOrder_distance(double order_distance) {
        this.order_distance = order_distance;
    }

    public int getOrder_status() {
        return order_status;
    }

    public void setOrder_status(int order_status) {
        this.order_status = order_status;
    }

    public String getOrder_time() {
        return order_time;
    }

    public void setOrder_time(String order_time) {
        this.order_time = order_time;
    }

    public int getOrder_type() {
        return order_type;
    }

    public void setOrder_type(int order_type) {
        this.order_type = order_type;
    }

    public int getPick_time() {
        return pick_time;
    }

    public void setPick_time(int pick_time) {
        this.pick_time = pick_time;
    }

    public String getPredict_price() {
        return predict_price;
    }

    public void setPredict_price(String predict_price) {
        this.predict_price = predict_price;
    }

    public String getPreshared_price() {
        return preshared_price;
    }

    public void setPreshared_price(String preshared_price) {
        this.preshared_price = preshared_price;
    }

    public String getReceiver_address() {
        return receiver_address;
    }

    public void setReceiver_address(String receiver_address) {
        this.receiver_address = receiver_address;
    }

    public String getReceiver_name() {
        return receiver_name;
    }

    public void setReceiver_name(String receiver_name) {
        this.receiver_name = receiver_name;
    }

    public String getSend_lat() {
        return send_lat;
    }

    public void setSend_lat(String send_lat) {
        this.send_lat = send_lat;
    }

    public String getSend_lng() {
        return send_lng;
    }

    public void setSend_lng(String send_lng) {
        this.send_lng = send_lng;
    }

    public int getSource() {
        return source;
    }

    /**
     * source is an int code with no checked set of values, so any int is accepted.
     */
    public void setSource(int source) {
        this.source = source;
    }


}
