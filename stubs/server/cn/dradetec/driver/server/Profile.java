// Stand-in for the server's profile and verification endpoints (the backend behind MainApis, which can't be had here):
// the driver's personal info and avatar, the ID-card reader (it answers what the card in the photo reads, as a test
// declares it), operators near the driver, the real-name and identity applications (their review is the operator's: a
// test sets the Driver's statuses as its decision), the emergency contact, the change of the bound mobile, the driver
// qualification page and logout. Uploaded images are kept in memory; the errand photos' image service hands them out.
package cn.dradetec.driver.server;

import cn.dradetec.driver.server.StubServer.Driver;
import cn.dradetec.driver.server.StubServer.Reply;

import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class Profile {

    /** operators farther than this from the driver are not offered */
    private static final double OPERATOR_RADIUS_KM = 50;

    /** what the server keeps of a driver's applications beside the account */
    private static class Record {
        /** what the driver's ID card reads */
        String cardName;
        String cardNumber;
        /** the stored paths of the ID-card images last uploaded */
        String frontImg;
        String backImg;
        Operator operator;
        /** the type of the last code check passed (1: before changing the mobile) */
        String checked;
    }

    private static class Operator {
        final String id;
        final String name;
        final double lng;
        final double lat;

        Operator(String id, String name, double lng, double lat) {
            this.id = id;
            this.name = name;
            this.lng = lng;
            this.lat = lat;
        }
    }

    private final StubServer server;
    private final Map<Integer, Record> records = new ConcurrentHashMap<>();
    private final List<Operator> operators = new ArrayList<>();
    /** uploaded images by path */
    private final Map<String, byte[]> uploads = new ConcurrentHashMap<>();

    Profile(StubServer server) {
        this.server = server;
        server.signedIn("personal/editUserInfo", (ex, d, f) -> {
            d.name = f.get("name");
            d.age = f.get("age");
            d.sex = f.get("sex");
            return null;
        });
        server.signedIn("personal/uploadAvatar", (ex, d, f) -> {
            d.avatar = image(store("avatar/" + d.id + "_" + uploads.size(), f.get("avatar")));
            return StubServer.map("avatar", d.avatar);
        });
        server.signedIn("personal/getCard", (ex, d, f) -> readCard(d, f.get("image"), f.get("type")));
        server.signedIn("personal/operatorList", (ex, d, f) -> operatorsNear(f.get("lng"), f.get("lat")));
        server.signedIn("personal/newRealAuth", (ex, d, f) -> {
            Record record = record(d);
            if (record.frontImg == null || !record.frontImg.equals(f.get("front_img"))
                    || record.backImg == null || !record.backImg.equals(f.get("back_img"))) {
                throw new Reply(40012, "请重新上传身份证");
            }
            record.operator = operator(f.get("agent_id"));
            d.name = f.get("name");
            d.idcard = f.get("idCard");
            d.authStatus = 1;
            return null;
        });
        server.signedIn("personal/identityAuth", (ex, d, f) -> {
            if (d.authStatus != 2) {
                throw new Reply(40014, "请先完成实名认证");
            }
            if (!"0".equals(f.get("agent_id"))) {
                record(d).operator = operator(f.get("agent_id"));
            }
            if ("1".equals(f.get("id_type"))) {
                d.deliverymanStatus = 1;
            } else if ("2".equals(f.get("id_type"))) {
                d.errandStatus = 1;
            } else {
                throw new Reply(40001, "身份类型不正确");
            }
            return null;
        });
        server.signedIn("personal/updateAgent", (ex, d, f) -> {
            record(d).operator = operator(f.get("agent_id"));
            d.authStatus = 1;
            return null;
        });
        server.signedIn("personal/getDriverAuthUrl", (ex, d, f) -> StubServer.map("url", url("h5/driverAuth.html?driverid=" + d.id)));
        server.signedIn("personal/emergency", (ex, d, f) -> {
            d.contactName = f.get("name");
            d.contactMobile = f.get("mobile");
            return null;
        });
        server.signedIn("personal/verifyCode", (ex, d, f) -> {
            server.useCode(d.mobile, f.get("code"));
            record(d).checked = f.get("type");
            return null;
        });
        server.signedIn("personal/setPhone", (ex, d, f) -> {
            Record record = record(d);
            if (!"1".equals(record.checked)) {
                throw new Reply(40015, "请先验证原手机号");
            }
            String mobile = StubServer.validMobile(f.get("mobile"));
            if (server.driver(mobile) != null) {
                throw new Reply(40016, "该手机号已被绑定");
            }
            server.useCode(mobile, f.get("check_code"));
            server.rebind(d, mobile);
            record.checked = null;
            return null;
        });
        server.signedIn("login/logout", (ex, d, f) -> {
            d.token = null;
            return null;
        });
    }

    /** declares what the ID card of the driver with this mobile reads, as the card reader will answer it */
    public void idCard(String mobile, String name, String number) {
        Record record = record(server.driver(mobile));
        record.cardName = name;
        record.cardNumber = number;
    }

    /** adds an operator at this place; answers its id */
    public synchronized String addOperator(String name, double lng, double lat) {
        Operator operator = new Operator(String.valueOf(200 + operators.size() + 1), name, lng, lat);
        operators.add(operator);
        return operator.id;
    }

    /** the name of the operator the driver with this mobile applied through, or null */
    public String operatorOf(String mobile) {
        Operator operator = record(server.driver(mobile)).operator;
        return operator == null ? null : operator.name;
    }

    /** an uploaded image, by the URL the server answered for it */
    public byte[] upload(String url) {
        return uploads.get(url.substring(url.indexOf("uploads/")));
    }

    /** whether the driver verified the bound mobile by SMS for this (type 2: resetting the payment password); it counts once */
    boolean takeCheck(Driver driver, String type) {
        Record record = record(driver);
        if (!type.equals(record.checked)) {
            return false;
        }
        record.checked = null;
        return true;
    }

    private Record record(Driver driver) {
        return records.computeIfAbsent(driver.id, id -> new Record());
    }

    private String url(String path) {
        return server.baseUrl().replace("driver.php/v1/", path);
    }

    /** the URL of an uploaded image, where the image service hands it out */
    private String image(String path) {
        return server.errands.handOut(path, uploads.get(path));
    }

    /** keeps an image sent as Base64; answers its path */
    private String store(String name, String base64) throws Reply {
        String path = "uploads/" + name + ".jpg";
        try {
            uploads.put(path, Base64.getDecoder().decode(base64 == null ? "" : base64));
        } catch (IllegalArgumentException e) {
            throw new Reply(40010, "图片格式不正确");
        }
        return path;
    }

    private Object readCard(Driver driver, String image, String type) throws Reply {
        Record record = record(driver);
        if ("front".equals(type)) {
            if (record.cardName == null) {
                throw new Reply(40011, "身份证识别失败，请重新上传");
            }
            record.frontImg = store("idcard/" + driver.id + "_front", image);
            Map<String, Object> data = StubServer.map("img", record.frontImg);
            data.put("show_path", image(record.frontImg));
            data.put("name", record.cardName);
            data.put("idCard", record.cardNumber);
            return data;
        }
        if ("back".equals(type)) {
            record.backImg = store("idcard/" + driver.id + "_back", image);
            Map<String, Object> data = StubServer.map("img", record.backImg);
            data.put("show_path", image(record.backImg));
            return data;
        }
        throw new Reply(40001, "参数错误");
    }

    private synchronized Object operatorsNear(String lng, String lat) {
        List<Map<String, Object>> list = new ArrayList<>();
        try {
            double x = Double.parseDouble(String.valueOf(lng));
            double y = Double.parseDouble(String.valueOf(lat));
            operators.stream()
                    .filter(o -> distanceKm(o, x, y) <= OPERATOR_RADIUS_KM)
                    .sorted(Comparator.comparingDouble(o -> distanceKm(o, x, y)))
                    .forEach(o -> {
                        Map<String, Object> item = StubServer.map("id", o.id);
                        item.put("name", o.name);
                        item.put("distance", String.format("%.1f", distanceKm(o, x, y)));
                        list.add(item);
                    });
        } catch (NumberFormatException unknownPosition) {
            // no position: no operator is known to be near
        }
        return StubServer.map("list", list);
    }

    private synchronized Operator operator(String id) throws Reply {
        for (Operator operator : operators) {
            if (operator.id.equals(id)) {
                return operator;
            }
        }
        throw new Reply(40013, "请选择运营商");
    }

    /** great-circle distance from the operator to a place */
    private static double distanceKm(Operator o, double lng, double lat) {
        double dLat = Math.toRadians(lat - o.lat);
        double dLng = Math.toRadians(lng - o.lng);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(o.lat)) * Math.cos(Math.toRadians(lat)) * Math.pow(Math.sin(dLng / 2), 2);
        return 6371 * 2 * Math.asin(Math.sqrt(a));
    }
}
