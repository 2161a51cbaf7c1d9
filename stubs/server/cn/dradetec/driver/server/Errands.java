// Stand-in for the server's errand (跑腿) orders: the waiting list, grabbing, pick-up and delivery, and the driver's
// duty status; it starts with the waiting orders of errands.json beside it. It also stands in for the image service the
// app uploads its pick-up and delivery photos to (a host of its own, outside the BaseResponse envelope), on 127.0.0.1;
// it also hands out the images the profile keeps.
package cn.dradetec.driver.server;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Collectors;

public class Errands {

    static final int WAITING = 10;
    static final int TO_PICK_UP = 20;
    static final int DELIVERING = 30;
    static final int DONE = 40;
    static final int CANCELLED = 50;
    static final int TAKEN = 43002;
    static final int LOW_BALANCE = 48003;
    static final int WRONG_STATUS = 43003;
    private static final String SEED = "stubs/server/cn/dradetec/driver/server/errands.json";

    /** an errand order; the seed file and the tests give the first fields */
    static class Errand {
        String deliver_name;
        String deliver_address;
        String deliver_mobile;
        double send_lat;
        double send_lng;
        String receiver_name;
        String receive_mobile;
        String receiver_address;
        double receive_lat;
        double receive_lng;
        String driver_rate;
        String delivery_spec;
        String remark;
        String source;
        int minutes_ago;
        int minutes_left;
        List<Map<String, Object>> goods = new ArrayList<>();

        String id;
        String order_no;
        String pick_code;
        long order_time;
        long finish_time;
        int status = WAITING;
        /** the driver who grabbed it */
        int driverId;
        String pick_image = "";
        String arrive_image = "";
    }

    private final StubServer server;
    private final HttpServer images;
    private final Map<String, Errand> orders = new ConcurrentHashMap<>();
    /** the image service's files: path -> bytes */
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();
    /** the paths of the files it has handed out */
    private final Set<String> served = ConcurrentHashMap.newKeySet();

    Errands(StubServer server) {
        this.server = server;
        try (Reader seed = Files.newBufferedReader(Paths.get(SEED), StandardCharsets.UTF_8)) {
            List<Errand> list = new Gson().fromJson(seed, new TypeToken<List<Errand>>() { }.getType());
            list.forEach(this::add);
            images = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        images.createContext("/saveOss", this::upload);
        images.createContext("/oss/", this::download);
        images.start();
        server.signedIn("home/orderList", (ex, d, f) -> list(d, f));
        server.signedIn("detail/receiveOrder", (ex, d, f) -> grab(d, order(f)));
        server.signedIn("detail/pickOrder", (ex, d, f) -> {
            moveOn(d, order(f), TO_PICK_UP).pick_image = f.get("pick_image");
            return null;
        });
        server.signedIn("detail/arriveOrder", (ex, d, f) -> {
            Errand errand = moveOn(d, order(f), DELIVERING);
            errand.arrive_image = f.get("arrive_image");
            d.history.add(0, history(errand));
            server.wallet.earn(d.mobile, 1, Integer.parseInt(errand.id), Double.parseDouble(errand.driver_rate),
                    "跑腿订单收入");
            return null;
        });
        server.signedIn("personal/changeWorkStatus", (ex, d, f) -> {
            d.isWork = 1 - d.isWork;
            return new StubServer.Said(d.isWork == 1 ? "已上班" : "已下班", null);
        });
    }

    /** a waiting order picked up at this point, with this many minutes left to deliver it: answers its id */
    public String add(double sendLat, double sendLng, int minutesLeft) {
        Errand errand = new Errand();
        errand.deliver_name = "测试门店 " + (orders.size() + 1);
        errand.deliver_address = "测试取货地址 " + (orders.size() + 1);
        errand.deliver_mobile = "02785550000";
        errand.send_lat = sendLat;
        errand.send_lng = sendLng;
        errand.receiver_name = "测试收货人";
        errand.receive_mobile = "13900000000";
        errand.receiver_address = "测试收货地址 " + (orders.size() + 1);
        errand.receive_lat = sendLat + 0.01;
        errand.receive_lng = sendLng + 0.01;
        errand.driver_rate = "10.00";
        errand.delivery_spec = "尽快送达";
        errand.remark = "";
        errand.source = "酒兔子跑腿";
        errand.minutes_left = minutesLeft;
        errand.goods.add(StubServer.map("goods_name", "测试商品"));
        errand.goods.get(0).put("total_num", "2");
        return add(errand);
    }

    /** the order's status (10 waiting ... 50 cancelled) */
    public int status(String id) {
        return orders.get(id).status;
    }

    /** the id of the driver who holds the order, 0 for none */
    public int driverOf(String id) {
        return orders.get(id).driverId;
    }

    /** another driver grabs the order */
    public void takenByAnother(String id) {
        orders.get(id).driverId = -1;
        orders.get(id).status = TO_PICK_UP;
    }

    /** the customer cancels the order: it goes into the history of the driver who held it */
    public void cancel(String id, StubServer.Driver holder) {
        orders.get(id).status = CANCELLED;
        holder.history.add(0, history(orders.get(id)));
    }

    /** the push the server sends the driver for the order: 40001 new order, 60005 dispatched to the driver */
    public String push(int code, String id, String mobile) {
        Errand e = orders.get(id);
        Map<String, Object> data = item(e, server.driver(mobile).lat, server.driver(mobile).lng);
        data.put("order_distance", Math.round(StubServer.km(e.send_lat, e.send_lng, e.receive_lat, e.receive_lng) * 10) / 10.0);
        data.put("source", 1);
        data.put("is_order", 0);
        data.put("goods_type", e.goods.stream().map(g -> String.valueOf(g.get("goods_name"))).collect(Collectors.joining("、")));
        data.put("goods_weight", "1kg");
        Map<String, Object> message = StubServer.map("code", code);
        message.put("data", data);
        return new Gson().toJson(message);
    }

    /** the image service's upload URL, for the app's upload_url setting */
    public String uploadUrl() {
        return "http://127.0.0.1:" + images.getAddress().getPort() + "/saveOss";
    }

    /** whether the image service has handed out this image, as to an app that shows it */
    public boolean served(byte[] image) {
        return served.stream().anyMatch(path -> Arrays.equals(files.get(path), image));
    }

    /** the image service hands out an image the server keeps (a profile's) at this path: answers its URL */
    String handOut(String path, byte[] image) {
        files.put(path, image);
        return imageUrl(path);
    }

    /** the pick-up photo the image service keeps for the order */
    public byte[] pickPhoto(String id) {
        return files.get(orders.get(id).pick_image);
    }

    /** the delivery photo the image service keeps for the order */
    public byte[] arrivePhoto(String id) {
        return files.get(orders.get(id).arrive_image);
    }

    private String add(Errand errand) {
        long now = System.currentTimeMillis() / 1000;
        errand.id = String.valueOf(8001 + orders.size());
        errand.order_no = "PT" + errand.id;
        errand.pick_code = String.valueOf(1000 + orders.size() * 37 % 9000);
        errand.order_time = now - errand.minutes_ago * 60L;
        errand.finish_time = now + errand.minutes_left * 60L;
        orders.put(errand.id, errand);
        return errand.id;
    }

    /** the errand order's page (home/orderDetail, which Express serves for both kinds of order) */
    Object detail(StubServer.Driver d, Map<String, String> form) throws StubServer.Reply {
        return detail(d, order(form));
    }

    private Errand order(Map<String, String> form) throws StubServer.Reply {
        Errand errand = orders.get(String.valueOf(form.get("order_id")));
        if (errand == null) {
            throw new StubServer.Reply(40004, "订单不存在");
        }
        return errand;
    }

    /**
     * receiptStatus 0 waiting, 1 grabbed by the driver, 2 finished; sorted by distance, by time left or newest first
     * (newest first among equals too)
     */
    private Object list(StubServer.Driver d, Map<String, String> form) {
        String receipt = form.getOrDefault("receiptStatus", "0");
        Comparator<Errand> order = Comparator.comparingLong((Errand e) -> -e.order_time);
        if ("1".equals(form.get("distance"))) {
            order = Comparator.comparingDouble(e -> km(form.get("lat"), form.get("lng"), e.send_lat, e.send_lng));
        } else if ("1".equals(form.get("finishTime"))) {
            order = Comparator.comparingLong(e -> e.finish_time);
        }
        int limit = Integer.parseInt(form.getOrDefault("limit", "10"));
        int page = Integer.parseInt(form.getOrDefault("page", "1"));
        List<Map<String, Object>> list = orders.values().stream()
                .filter(e -> "0".equals(receipt) ? e.status == WAITING : e.driverId == d.id
                        && ("1".equals(receipt) ? e.status < DONE : e.status >= DONE))
                .sorted(order.thenComparing(e -> -e.order_time).thenComparing(e -> -Integer.parseInt(e.id)))
                .skip((long) (page - 1) * limit).limit(limit)
                .map(e -> item(e, form.get("lat"), form.get("lng")))
                .collect(Collectors.toList());
        return StubServer.page(list);
    }

    private Map<String, Object> item(Errand e, String lat, String lng) {
        Map<String, Object> m = StubServer.map("id", e.id);
        m.put("order_no", e.order_no);
        m.put("order_time", String.valueOf(e.order_time));
        m.put("delivery_time", String.valueOf(e.finish_time));
        m.put("deliver_status", String.valueOf(e.status));
        m.put("deliver_status_text", statusText(e.status));
        m.put("delivery_spec", e.delivery_spec);
        m.put("driver_rate", e.driver_rate);
        m.put("deliver_name", e.deliver_name);
        m.put("deliver_address", e.deliver_address);
        m.put("receiver_name", e.receiver_name);
        m.put("receiver_phone", e.receive_mobile);
        m.put("receiver_address", e.receiver_address);
        m.put("remark", e.remark);
        m.put("pick_code", e.pick_code);
        m.put("order_distance", format(StubServer.km(e.send_lat, e.send_lng, e.receive_lat, e.receive_lng)));
        m.put("distance", lat == null ? "" : format(km(lat, lng, e.send_lat, e.send_lng)));
        m.put("driver_distance", lat == null ? "" : format(km(lat, lng, e.receive_lat, e.receive_lng)));
        return m;
    }

    private Object detail(StubServer.Driver d, Errand e) {
        Map<String, Object> m = item(e, d.lat, d.lng);
        m.put("send_lat", String.valueOf(e.send_lat));
        m.put("send_lng", String.valueOf(e.send_lng));
        m.put("receive_lat", String.valueOf(e.receive_lat));
        m.put("receive_lng", String.valueOf(e.receive_lng));
        m.put("deliver_mobile", e.deliver_mobile);
        m.put("receive_mobile", e.receive_mobile);
        m.put("pick_image", imageUrl(e.pick_image));
        m.put("arrive_image", imageUrl(e.arrive_image));
        m.put("goods", e.goods);
        return m;
    }

    private Object grab(StubServer.Driver d, Errand e) throws StubServer.Reply {
        synchronized (e) {
            if (e.status != WAITING) {
                throw new StubServer.Reply(TAKEN, "订单已被抢");
            }
            if (d.balance < 0) {
                throw new StubServer.Reply(LOW_BALANCE, "余额不足，请先充值");
            }
            e.status = TO_PICK_UP;
            e.driverId = d.id;
        }
        return null;
    }

    /** the driver's order goes on from this status to the next */
    private static Errand moveOn(StubServer.Driver d, Errand e, int from) throws StubServer.Reply {
        if (e.driverId != d.id || e.status != from) {
            throw new StubServer.Reply(WRONG_STATUS, "订单状态已变更");
        }
        e.status = from + 10;
        return e;
    }

    private Map<String, Object> history(Errand e) {
        SimpleDateFormat time = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        Map<String, Object> m = StubServer.map("id", e.id);
        m.put("order_type", 1);
        m.put("order_number", e.order_no);
        m.put("express_company", "");
        m.put("errand_source", e.source);
        m.put("deliver_name", e.deliver_name);
        m.put("deliver_address", e.deliver_address);
        m.put("receiver_name", e.receiver_name);
        m.put("receiver_address", e.receiver_address);
        m.put("order_time", time.format(e.order_time * 1000));
        m.put("complete_time", time.format(System.currentTimeMillis()));
        return m;
    }

    private static String statusText(int status) {
        switch (status) {
            case WAITING:
                return "待接单";
            case TO_PICK_UP:
                return "待取货";
            case DELIVERING:
                return "配送中";
            case DONE:
                return "已完成";
            default:
                return "已取消";
        }
    }

    /** km from the driver's position to a point */
    private static double km(String fromLat, String fromLng, double lat, double lng) {
        return StubServer.km(Double.parseDouble(fromLat), Double.parseDouble(fromLng), lat, lng);
    }

    private static String format(double km) {
        return String.format(Locale.US, "%.1fkm", km);
    }

    private String imageUrl(String path) {
        return path == null || path.isEmpty() ? "" : uploadUrl().replace("/saveOss", "/oss/") + path;
    }

    /** the image service: a multipart upload of the field upfile, answered as UploadFileBean */
    private void upload(HttpExchange ex) throws IOException {
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        byte[] body = read(ex.getRequestBody());
        String boundary = "--" + type.substring(type.indexOf("boundary=") + 9);
        String raw = new String(body, StandardCharsets.ISO_8859_1);
        int part = raw.indexOf("name=\"upfile\"");
        int start = raw.indexOf("\r\n\r\n", part) + 4;
        int end = raw.indexOf("\r\n" + boundary, start);
        String source = ex.getRequestURI().getQuery().replaceFirst(".*source=([^&]*).*", "$1");
        String path = source + "/" + (files.size() + 1) + ".jpg";
        byte[] file = new byte[end - start];
        System.arraycopy(body, start, file, 0, file.length);
        files.put(path, file);
        Map<String, Object> answer = StubServer.map("url", imageUrl(path));
        answer.put("path", path);
        answer(ex, new Gson().toJson(answer).getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
    }

    private void download(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().substring("/oss/".length());
        if (!files.containsKey(path)) {
            ex.sendResponseHeaders(404, -1);
            ex.close();
            return;
        }
        served.add(path);
        answer(ex, files.get(path), "image/jpeg");
    }

    private static void answer(HttpExchange ex, byte[] body, String type) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        byte[] b = new byte[4096];
        for (int n; (n = in.read(b)) > 0; ) {
            buf.write(b, 0, n);
        }
        in.close();
        return buf.toByteArray();
    }
}
