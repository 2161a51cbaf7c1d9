/*
 * Collects the details of one order in a single mutable object: both parties and their phones,
 * start and end coordinates, addresses, goods, timing, prices, and payment and print flags. Every
 * member is a private field with a plain getter and setter that store and return the value
 * unchanged. Fields are declared in several places between the accessors, which Java allows, and
 * each is reached only through its own pair.
 */
package cn.dradetec.driver.model.bean;

public class MainDetailBean {

    /**
     * String fields hold text exactly as set, so any arithmetic on values such as weight or
     * predict_price needs parsing by the caller. An unset String field reads as null.
     */
    private String order_id;
    private String order_number;
    private String deliver_name;
    private String deliver_mobile;
    private String receiver_name;
    private String receiver_mobile;
    /**
     * Coordinates are four separate strings, not numbers. A caller building a position must parse
     * both the lat and the lng of the same node and handle null for either.
     */
    private String start_node_lat;
    private String start_node_lng;
    private String end_node_lat;
    private String end_node_lng;
    /**
     * weight and goods_weight are separate fields with separate accessors; setting one does not
     * change the other.
     */
    private String weight;
    private String deliver_address;
    private String receiver_address;
    private String express_company;
    private String order_time;
    private String goods_weight;
    private String goods_type;
    private String remark;
    private String appointment_time;
    private String order_status;
    private String predict_price;

    /**
     * Reads estimated_time, which is declared further down; a field's place in the class body does
     * not affect access from methods.
     */
    public String getEstimated_time() {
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

    private String estimated_time;
    private String preshared_price;

    /**
     * pay_status is a primitive int, so an unset value reads as 0 and cannot be told apart from an
     * explicit 0.
     */
    public int getPay_status() {
        return pay_status;
    }

    public void setPay_status(int pay_status) {
        this.pay_status = pay_status;
    }

    private int pay_status;

    /**
     * express_type follows the same rule as pay_status and reads 0 when never set.
     */
    public int getExpress_type() {
        return express_type;
    }

    public void setExpress_type(int express_type) {
        this.express_type = express_type;
    }

    private int express_type;
    /**
     * is_print is also a primitive int, so it defaults to 0 until setIs_print is called.
     */
    private int is_print;

    public int getIs_print() {
        return is_print;
    }

    public void setIs_print(int is_print) {
        this.is_print = is_print;
    }

    public String getReceiver_province() {
        return receiver_province;
    }

    public void setReceiver_province(String receiver_province) {
        this.receiver_province = receiver_province;
    }

    public String getReceiver_city() {
        return receiver_city;
    }

    public void setReceiver_city(String receiver_city) {
        this.receiver_city = receiver_city;
    }

    public String getReceiver_dist() {
        return receiver_dist;
    }

    public void setReceiver_dist(String receiver_dist) {
        this.receiver_dist = receiver_dist;
    }

    /**
     * These accessors sit apart from the other receiver accessors but read and write the
     * receiver_mobile field declared near the top.
     */
    public String getReceiver_mobile() {
        return receiver_mobile;
    }

    public void setReceiver_mobile(String receiver_mobile) {
        this.receiver_mobile = receiver_mobile;
    }

    /**
     * The receiver's province, city and district are stored apart from receiver_address; nothing
     * here combines them into one string.
     */
    private String receiver_province;
    private String receiver_city;
    private String receiver_dist;

    public String getExpress_number() {
        return express_number;
    }

    public void setExpress_number(String express_number) {
        this.express_number = express_number;
    }

    private String express_number;

    /**
     * The boolean getter is named isIs_pack, which is the is prefix added to the field name
     * is_pack. It returns false until setIs_pack(true) is called.
     */
    public boolean isIs_pack() {
        return is_pack;
    }

    public void setIs_pack(boolean is_pack) {
        this.is_pack = is_pack;
    }

    private boolean is_pack;

    public String getPickCode() {
        return pickCode;
    }

    public void setPickCode(String pickCode) {
        this.pickCode = pickCode;
    }

    /**
     * pickCode is camel case, unlike the snake_case fields around it, so its accessors are
     * getPickCode and setPickCode.
     */
    private String pickCode;

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getDeliver_name() {
        return deliver_name;
    }

    public void setDeliver_name(String deliver_name) {
        this.deliver_name = deliver_name;
    }

    public String getDeliver_mobile() {
        return deliver_mobile;
    }

    public void setDeliver_mobile(String deliver_mobile) {
        this.deliver_mobile = deliver_mobile;
    }

    public String getReceiver_name() {
        return receiver_name;
    }

    public void setReceiver_name(String receiver_name) {
        this.receiver_name = receiver_name;
    }

    public String getStart_node_lat() {
        return start_node_lat;
    }

    public void setStart_node_lat(String start_node_lat) {
        this.start_node_lat = start_node_lat;
    }

    public String getStart_node_lng() {
        return start_node_lng;
    }

    public void setStart_node_lng(String start_node_lng) {
        this.start_node_lng = start_node_lng;
    }

    public String getEnd_node_lat() {
        return end_node_lat;
    }

    public void setEnd_node_lat(String end_node_lat) {
        this.end_node_lat = end_node_lat;
    }

    public String getEnd_node_lng() {
        return end_node_lng;
    }

    public void setEnd_node_lng(String end_node_lng) {
        this.end_node_lng = end_node_lng;
    }

    public String getDeliver_address() {
        return deliver_address;
    }

    public void setDeliver_address(String deliver_address) {
        this.deliver_address = deliver_address;
    }

    public String getReceiver_address() {
        return receiver_address;
    }

    public void setReceiver_address(String receiver_address) {
        this.receiver_address = receiver_address;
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

    public String getExpress_company() {
        return express_company;
    }

    public void setExpress_company(String express_company) {
        this.express_company = express_company;
    }

    public String getOrder_time() {
        return order_time;
    }

    public void setOrder_time(String order_time) {
        this.order_time = order_time;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getOrder_number() {
        return order_number;
    }

    public void setOrder_number(String order_number) {
        this.order_number = order_number;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getOrder_status() {
        return order_status;
    }

    public void setOrder_status(String order_status) {
        this.order_status = order_status;
    }

    public String getAppointment_time() {
        return appointment_time;
    }

    public void setAppointment_time(String appointment_time) {
        this.appointment_time = appointment_time;
    }

    public String getPredict_price() {
        return predict_price;
    }

    public void setPredict_price(String predict_price) {
        this.predict_price = predict_price;
    }

    /**
     * distance is a string like the other measured values and is not computed from the stored
     * coordinates.
     */
    private String distance;

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getPick_time() {
        return pick_time;
    }

    public void setPick_time(String pick_time) {
        this.pick_time = pick_time;
    }

    /**
     * Like the other time fields, pick_time is stored as unparsed text.
     */
    private String pick_time;
}
