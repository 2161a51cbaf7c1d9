/*
 * Describes one run order for a list whose rows come in several kinds. It implements
 * MultiItemEntity from BaseRecyclerViewAdapterHelper, whose getItemType selects the row layout.
 * The type is deliver_status parsed as an integer, so a deliver_status of "30" gives item type 30,
 * the same number as WAIT_SEND_GOODS. All other members are string fields with plain accessors
 * that store and return values unchanged.
 */
package cn.dradetec.driver.model.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class RunOrderBean implements MultiItemEntity {
    /**
     * The five constants run from 10 to 50 in steps of 10. This class ties them to no field, so
     * matching them against getItemType depends on deliver_status holding the same numbers.
     */
    public static final int WAIT_ORDER = 10;//待接单
    public static final int WAIT_GET_GOODS = 20;//待取货
    public static final int WAIT_SEND_GOODS = 30;//待送货
    public static final int COMPLETE_ORDER = 40;//已完成
    public static final int CANCELED_ORDER = 50;//已取消
    private String id;
    private String order_no;
    private String order_distance;
    private String order_time;
    /**
     * order_status and deliver_status are both strings. Only deliver_status feeds getItemType, so
     * changing order_status never changes the row type.
     */
    private String order_status;
    private String deliver_status;
    /**
     * deliver_status_text is stored separately and is not derived from deliver_status here, so the
     * two can differ if only one is set.
     */
    private String deliver_status_text;

    public String getDeliver_status_text() {
        return deliver_status_text;
    }

    public void setDeliver_status_text(String deliver_status_text) {
        this.deliver_status_text = deliver_status_text;
    }

    /**
     * Parses deliver_status with Integer.parseInt on every call; for example, "20" gives 20, equal
     * to WAIT_GET_GOODS. The status must be a decimal integer string. Null, empty or text such as
     * "20a" makes parseInt throw NumberFormatException, so deliver_status must be set before the
     * adapter asks for the type.
     */
    @Override
    public int getItemType() {
        return Integer.parseInt(getDeliver_status());
    }

    public String getDriver_distance() {
        return driver_distance;
    }

    public void setDriver_distance(String driver_distance) {
        this.driver_distance = driver_distance;
    }

    /**
     * The times, rates, distances and prices below are all kept as strings. Any arithmetic needs
     * parsing by the caller, and unset fields read as null.
     */
    private String remark;
    private String delivery_time;
    private String driver_rate;
    /**
     * driver_distance, order_distance and distance are three independent fields; none is computed
     * from another.
     */
    private String driver_distance;
    private String deliver_name;
    private String deliver_address;
    private String receiver_name;
    private String receiver_phone;
    private String receiver_address;
    private String preshared_price;//现价
    private String delivery_spec;
    private String distance;

    public String getAfter_sales_status() {
        return after_sales_status;
    }

    public void setAfter_sales_status(String after_sales_status) {
        this.after_sales_status = after_sales_status;
    }

    /**
     * after_sales_status is plain text with no link to the status constants above.
     */
    private String after_sales_status;
    private String arrive_time;
    private String actual_delivery_time;

    public String getDelivery_spec() {
        return delivery_spec;
    }

    public void setDelivery_spec(String delivery_spec) {
        this.delivery_spec = delivery_spec;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPick_code() {
        return pick_code;
    }

    public void setPick_code(String pick_code) {
        this.pick_code = pick_code;
    }

    /**
     * pick_code is declared between accessors; where a field sits in the class body does not
     * affect access to it.
     */
    private String pick_code;

    public String getOrder_no() {
        return order_no;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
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

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    /**
     * pay_time and createtime are unparsed text. createtime has no underscore, so its accessors
     * are getCreatetime and setCreatetime.
     */
    private String pay_time;
    private String createtime;

    public String getPay_time() {
        return pay_time;
    }

    public void setPay_time(String pay_time) {
        this.pay_time = pay_time;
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

    public String getReceiver_phone() {
        return receiver_phone;
    }

    public void setReceiver_phone(String receiver_phone) {
        this.receiver_phone = receiver_phone;
    }

    public String getReceiver_address() {
        return receiver_address;
    }

    public void setReceiver_address(String receiver_address) {
        this.receiver_address = receiver_address;
    }

    public String getPreshared_price() {
        return preshared_price;
    }

    public void setPreshared_price(String preshared_price) {
        this.preshared_price = preshared_price;
    }

    public String getArrive_time() {
        return arrive_time;
    }

    public void setArrive_time(String arrive_time) {
        this.arrive_time = arrive_time;
    }

    /**
     * getItemType calls this getter. It returns the raw string, so any other caller that needs the
     * number must parse it the same way.
     */
    public String getDeliver_status() {
        return deliver_status;
    }

    public void setDeliver_status(String deliver_status) {
        this.deliver_status = deliver_status;
    }

    public String getActual_delivery_time() {
        return actual_delivery_time;
    }

    public void setActual_delivery_time(String actual_delivery_time) {
        this.actual_delivery_time = actual_delivery_time;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

}
