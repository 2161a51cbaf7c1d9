// Stand-in for the wallet part of the app's server: the driver's balance, withdrawals (to an account typed by hand or
// to the bound Alipay account) and their records, recharges, the payment password and the account flow (fundlog).
// Alipay itself is not stood in for: a recharge order is made, Alipay never reports it paid, so it changes nothing.
package cn.dradetec.driver.server;

import cn.dradetec.driver.server.StubServer.Driver;
import cn.dradetec.driver.server.StubServer.Reply;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Collectors;

public class Wallet {

    /** the withdrawal fee in percent of the amount (personal/configInfo serves it as is) */
    static final String RATE_PERCENT = "1";
    /** account-flow types the app counts as income: errand order, designated-driving order, recharge */
    private static final Set<Integer> INCOME = new HashSet<>(Arrays.asList(1, 4, 5));
    /** the account-flow type of a withdrawal */
    private static final int WITHDRAWAL = 2;
    private static final int RECORDS_PER_PAGE = 10;
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private final StubServer server;
    /** driver id -> withdrawal records, newest first, shaped as WithdrawalsBean.DataBean */
    private final Map<Integer, List<Map<String, Object>>> withdrawals = new ConcurrentHashMap<>();
    /** driver id -> account flow, newest first, shaped as AccountFlowBean.ItemBean */
    private final Map<Integer, List<Map<String, Object>>> flow = new ConcurrentHashMap<>();
    private int lastId;
    /** mobiles whose balance is answered without a withdrawal rate, as for a driver the server has none set for */
    public final Set<String> noRate = ConcurrentHashMap.newKeySet();

    Wallet(StubServer server) {
        this.server = server;
        server.signedIn("withdrawal/getDriverBalance", (ex, d, f) -> balance(d));
        server.signedIn("withdrawal/addWithdrawal", (ex, d, f) -> {
            BigDecimal amount = positive(f.get("amount"));
            if (amount.subtract(fee(amount)).compareTo(positive(f.get("money"))) != 0) {
                throw new Reply(40001, "到账金额不正确");
            }
            synchronized (this) {
                // the account typed by hand is kept with its record: the next withdrawal starts from it
                Map<String, Object> record = withdraw(d, amount, "ZFB".equals(f.get("payment_pay")) ? "支付宝" : "银行卡");
                record.put("payment_pay", f.get("payment_pay"));
                record.put("account_number", f.get("account_number"));
                record.put("name", f.get("name"));
            }
            return null;
        });
        server.signedIn("withdrawal/getWithdrawalList", (ex, d, f) -> withdrawalPage(d, Integer.parseInt(f.get("page"))));
        server.signedIn("Newalipay/completeAuth", (ex, d, f) -> StubServer.map("biz_param",
                "apiname=com.alipay.account.auth&app_id=2021000000000000&app_name=mc&auth_type=AUTHACCOUNT"
                        + "&biz_type=openservice&method=alipay.open.auth.sdk.code.get&pid=2088000000000000"
                        + "&product_id=APP_FAST_LOGIN&scope=kuaijie&sign_type=RSA2&target_id=driver" + d.id));
        server.signedIn("personal/withdrawMoney", (ex, d, f) -> {
            withdraw(d, positive(f.get("money")), "支付宝");
            return null;
        });
        server.signedIn("personal/recharge", (ex, d, f) -> {
            String amount = positive(f.get("amount")).toPlainString();
            return StubServer.map("alipay_str", "app_id=2021000000000000&method=alipay.trade.app.pay&charset=utf-8"
                    + "&biz_content={\"out_trade_no\":\"R" + d.id + "-" + nextId() + "\",\"total_amount\":\"" + amount
                    + "\",\"subject\":\"余额充值\"}");
        });
        server.signedIn("money/setPassword", (ex, d, f) -> {
            if (!f.get("password").matches("[0-9a-f]{32}")) {
                throw new Reply(40001, "支付密码格式不正确");
            }
            if (d.payPassword != null && !server.profile.takeCheck(d, "2")) {
                throw new Reply(40004, "请先验证手机号");
            }
            d.payPassword = f.get("password");
            return null;
        });
        server.signedIn("fundlog", (ex, d, f) -> accountFlow(d, f));
    }

    /** sets the driver's balance, as money the driver earned */
    public void setBalance(String mobile, double yuan) {
        server.driver(mobile).balance = yuan;
    }

    /** the driver earns money for an order of the given account-flow type: it raises the balance and shows in the flow */
    public synchronized void earn(String mobile, int type, int orderId, double yuan, String name) {
        Driver driver = server.driver(mobile);
        driver.balance = yuan(BigDecimal.valueOf(driver.balance).add(BigDecimal.valueOf(yuan))).doubleValue();
        Map<String, Object> entry = flowEntry(driver, type, yuan(BigDecimal.valueOf(yuan)), name);
        entry.put("order_id", orderId);
        if (type == 4) {
            // the app opens a trip's row by the row's id
            entry.put("id", String.valueOf(orderId));
        }
    }

    private synchronized Map<String, Object> balance(Driver driver) {
        Map<String, Object> data = StubServer.map("balance", yuan(BigDecimal.valueOf(driver.balance)).toPlainString());
        data.put("rate", noRate.contains(driver.mobile) ? "" : new BigDecimal(RATE_PERCENT).movePointLeft(2).toPlainString());
        data.put("rate_text", RATE_PERCENT + "%");
        Map<String, Object> typed = withdrawals.getOrDefault(driver.id, new ArrayList<>()).stream()
                .filter(r -> r.containsKey("account_number")).findFirst().orElse(new HashMap<>());
        data.put("payment_pay", typed.getOrDefault("payment_pay", ""));
        data.put("account_number", typed.getOrDefault("account_number", ""));
        data.put("name", typed.getOrDefault("name", ""));
        return data;
    }

    /** the fee on a withdrawal: it comes out of the amount, the rest reaches the account */
    private static BigDecimal fee(BigDecimal amount) {
        return yuan(amount.multiply(new BigDecimal(RATE_PERCENT)).movePointLeft(2));
    }

    /** takes the amount (fee included) off the balance; the record waits for review */
    private synchronized Map<String, Object> withdraw(Driver driver, BigDecimal amount, String to) throws Reply {
        BigDecimal balance = yuan(BigDecimal.valueOf(driver.balance));
        if (amount.compareTo(balance) > 0) {
            throw new Reply(40005, "余额不足");
        }
        driver.balance = balance.subtract(amount).doubleValue();
        Map<String, Object> record = StubServer.map("status", 0);
        record.put("price", amount.toPlainString());
        record.put("payment_pay_text", to);
        record.put("created_time", now());
        record.put("review_time", "");
        record.put("remark", "");
        withdrawals.computeIfAbsent(driver.id, id -> new ArrayList<>()).add(0, record);
        flowEntry(driver, WITHDRAWAL, amount, "提现到" + to);
        return record;
    }

    private synchronized Map<String, Object> withdrawalPage(Driver driver, int page) {
        List<Map<String, Object>> all = withdrawals.getOrDefault(driver.id, new ArrayList<>());
        Map<String, Object> data = StubServer.map("data", slice(all, page, RECORDS_PER_PAGE));
        data.put("total", all.size());
        data.put("per_page", RECORDS_PER_PAGE);
        data.put("current_page", page);
        return data;
    }

    /** the flow between start_date and end_date: type 0 all, 1 income, 2 expense; in/out sum up the whole range */
    private synchronized Map<String, Object> accountFlow(Driver driver, Map<String, String> form) {
        List<Map<String, Object>> inRange = flow.getOrDefault(driver.id, new ArrayList<>()).stream()
                .filter(e -> ((String) e.get("created_time")).compareTo(form.get("start_date")) >= 0
                        && ((String) e.get("created_time")).compareTo(form.get("end_date")) <= 0)
                .collect(Collectors.toList());
        BigDecimal in = BigDecimal.ZERO.setScale(2);
        BigDecimal out = BigDecimal.ZERO.setScale(2);
        for (Map<String, Object> entry : inRange) {
            if (INCOME.contains(entry.get("type"))) {
                in = in.add(new BigDecimal((String) entry.get("amount")));
            } else {
                out = out.add(new BigDecimal((String) entry.get("amount")));
            }
        }
        String type = form.get("type");
        List<Map<String, Object>> listed = inRange.stream()
                .filter(e -> "0".equals(type) || "1".equals(type) == INCOME.contains(e.get("type")))
                .collect(Collectors.toList());
        Map<String, Object> data = StubServer.map("in", in.toPlainString());
        data.put("out", out.toPlainString());
        data.put("lists", slice(listed, Integer.parseInt(form.get("page")), Integer.parseInt(form.get("limit"))));
        return data;
    }

    private synchronized Map<String, Object> flowEntry(Driver driver, int type, BigDecimal amount, String name) {
        Map<String, Object> entry = StubServer.map("id", String.valueOf(nextId()));
        entry.put("order_id", 0);
        entry.put("type", type);
        entry.put("log_name", name);
        entry.put("amount", amount.toPlainString());
        entry.put("created_time", now());
        flow.computeIfAbsent(driver.id, id -> new ArrayList<>()).add(0, entry);
        return entry;
    }

    private synchronized int nextId() {
        return ++lastId;
    }

    /** an amount of money the app sent, in yuan */
    private static BigDecimal positive(String amount) throws Reply {
        try {
            BigDecimal value = yuan(new BigDecimal(amount));
            if (value.signum() > 0) {
                return value;
            }
        } catch (NumberFormatException | NullPointerException e) {
            // answered below
        }
        throw new Reply(40001, "金额不正确");
    }

    private static BigDecimal yuan(BigDecimal value) {
        return value.setScale(2, RoundingMode.HALF_UP);
    }

    private static String now() {
        return LocalDateTime.now().format(TIME);
    }

    private static List<Map<String, Object>> slice(List<Map<String, Object>> all, int page, int size) {
        int from = Math.min(all.size(), (page - 1) * size);
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }
}
