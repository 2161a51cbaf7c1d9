// Stand-in for the app's own server (the backend behind MainApis), which can't be had here: a small HTTP server on
// 127.0.0.1 with its state in memory. It also stands in for the SMS gateway: a code it sends is written to its log.
// Form fields are named as in MainApis; answers use the BaseResponse envelope {code, msg, data} shaped like the beans.
package cn.dradetec.driver.server;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import io.rong.imkit.RongIM;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class StubServer {

    public static final int SUCCESS = 200;
    public static final int TOKEN_INVALID = 42001;
    /** the salt SendCodeUtil signs an SMS request with */
    private static final String SIGNATURE_SALT = "SIGNATURE_SALT_PLACEHOLDER";

    /** a driver's account */
    public static class Driver {
        public final int id;
        public String mobile;
        public String token;
        public String name = "";
        public String idcard = "";
        public String avatar = "";
        public int isWork = 0;
        public int authStatus = 0;
        /** the driver's terminal in the track service, made when first asked for */
        public long terminalId;
        /** the last position the app reported */
        public String lat;
        public String lng;
        /** the driver's balance in yuan: grabbing checks it, withdrawals and recharges move it */
        public double balance;
        /** orders the driver finished or that were cancelled, newest first, shaped as HistoryBean.ListBean */
        public final List<Map<String, Object>> history = new ArrayList<>();
        /** "1" male, "2" female, "0" not said; the age as typed; the emergency contact: login answers them back */
        public String sex = "";
        public String age = "";
        public String contactName = "";
        public String contactMobile = "";
        /** the review of the runner and courier identities: 0 none, 1 under review, 2 passed, 3 rejected */
        public int errandStatus;
        public int deliverymanStatus;
        /** the payment password as the app sends it (md5), once set: login reports whether there is one */
        public String payPassword;

        Driver(int id, String mobile) {
            this.id = id;
            this.mobile = mobile;
        }
    }

    interface Handler {
        Object handle(HttpExchange ex, Driver driver, Map<String, String> form) throws Reply;
    }

    /** a refusal: answered in the envelope with its code and message */
    static class Reply extends Exception {
        final int code;

        Reply(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** data answered with a message of its own in place of "success" */
    static class Said {
        final String msg;
        final Object data;

        Said(String msg, Object data) {
            this.msg = msg;
            this.data = data;
        }
    }

    private final HttpServer http;
    private final Gson gson = new Gson();
    private final Random random = new Random();
    private final Map<String, Handler> open = new HashMap<>();
    private final Map<String, Handler> signedIn = new HashMap<>();
    /** mobile -> the last code sent to it */
    private final Map<String, String> smsCodes = new ConcurrentHashMap<>();
    private final Map<String, Driver> drivers = new ConcurrentHashMap<>();
    private final List<String> log = new ArrayList<>();
    /** paths (lower case, as served) whose requests are dropped unanswered, as on a network that fails */
    public final Set<String> unreachable = ConcurrentHashMap.newKeySet();
    public final History history = new History(this);
    public final Profile profile = new Profile(this);
    public final Wallet wallet = new Wallet(this);
    public final Express express = new Express(this);
    public final DriverOrders driverOrders = new DriverOrders(this);
    public final Errands errands = new Errands(this);

    public StubServer() throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", this::serve);
        open.put("sms/sendcode", this::sendCode);
        open.put("login/mobilelogin", this::mobileLogin);
        signedIn.put("personal/configinfo", (ex, d, f) -> config(d));
        signedIn.put("common/setlocation", (ex, d, f) -> {
            d.lat = f.get("lat");
            d.lng = f.get("lng");
            return null;
        });
        signedIn.put("personal/getlieyintid", (ex, d, f) -> {
            if (d.terminalId == 0) {
                d.terminalId = 500000 + d.id;
            }
            return map("terminal_id", String.valueOf(d.terminalId));
        });
    }

    public StubServer start() {
        http.start();
        return this;
    }

    public void stop() {
        http.stop(0);
    }

    /** the base URL the app's base_host setting takes */
    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/driver.php/v1/";
    }

    /** serves an endpoint that needs the driver's credential; the areas of the server register theirs here */
    void signedIn(String path, Handler handler) {
        signedIn.put(path.toLowerCase(), handler);
    }

    /** the driver with this mobile, once logged in */
    public Driver driver(String mobile) {
        return drivers.get(mobile);
    }

    /** binds the driver to another mobile: the driver is kept under the new one */
    void rebind(Driver driver, String mobile) {
        drivers.remove(driver.mobile);
        driver.mobile = mobile;
        drivers.put(mobile, driver);
    }

    /** the last SMS code sent to this mobile, as the SMS gateway would deliver it */
    public String lastCode(String mobile) {
        return smsCodes.get(mobile);
    }

    /** makes the driver's credential invalid, as when the same account logs in elsewhere */
    public void expireToken(String mobile) {
        Driver driver = drivers.get(mobile);
        if (driver != null) {
            driver.token = null;
        }
    }

    public synchronized List<String> log() {
        return new ArrayList<>(log);
    }

    private synchronized void log(String line) {
        log.add(line);
        System.out.println("[stub-server] " + line);
    }

    private Object sendCode(HttpExchange ex, Driver none, Map<String, String> form) throws Reply {
        String device = header(ex, "device");
        String timestamp = header(ex, "timestamp");
        if (!md5(device + timestamp + SIGNATURE_SALT).equals(header(ex, "signature"))) {
            throw new Reply(40003, "签名错误");
        }
        String mobile = validMobile(form.get("mobile"));
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(mobile, code);
        log("SMS to " + mobile + " (from_type " + form.get("from_type") + "): code " + code);
        return null;
    }

    private Object mobileLogin(HttpExchange ex, Driver none, Map<String, String> form) throws Reply {
        String mobile = validMobile(form.get("mobile"));
        useCode(mobile, form.get("captcha"));
        Driver driver = drivers.computeIfAbsent(mobile, m -> new Driver(1000 + drivers.size() + 1, m));
        driver.token = new BigInteger(64, random).toString(16);
        log("login " + mobile + " as driver " + driver.id);
        Map<String, Object> data = map("token", driver.token);
        data.put("driverid", driver.id);
        data.put("lieying_tid", driver.terminalId);
        data.put("ryToken", RongIM.token(String.valueOf(driver.id)));
        data.put("avatar", driver.avatar);
        data.put("name", driver.name);
        data.put("idcard", driver.idcard);
        data.put("mobile", driver.mobile);
        data.put("sex", driver.sex);
        data.put("age", driver.age);
        data.put("isWork", driver.isWork);
        data.put("alias", "driver" + driver.id);
        data.put("contact_mobile", driver.contactMobile);
        data.put("contact_name", driver.contactName);
        data.put("auth_status", String.valueOf(driver.authStatus));
        data.put("haveDealPassword", driver.payPassword != null);
        return data;
    }

    /** takes the SMS code last sent to this mobile; any other code is refused */
    void useCode(String mobile, String code) throws Reply {
        if (code == null || !smsCodes.remove(mobile, code)) {
            throw new Reply(40002, "验证码错误");
        }
    }

    private Object config(Driver driver) {
        Map<String, Object> data = map("rate", Wallet.RATE_PERCENT);
        data.put("errand_status", driver.errandStatus);
        data.put("auth_status", String.valueOf(driver.authStatus));
        data.put("deliveryman_status", String.valueOf(driver.deliverymanStatus));
        data.put("id_card", driver.idcard);
        data.put("name", driver.name);
        data.put("errand_part", "0");
        return data;
    }

    static String validMobile(String mobile) throws Reply {
        if (mobile == null || !mobile.matches("1\\d{10}")) {
            throw new Reply(40001, "手机号格式不正确");
        }
        return mobile;
    }

    /** the great-circle distance in km */
    static double km(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 6371 * 2 * Math.asin(Math.sqrt(a));
    }

    static Map<String, Object> page(List<?> list) {
        Map<String, Object> data = map("list", list);
        data.put("total", list.size());
        return data;
    }

    static Map<String, Object> map(String key, Object value) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put(key, value);
        return m;
    }

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().replaceFirst("^/(driver\\.php/v1/)?", "").toLowerCase();
        if (unreachable.contains(path)) {
            ex.close();
            return;
        }
        Map<String, String> form = parseForm(ex);
        Map<String, Object> answer = new LinkedHashMap<>();
        try {
            Object data;
            if (open.containsKey(path)) {
                data = open.get(path).handle(ex, null, form);
            } else {
                Driver driver = driverOf(ex);
                if (!signedIn.containsKey(path)) {
                    throw new Reply(404, "no such endpoint: " + path);
                }
                data = signedIn.get(path).handle(ex, driver, form);
            }
            answer.put("code", SUCCESS);
            answer.put("msg", data instanceof Said ? ((Said) data).msg : "success");
            answer.put("data", data instanceof Said ? ((Said) data).data : data);
        } catch (Reply r) {
            answer.put("code", r.code);
            answer.put("msg", r.getMessage());
            answer.put("data", null);
        }
        log(path + " " + form + " -> " + answer.get("code"));
        byte[] body = gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private Driver driverOf(HttpExchange ex) throws Reply {
        String token = header(ex, "token");
        for (Driver driver : drivers.values()) {
            if (driver.token != null && driver.token.equals(token)) {
                return driver;
            }
        }
        throw new Reply(TOKEN_INVALID, "登录已失效，请重新登录");
    }

    private static String header(HttpExchange ex, String name) {
        String value = ex.getRequestHeaders().getFirst(name);
        return value == null ? "" : value;
    }

    private static Map<String, String> parseForm(HttpExchange ex) throws IOException {
        Map<String, String> form = new LinkedHashMap<>();
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type == null || !type.startsWith("application/x-www-form-urlencoded")) {
            return form;
        }
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        try (InputStream in = ex.getRequestBody()) {
            byte[] b = new byte[4096];
            for (int n; (n = in.read(b)) > 0; ) {
                buf.write(b, 0, n);
            }
        }
        for (String pair : buf.toString("UTF-8").split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            form.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        return form;
    }

    private static String md5(String s) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(s.trim().getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, d));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
