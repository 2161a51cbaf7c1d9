// Stand-in for the history part of the app's server, which can't be had here: the orders a driver finished or that
// were cancelled (Driver.history, newest first, as the order areas and tests leave them) and the insurance policies of
// the driver's orders. A history entry with a complete_time is a finished order, one without is a cancelled order.
package cn.dradetec.driver.server;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class History {

    /** the order_status the history list asks for: 0 finished orders, 1 cancelled ones */
    private static final String FINISHED = "0";
    /** the days the policy list's time filter asks for: 0, 1, 2 → the last 3, 7, 30 days */
    private static final int[] POLICY_DAYS = {3, 7, 30};

    private final StubServer server;
    private final AtomicInteger ids = new AtomicInteger(90000);
    /** driver id → the policies of that driver's orders, newest first, shaped as WarrantyBean.ListBean */
    private final Map<Integer, List<Map<String, Object>>> policies = new ConcurrentHashMap<>();

    History(StubServer server) {
        this.server = server;
        server.signedIn("home/historyOrderList", (ex, d, f) -> StubServer.map("list", page(orders(d, f), f)));
        server.signedIn("personal/insuranceList", (ex, d, f) -> {
            List<Map<String, Object>> found = policies(d, f);
            Map<String, Object> data = StubServer.map("count", found.size());
            data.put("list", page(found, f));
            return data;
        });
    }

    /**
     * adds an order to the driver's history as a finished one (completeTime given) or a cancelled one (completeTime
     * null); times as "yyyy-MM-dd HH:mm:ss"; orderType 0 express, 1 errand; answers the entry
     */
    public Map<String, Object> addOrder(String mobile, int orderType, String orderTime, String completeTime) {
        int id = ids.incrementAndGet();
        Map<String, Object> order = StubServer.map("id", String.valueOf(id));
        order.put("order_type", orderType);
        order.put("order_number", "JTZ" + id);
        order.put("express_company", orderType == 0 ? "顺丰速运" : "");
        order.put("errand_source", orderType == 1 ? "帮我送" : "");
        order.put("deliver_name", "寄件人" + id);
        order.put("deliver_address", "西湖区文三路" + id + "号");
        order.put("receiver_name", "收件人" + id);
        order.put("receiver_address", "滨江区江南大道" + id + "号");
        order.put("order_time", orderTime);
        order.put("complete_time", completeTime);
        server.driver(mobile).history.add(0, order);
        return order;
    }

    /** adds an insurance policy for one of the driver's orders, taken out this many days ago; answers its number */
    public String addPolicy(String mobile, String orderId, int daysAgo) {
        String number = "BD" + ids.incrementAndGet();
        Map<String, Object> policy = StubServer.map("insurance_id", number);
        policy.put("order_id", orderId);
        policy.put("insurance_time", String.valueOf(now() - TimeUnit.DAYS.toSeconds(daysAgo)));
        policies.computeIfAbsent(server.driver(mobile).id, id -> new ArrayList<>()).add(0, policy);
        return number;
    }

    private static List<Map<String, Object>> orders(StubServer.Driver driver, Map<String, String> form) {
        boolean finished = FINISHED.equals(form.get("order_status"));
        String search = form.getOrDefault("search", "");
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> order : driver.history) {
            String completeTime = text(order.get("complete_time"));
            if (finished == !completeTime.isEmpty()
                    && (matches(order.get("order_number"), search) || matches(order.get("deliver_name"), search)
                    || matches(order.get("receiver_name"), search))
                    && within(text(order.get("order_time")), form.get("order_start_time"), form.get("order_end_time"))
                    && within(completeTime, form.get("complete_start_time"), form.get("complete_end_time"))) {
                found.add(order);
            }
        }
        return found;
    }

    private List<Map<String, Object>> policies(StubServer.Driver driver, Map<String, String> form) {
        String time = form.getOrDefault("time", "");
        long since = time.isEmpty() ? 0 : now() - TimeUnit.DAYS.toSeconds(POLICY_DAYS[Integer.parseInt(time)]);
        String search = form.getOrDefault("search", "");
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> policy : policies.getOrDefault(driver.id, new ArrayList<>())) {
            if (Long.parseLong(text(policy.get("insurance_time"))) >= since
                    && (matches(policy.get("insurance_id"), search) || matches(policy.get("order_id"), search))) {
                found.add(policy);
            }
        }
        return found;
    }

    /** the page the form's page (from 1) and limit ask for */
    private static List<Map<String, Object>> page(List<Map<String, Object>> all, Map<String, String> form) {
        int limit = Integer.parseInt(form.get("limit"));
        int from = Math.min(all.size(), (Integer.parseInt(form.get("page")) - 1) * limit);
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + limit)));
    }

    private static boolean matches(Object value, String search) {
        return text(value).contains(search);
    }

    /** whether the day of a "yyyy-MM-dd ..." time lies in the range of days asked for (either end may be empty) */
    private static boolean within(String time, String startDay, String endDay) {
        boolean hasStart = startDay != null && !startDay.isEmpty();
        boolean hasEnd = endDay != null && !endDay.isEmpty();
        if (!hasStart && !hasEnd) {
            return true;
        }
        String day = time.length() < 10 ? "" : time.substring(0, 10);
        return !day.isEmpty() && (!hasStart || day.compareTo(startDay) >= 0) && (!hasEnd || day.compareTo(endDay) <= 0);
    }

    /** the time in seconds, as the policies keep it */
    private static long now() {
        return TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis());
    }

    private static String text(Object value) {
        return value == null ? "" : value.toString();
    }
}
