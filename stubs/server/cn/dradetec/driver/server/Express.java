// Stand-in for the server's express (速递) pickup orders and for the express companies' label service (KDN) behind it:
// orders customers place, the dispatch message pushed to a courier, accepting an order, its detail, weighing and
// quoting it, the waybill the label service issues and the report that the waybill was printed. An order is
// finished once it is both paid and printed; it then joins the courier's history.
package cn.dradetec.driver.server;

import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import static cn.dradetec.driver.server.StubServer.map;

public final class Express {

    /** order_status: 0 waiting, 1 accepted, 2 quoted, 3 paid, 4 finished, 5 cancelled */
    private static final String WAITING = "0", ACCEPTED = "1", QUOTED = "2", PAID = "3", FINISHED = "4";
    private static final int NO_ORDER = 40004;
    private static final int TAKEN = 43002;
    private static final int WRONG_STATUS = 43003;
    private static final int BAD_WEIGHT = 40005;
    /** tariff: the first kilogram, then each kilogram begun */
    private static final double FIRST_KG = 10, EXTRA_KG = 5;

    private final StubServer server;
    private final Gson gson = new Gson();
    /** id -> the order, shaped as MainDetailBean */
    private final Map<String, Map<String, Object>> orders = new ConcurrentHashMap<>();
    /** id -> the courier who accepted it */
    private final Map<String, StubServer.Driver> couriers = new ConcurrentHashMap<>();

    Express(StubServer server) {
        this.server = server;
        // express and errand orders share the detail endpoint: an id that is no express order's is an errand's
        server.signedIn("home/orderDetail", (ex, d, f) -> orders.containsKey(f.get("order_id"))
                ? detail(d, find(f.get("order_id"))) : server.errands.detail(d, f));
        server.signedIn("home/receiveOrder", (ex, d, f) -> receive(d, f.get("order_id")));
        server.signedIn("home/checkprice", (ex, d, f) -> map("price", price(weight(f.get("weight")))));
        server.signedIn("home/offerPrice", (ex, d, f) -> offer(d, f));
        server.signedIn("home/printExpressKdn", (ex, d, f) -> waybill(held(d, f.get("order_id"))));
        server.signedIn("home/printCallBack", (ex, d, f) -> printed(d, f.get("order_id")));
    }

    /** a customer places a pickup order (sender, receiver, goods, express company as entered): answers its id */
    public synchronized String addOrder(Map<String, Object> placed) {
        String id = String.valueOf(9000 + orders.size() + 1);
        Map<String, Object> order = map("order_id", id);
        order.putAll(placed);
        order.put("order_number", "KD" + id);
        order.put("order_time", String.valueOf(System.currentTimeMillis() / 1000));
        order.put("order_status", WAITING);
        order.put("pay_status", 0);
        order.put("preshared_price", price(Double.parseDouble((String) placed.get("goods_weight"))));
        order.put("predict_price", "");
        order.put("weight", "");
        order.put("express_number", "");
        order.put("is_print", 0);
        order.put("pickCode", id.substring(id.length() - 4));
        orders.put(id, order);
        return id;
    }

    /** the custom message the server pushes when it dispatches this order to a courier (code 60005, a SendOrderBean) */
    public String dispatchMessage(String id, String mobile) {
        Map<String, Object> order = detail(server.driver(mobile), orders.get(id));
        Map<String, Object> data = map("id", id);
        data.put("source", 2);
        data.put("is_order", 0);
        for (String key : new String[]{"distance", "deliver_name", "deliver_address", "receiver_name",
                "receiver_address", "goods_type", "goods_weight", "express_company", "order_time"}) {
            data.put(key, order.get(key));
        }
        Map<String, Object> message = map("code", 60005);
        message.put("data", data);
        return gson.toJson(message);
    }

    /** the customer pays the quoted price */
    public synchronized void pay(String id) {
        Map<String, Object> order = orders.get(id);
        order.put("order_status", PAID);
        order.put("pay_status", 1);
        finishIfPrinted(order);
    }

    /** the order as the server keeps it */
    public Map<String, Object> order(String id) {
        return orders.get(id);
    }

    /** the order as a courier sees it: with the distance from the courier's last position to the sender */
    private static Map<String, Object> detail(StubServer.Driver driver, Map<String, Object> order) {
        Map<String, Object> detail = new LinkedHashMap<>(order);
        if (driver.lat != null) {
            double lat1 = Math.toRadians(Double.parseDouble(driver.lat));
            double lat2 = Math.toRadians(Double.parseDouble((String) order.get("start_node_lat")));
            double dLng = Math.toRadians(Double.parseDouble((String) order.get("start_node_lng"))
                    - Double.parseDouble(driver.lng));
            double km = 6371 * Math.acos(Math.min(1, Math.sin(lat1) * Math.sin(lat2)
                    + Math.cos(lat1) * Math.cos(lat2) * Math.cos(dLng)));
            detail.put("distance", String.format(Locale.US, "%.1fkm", km));
        }
        return detail;
    }

    private Map<String, Object> find(String id) throws StubServer.Reply {
        Map<String, Object> order = orders.get(id);
        if (order == null) {
            throw new StubServer.Reply(NO_ORDER, "订单不存在");
        }
        return order;
    }

    private synchronized Object receive(StubServer.Driver driver, String id) throws StubServer.Reply {
        Map<String, Object> order = find(id);
        if (!WAITING.equals(order.get("order_status"))) {
            throw new StubServer.Reply(TAKEN, "订单已被抢");
        }
        couriers.put(id, driver);
        order.put("order_status", ACCEPTED);
        return null;
    }

    private synchronized Object offer(StubServer.Driver driver, Map<String, String> form) throws StubServer.Reply {
        Map<String, Object> order = held(driver, form.get("order_id"));
        if (!ACCEPTED.equals(order.get("order_status")) && !QUOTED.equals(order.get("order_status"))) {
            throw new StubServer.Reply(WRONG_STATUS, "订单当前状态不能报价");
        }
        weight(form.get("weight"));
        order.put("order_status", QUOTED);
        order.put("predict_price", form.get("price"));
        order.put("preshared_price", form.get("price"));
        order.put("weight", form.get("weight"));
        return null;
    }

    /** the label service issues the waybill (once per order): its preview page and the fields printed on the label */
    private synchronized Object waybill(Map<String, Object> order) {
        String id = (String) order.get("order_id");
        Map<String, Object> label = map("LogisticCode", logisticCode(id));
        label.put("OrderCode", order.get("order_number"));
        label.put("MarkDestination", order.get("receiver_city") + " " + order.get("receiver_dist"));
        label.put("PackageName", order.get("receiver_city") + "集包");
        label.put("PackageCode", "J" + id);
        label.put("SortingCode", "S" + id);
        Map<String, Object> preview = map("order", label);
        preview.put("printTemplate", "<html><body><h3>" + order.get("express_company") + "</h3><p>运单号 "
                + label.get("LogisticCode") + "</p><p>收件人 " + order.get("receiver_name") + " "
                + order.get("receiver_address") + "</p><p>寄件人 " + order.get("deliver_name") + " "
                + order.get("deliver_address") + "</p></body></html>");
        return preview;
    }

    private synchronized Object printed(StubServer.Driver driver, String id) throws StubServer.Reply {
        Map<String, Object> order = held(driver, id);
        order.put("is_print", 1);
        order.put("express_number", logisticCode(id));
        finishIfPrinted(order);
        return null;
    }

    private void finishIfPrinted(Map<String, Object> order) {
        if (!PAID.equals(order.get("order_status")) || !order.get("is_print").equals(1)) {
            return;
        }
        order.put("order_status", FINISHED);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        Map<String, Object> entry = map("id", order.get("order_id"));
        entry.put("order_type", 0);
        for (String key : new String[]{"order_number", "express_company", "deliver_name", "deliver_address",
                "receiver_name", "receiver_address"}) {
            entry.put(key, order.get(key));
        }
        entry.put("order_time", format.format(new Date(Long.parseLong((String) order.get("order_time")) * 1000)));
        entry.put("complete_time", format.format(new Date()));
        couriers.get(order.get("order_id")).history.add(0, entry);
    }

    /** the order, if this driver accepted it */
    private Map<String, Object> held(StubServer.Driver driver, String id) throws StubServer.Reply {
        Map<String, Object> order = find(id);
        if (couriers.get(id) != driver) {
            throw new StubServer.Reply(NO_ORDER, "订单不存在");
        }
        return order;
    }

    private static String logisticCode(String id) {
        return "75" + String.format("%010d", Long.parseLong(id));
    }

    private static double weight(String weight) throws StubServer.Reply {
        try {
            double kg = Double.parseDouble(weight);
            if (kg > 0) {
                return kg;
            }
        } catch (NumberFormatException | NullPointerException e) {
            // answered below
        }
        throw new StubServer.Reply(BAD_WEIGHT, "重量不正确");
    }

    private static String price(double kg) {
        return String.format(Locale.US, "%.2f", FIRST_KG + EXTRA_KG * Math.max(0, Math.ceil(kg) - 1));
    }
}
