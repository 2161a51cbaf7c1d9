// Stand-in for the server's designated-driver (代驾) orders, behind the driverorder/ and Driverorderoperation/
// endpoints: the orders customers booked wait near their start point; a driver grabs one and reports each step of the
// trip (set off, arrived at the start point, service started, service ended), which moves the order's status on; the
// driver or the customer may cancel before the service starts. The fare of a finished order is computed from what the
// trip reported: the distance from where the driver reported arrival to the position the driver last reported when
// the service ended, the minutes waited after arrival and the minutes of service.
package cn.dradetec.driver.server;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.stream.Collectors;

import static cn.dradetec.driver.server.StubServer.km;
import static cn.dradetec.driver.server.StubServer.map;

public class DriverOrders {

    /** the fare rules (yuan); the waiting ones as the app's notice to the driver states them */
    private static final double START_FEE = 20;
    private static final double START_KM = 3;
    private static final double FEE_PER_KM = 3;
    private static final double FEE_PER_MINUTE = 0.5;
    private static final int FREE_WAIT_MINUTES = 10;
    private static final double WAIT_FEE_PER_MINUTE = 1;
    private static final double INSURANCE_FEE = 2;
    private static final double AGENT_SHARE = 0.1;
    /** paid to the driver when the customer cancels while the driver waits at the start point */
    private static final double CANCEL_FEE = 10;
    /** seconds a driver has to set off after grabbing, before the app cancels by itself */
    private static final int SET_OFF_SECONDS = 120;
    /** how far from the driver a waiting order is offered (km) */
    private static final double NEARBY_KM = 10;
    private static final int PAGE_SIZE = 10;
    /** speeds the time estimates assume (km/h): to the start point by e-bike, the trip by car */
    private static final double CYCLING_KMH = 15;
    private static final double DRIVING_KMH = 30;
    private static final String CHARGE_RULE_URL = "https://client.example/#/driver-charge-rule?type=valet";

    /** statuses: in progress, to pay, cancelled (paying is the customer's part); sub-statuses: the step an order is at */
    private static final int IN_PROGRESS = 10, TO_PAY = 20, CANCELLED = 40;
    private static final int WAITING = 101, HEADING_TO_START = 102, AT_START = 103, DRIVING = 104, GRABBED = 105,
            UNPAID = 201, CANCELLED_WITH_FEE = 202, CANCELLED_NO_FEE = 400;
    /** cancel_type: by the customer, by the driver */
    private static final String BY_CUSTOMER = "1", BY_DRIVER = "2";

    private static class Order {
        final int id;
        final String customerMobile;
        final String origin;
        final double originLat, originLng;
        final String destination;
        final double destinationLat, destinationLng;
        StubServer.Driver driver;
        int status = IN_PROGRESS;
        int subStatus = WAITING;
        String cancelType = "";
        long lastTime, grabbedAt, arrivedAt, startedAt;
        double startLat, startLng, endLat, endLng;
        long traceId;
        Map<String, Object> priceInfo;

        Order(int id, String customerMobile, String origin, double originLat, double originLng, String destination,
              double destinationLat, double destinationLng) {
            this.id = id;
            this.customerMobile = customerMobile;
            this.origin = origin;
            this.originLat = originLat;
            this.originLng = originLng;
            this.destination = destination;
            this.destinationLat = destinationLat;
            this.destinationLng = destinationLng;
        }
    }

    private final List<Order> orders = new ArrayList<>();
    /** how far the stand-in's clock runs ahead of the real one (ms), moved on by tests */
    private long clockOffset;
    private long lastTraceId = 700000;

    DriverOrders(StubServer server) {
        server.signedIn("driverorder/driverOrderList", (ex, d, f) -> list(d, f));
        server.signedIn("driverorder/pollingOrder", (ex, d, f) -> polling(held(d, f.get("id"))));
        server.signedIn("driverorder/orderInfo", (ex, d, f) -> info(held(d, f.get("id"))));
        server.signedIn("personal/getChargeRuleUrl", (ex, d, f) -> map("url", CHARGE_RULE_URL));
        server.signedIn("Driverorderoperation/orderGrabbing",
                (ex, d, f) -> grab(d, f.get("order_id"), f.get("lat"), f.get("lng")));
        server.signedIn("Driverorderoperation/gotoStartoint", (ex, d, f) -> {
            step(d, f, GRABBED, HEADING_TO_START);
            return null;
        });
        server.signedIn("Driverorderoperation/arriveStartoint", (ex, d, f) -> {
            Order order = step(d, f, HEADING_TO_START, AT_START);
            order.arrivedAt = now();
            order.startLat = Double.parseDouble(f.get("lat"));
            order.startLng = Double.parseDouble(f.get("lng"));
            return null;
        });
        server.signedIn("Driverorderoperation/startService", (ex, d, f) -> {
            Order order = step(d, f, AT_START, DRIVING);
            order.startedAt = now();
            order.traceId = ++lastTraceId;
            return map("trace_id", String.valueOf(order.traceId));
        });
        server.signedIn("Driverorderoperation/endService", (ex, d, f) -> {
            Order order = step(d, f, DRIVING, UNPAID);
            order.status = TO_PAY;
            order.endLat = Double.parseDouble(d.lat);
            order.endLng = Double.parseDouble(d.lng);
            order.priceInfo = fare(order);
            // the end of the service stands for the customer's payment
            server.wallet.earn(d.mobile, 4, order.id, Double.parseDouble((String) order.priceInfo.get("driver_fee")),
                    "代驾订单收入");
            return null;
        });
        server.signedIn("Driverorderoperation/cancelOrder", (ex, d, f) -> {
            Order order = held(d, f.get("order_id"));
            if (order.subStatus != GRABBED && order.subStatus != HEADING_TO_START && order.subStatus != AT_START) {
                throw new StubServer.Reply(40012, "订单当前状态不能取消");
            }
            cancel(order, BY_DRIVER, CANCELLED_NO_FEE);
            return null;
        });
    }

    /** a customer books a trip: it waits for a driver near its start point; answers the order's id */
    public synchronized String addOrder(String customerMobile, String origin, double originLat, double originLng,
                                        String destination, double destinationLat, double destinationLng) {
        Order order = new Order(orders.size() + 1, customerMobile, origin, originLat, originLng, destination,
                destinationLat, destinationLng);
        order.lastTime = now();
        orders.add(order);
        return String.valueOf(order.id);
    }

    /** a driver of another account, on another phone, grabs the order from its start point */
    public synchronized void takenByAnotherDriver(String id) throws StubServer.Reply {
        Order order = find(id);
        grab(new StubServer.Driver(0, ""), id, String.valueOf(order.originLat), String.valueOf(order.originLng));
    }

    /** the customer cancels: with a fee for the driver who already waits at the start point, else without */
    public synchronized void cancelByCustomer(String id) {
        Order order = orders.get(Integer.parseInt(id) - 1);
        if (order.status != IN_PROGRESS || order.subStatus == DRIVING) {
            throw new IllegalStateException("order " + id + " can no longer be cancelled");
        }
        cancel(order, BY_CUSTOMER, order.subStatus == AT_START ? CANCELLED_WITH_FEE : CANCELLED_NO_FEE);
    }

    /** the order's sub-status, the step it is at */
    public synchronized int subStatus(String id) {
        return orders.get(Integer.parseInt(id) - 1).subStatus;
    }

    /** the stand-in's clock moves on by these minutes, as time passes in a trip */
    public synchronized void passMinutes(int minutes) {
        clockOffset += minutes * 60_000L;
    }

    private long now() {
        return System.currentTimeMillis() + clockOffset;
    }

    private synchronized List<Map<String, Object>> list(StubServer.Driver d, Map<String, String> form) {
        double lat = Double.parseDouble(form.get("lat"));
        double lng = Double.parseDouble(form.get("lng"));
        List<Order> found;
        if ("10".equals(form.get("status"))) {
            found = orders.stream()
                    .filter(o -> o.subStatus == WAITING && km(lat, lng, o.originLat, o.originLng) <= NEARBY_KM)
                    .sorted(Comparator.comparingDouble(o -> km(lat, lng, o.originLat, o.originLng)))
                    .collect(Collectors.toList());
        } else {
            boolean inProgress = "20".equals(form.get("status"));
            found = orders.stream()
                    .filter(o -> o.driver == d && (o.status == IN_PROGRESS) == inProgress)
                    .sorted(Comparator.comparingLong((Order o) -> o.lastTime).reversed())
                    .collect(Collectors.toList());
        }
        int from = (Integer.parseInt(form.get("page")) - 1) * PAGE_SIZE;
        List<Map<String, Object>> list = new ArrayList<>();
        for (Order o : found.subList(Math.min(from, found.size()), Math.min(from + PAGE_SIZE, found.size()))) {
            Map<String, Object> item = place(o);
            item.put("origin_distance", decimal(km(lat, lng, o.originLat, o.originLng)));
            item.put("destination_distance", decimal(tripKm(o)));
            item.put("estimate_price", decimal(estimate(o)));
            list.add(item);
        }
        return list;
    }

    private synchronized Map<String, Object> grab(StubServer.Driver d, String id, String lat, String lng)
            throws StubServer.Reply {
        Order order = find(id);
        if (order.subStatus != WAITING) {
            throw new StubServer.Reply(40011, "订单已被抢走");
        }
        order.driver = d;
        d.lat = lat;
        d.lng = lng;
        order.subStatus = GRABBED;
        order.grabbedAt = now();
        order.lastTime = order.grabbedAt;
        return map("id", String.valueOf(order.id));
    }

    /** the driver reports a step: the order must be this driver's and at the step before */
    private synchronized Order step(StubServer.Driver d, Map<String, String> form, int from, int to)
            throws StubServer.Reply {
        Order order = held(d, form.get("order_id"));
        if (order.subStatus != from) {
            throw new StubServer.Reply(40012, "订单状态已变更");
        }
        order.subStatus = to;
        order.lastTime = now();
        return order;
    }

    private void cancel(Order order, String by, int subStatus) {
        order.status = CANCELLED;
        order.subStatus = subStatus;
        order.cancelType = by;
        order.lastTime = now();
        if (subStatus == CANCELLED_WITH_FEE) {
            order.priceInfo = shares(CANCEL_FEE, 0);
            order.priceInfo.put("cancel_fee", decimal(CANCEL_FEE));
        }
    }

    private Order find(String id) throws StubServer.Reply {
        int index = id == null || !id.matches("\\d+") ? -1 : Integer.parseInt(id) - 1;
        if (index < 0 || index >= orders.size()) {
            throw new StubServer.Reply(40010, "订单不存在");
        }
        return orders.get(index);
    }

    private synchronized Order held(StubServer.Driver d, String id) throws StubServer.Reply {
        Order order = find(id);
        if (order.driver != d) {
            throw new StubServer.Reply(40010, "订单不存在");
        }
        return order;
    }

    /** the live state of a trip, shaped as DriverOrderDetailPollingBean */
    private synchronized Map<String, Object> polling(Order o) {
        Map<String, Object> data = place(o);
        double driverLat = Double.parseDouble(o.driver.lat), driverLng = Double.parseDouble(o.driver.lng);
        double toStart = km(driverLat, driverLng, o.originLat, o.originLng);
        double remain = km(driverLat, driverLng, o.destinationLat, o.destinationLng);
        data.put("estimate_price", decimal(estimate(o)));
        data.put("distance", decimal(toStart));
        data.put("cycling_distance", decimal(toStart));
        data.put("driving_distance", decimal(tripKm(o)));
        data.put("total_distance", decimal(tripKm(o)));
        data.put("remain_distance", decimal(remain));
        data.put("duration", String.valueOf(o.subStatus == DRIVING
                ? minutes(remain, DRIVING_KMH) : minutes(toStart, CYCLING_KMH)));
        data.put("estimate_arrived_time", String.valueOf((now() / 60_000 + minutes(toStart, CYCLING_KMH)) * 60));
        data.put("remaining_time", String.valueOf(Math.max(0, SET_OFF_SECONDS - (now() - o.grabbedAt) / 1000)));
        if (o.arrivedAt > 0) {
            int waited = waitMinutes(o);
            data.put("wait_time", String.valueOf(waited));
            data.put("wait_fee", decimal(waitFee(waited)));
        }
        Map<String, Object> user = customer(o);
        user.put("submit_mobile", o.customerMobile);
        user.put("valet_num",
                String.valueOf(orders.stream().filter(x -> x.customerMobile.equals(o.customerMobile)).count()));
        data.put("user_info", user);
        List<Map<String, Object>> steps = new ArrayList<>();
        steps.add(map("polyline", o.originLng + "," + o.originLat + ";" + o.destinationLng + "," + o.destinationLat));
        data.put("steps", steps);
        return data;
    }

    /** a finished or cancelled order, shaped as DriverOrderDetailBean */
    private synchronized Map<String, Object> info(Order o) {
        Map<String, Object> data = place(o);
        data.put("cancel_type", o.cancelType);
        Map<String, Object> steps = map("startPoint", map("location", o.originLng + "," + o.originLat));
        steps.put("points", new ArrayList<>());
        steps.put("endPoint", map("location", o.destinationLng + "," + o.destinationLat));
        data.put("steps", steps);
        Map<String, Object> user = customer(o);
        // the finished view dials the number it shows
        user.put("mobile", o.customerMobile);
        data.put("user_info", user);
        data.put("price_info", o.priceInfo);
        return data;
    }

    private static Map<String, Object> place(Order o) {
        Map<String, Object> data = map("id", String.valueOf(o.id));
        data.put("status", String.valueOf(o.status));
        data.put("sub_status", String.valueOf(o.subStatus));
        data.put("origin", o.origin);
        data.put("origin_lat", String.valueOf(o.originLat));
        data.put("origin_lng", String.valueOf(o.originLng));
        data.put("destination", o.destination);
        data.put("destination_lat", String.valueOf(o.destinationLat));
        data.put("destination_lng", String.valueOf(o.destinationLng));
        data.put("last_time", String.valueOf(o.lastTime / 1000));
        return data;
    }

    private static Map<String, Object> customer(Order o) {
        Map<String, Object> user = map("avatar", "");
        user.put("name", "客人" + o.customerMobile.substring(7));
        user.put("mobile", o.customerMobile.substring(0, 3) + "****" + o.customerMobile.substring(7));
        return user;
    }

    /** the fare of a finished trip, from what the trip reported */
    private Map<String, Object> fare(Order o) {
        double km = km(o.startLat, o.startLng, o.endLat, o.endLng);
        double mileage = Math.max(0, km - START_KM) * FEE_PER_KM;
        double duration = (int) ((now() - o.startedAt) / 60_000) * FEE_PER_MINUTE;
        double waiting = waitFee(waitMinutes(o));
        Map<String, Object> price = shares(START_FEE + mileage + duration + waiting, INSURANCE_FEE);
        price.put("start_fee", decimal(START_FEE));
        price.put("mileage_fee", decimal(mileage));
        price.put("duration_fee", decimal(duration));
        price.put("waiting_fee", decimal(waiting));
        return price;
    }

    /** what the customer pays, and how it is shared: insurance, the agent's share, the driver's */
    private static Map<String, Object> shares(double fees, double insurance) {
        double agent = Math.round(fees * AGENT_SHARE * 100) / 100.0;
        Map<String, Object> price = map("total_fee", decimal(fees + insurance));
        price.put("insurance_fee", decimal(insurance));
        price.put("agent_fee", decimal(agent));
        price.put("driver_fee", decimal(fees - agent));
        return price;
    }

    private double estimate(Order o) {
        return START_FEE + Math.max(0, tripKm(o) - START_KM) * FEE_PER_KM + INSURANCE_FEE;
    }

    private int waitMinutes(Order o) {
        return (int) (((o.startedAt > 0 ? o.startedAt : now()) - o.arrivedAt) / 60_000);
    }

    private static double waitFee(int minutes) {
        return Math.max(0, minutes - FREE_WAIT_MINUTES) * WAIT_FEE_PER_MINUTE;
    }

    private static double tripKm(Order o) {
        return km(o.originLat, o.originLng, o.destinationLat, o.destinationLng);
    }

    private static long minutes(double km, double kmh) {
        return Math.round(km / kmh * 60);
    }

    private static String decimal(double value) {
        return String.format(Locale.ROOT, "%.2f", value);
    }
}
