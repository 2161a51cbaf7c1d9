/*
 * Robolectric tests that log a driver in, give the driver a balance on the shared StubServer, and
 * drive the wallet's fragments on the main screen's stack. The helpers openWallet, open and screen
 * all work on main.getTopFragment(): open taps an entry on the top fragment and screen waits until
 * the expected fragment is on top and laid out. Checks read either the screen's text, the latest
 * toast, or the server's request log and stored driver data. Each test uses its own mobile,
 * because the server persists for the whole JVM and keeps what earlier tests stored.
 */
package cn.dradetec.driver;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import cn.dradetec.driver.server.StubServer;
import cn.dradetec.driver.ui.main.activity.MainActivity;
import cn.dradetec.driver.ui.main.fragment.RunOrderDetailFragment;
import cn.dradetec.driver.ui.main.fragment.driving.DrivingDetailsFragment;
import cn.dradetec.driver.ui.mine.fragment.AuthenticationFragment;
import cn.dradetec.driver.ui.wallet.fragment.AccountFlowFragment;
import cn.dradetec.driver.ui.wallet.fragment.AliWithdrawFragment;
import cn.dradetec.driver.ui.wallet.fragment.ApplyWithdrawFragment;
import cn.dradetec.driver.ui.wallet.fragment.FilterFragment;
import cn.dradetec.driver.ui.wallet.fragment.JtzWalletFragment;
import cn.dradetec.driver.ui.wallet.fragment.PayPasswordFragment;
import cn.dradetec.driver.ui.wallet.fragment.RechargeFragment;
import cn.dradetec.driver.ui.wallet.fragment.WithdrawFragment;
import cn.dradetec.driver.util.EncryptUtil;

import com.blankj.utilcode.util.SPUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.text.SimpleDateFormat;
import java.util.Date;

import static cn.dradetec.driver.TestHost.await;
import static cn.dradetec.driver.TestHost.shows;
import static cn.dradetec.driver.TestHost.text;
import static cn.dradetec.driver.TestHost.toastSays;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Jobs 33-39: the wallet, withdrawals and their records, recharge, the payment password, the account flow. */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {

    @After
    public void settle() throws InterruptedException {
        TestHost.settle();
    }

    /**
     * Returned by TestHost.server(), which also points base_host at it before each test.
     */
    private StubServer server;
    /**
     * Set by openWallet, or by the first test from the trip's screen; every helper below reads the
     * stack from it.
     */
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        server = TestHost.server();
    }

    @Test
    public void aFinishedTripPaysTheDriversShareAndItsRowOpensTheTrip() throws Exception {
        // a trip carried out as DrivingTest's drivers do, in an area of its own: a fare of 58.02, 50.42 the driver's;
        // another order booked before it far away, so that the trip's id is not its row's own
        server.driverOrders.addOrder("13900110009", "武林广场", 0, 0, "杭州东站", 0.1, 0);
        // Reuses DrivingTest's own steps to book and carry out the trip; the activity of what trip
        // returns is the main screen the wallet opens from.
        DrivingTest driving = new DrivingTest();
        driving.startServer();
        driving.book(40, "西湖文化广场");
        main = (MainActivity) driving.trip(40, 201).getActivity();
        TestHost.click(main, R.id.main_my_wallet);
        View wallet = screen(JtzWalletFragment.class).getView();
        await("the driver's share", () -> "50.42".equals(text(wallet, R.id.tv_balance)));
        View flow = open(R.id.tv_account_flow, AccountFlowFragment.class);
        RecyclerView list = flow.findViewById(R.id.view_main);
        // Both conditions are needed: the row text can show before the holder at position 0 is
        // bound, and performClick needs that holder.
        await("the trip's row", () -> shows(flow, "代驾订单收入") && list.findViewHolderForAdapterPosition(0) != null);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        View trip = screen(DrivingDetailsFragment.class).getView();
        // A fare of 58.02 shows the row opened this trip and not the order booked before it.
        await("the trip", () -> "58.02".equals(text(trip, R.id.tv_pay_price)));
    }

    @Test
    public void theWalletShowsTheBalance() throws Exception {
        View wallet = openWallet("13800110001", 256.5);
        // openWallet already waited for this text; 256.5 formats as "256.50".
        assertEquals("256.50", text(wallet, R.id.tv_balance));
    }

    @Test
    public void aWithdrawalToABankCardLowersTheBalanceByItsAmountFeeIncluded() throws Exception {
        openWallet("13800110002", 200);
        // The bank-card way is chosen before typing, since it decides which account and name
        // fields apply.
        View form = withdrawByHand(R.id.tv_bank_card, R.id.et_bank_card_account, R.id.et_auth_name, "100");
        assertEquals("收入余额¥200.00", text(form, R.id.tv_can_use_money));
        assertEquals("费率1%", text(form, R.id.tv_rate));
        // 100 at a 1% rate leaves 1.00 as the fee, so 99.00 arrives.
        assertEquals("实际到账99.00元", text(form, R.id.tv_actual_account));
        click(form, R.id.withdraw_sure);

        // the records replace the form
        View records = screen(WithdrawFragment.class).getView();
        await("the record", () -> shows(records, "提现到 银行卡") && shows(records, "100.00元"));

        // back in the wallet, the balance is lower and the next withdrawal starts from the account typed last
        main.onBackPressed();
        View wallet = screen(JtzWalletFragment.class).getView();
        // 200 minus 100 is 100.00: the balance drops by the amount typed, not by the 99.00 that
        // arrives.
        await("the new balance", () -> "100.00".equals(text(wallet, R.id.tv_balance)));
        View next = open(R.id.tv_withdraw, ApplyWithdrawFragment.class);
        assertEquals("6222000011112222", text(next, R.id.et_bank_card_account));
        assertEquals("张三", text(next, R.id.et_auth_name));
    }

    @Test
    public void alipayDoesNotAuthoriseHereAndABoundAccountTakesTheWithdrawal() throws Exception {
        openWallet("13800110003", 300);
        View form = open(R.id.tv_ali_withdraw, AliWithdrawFragment.class);
        // The rate comes from the server, so the text is awaited.
        await("the fee", () -> "费率：1%".equals(text(form, R.id.tv_can_use_money_details)));
        click(form, R.id.cl_auth);
        await("Alipay's answer", () -> toastSays("支付宝授权失败"));
        // The server answered 200 to the completeauth call with no parameters, yet the app still
        // reports the authorisation as failed.
        assertTrue(server.log().contains("newalipay/completeauth {} -> 200"));
        click(form, R.id.withdraw_sure);
        // The check is local and no request is made, so the toast is already there after the tap.
        assertTrue(toastSays("请先绑定支付宝账号"));

        // an Alipay account bound before, as the app keeps it after a binding
        SPUtils.getInstance().put("alipay_status", true);
        type(form, R.id.et_withdraw_money, "150");
        // 150 at 1% leaves 148.500, with three decimals as this form prints it.
        assertEquals("费率：1%，实际到账148.500元", text(form, R.id.tv_can_use_money_details));
        click(form, R.id.withdraw_sure);
        View wallet = screen(JtzWalletFragment.class).getView();
        assertTrue(toastSays("成功"));
        // 300 minus 150 leaves 150.00.
        await("the new balance", () -> "150.00".equals(text(wallet, R.id.tv_balance)));
    }

    @Test
    public void theRecordsListEachWithdrawal() throws Exception {
        View wallet = openWallet("13800110004", 80);
        View empty = open(R.id.tv_withdraw_record, WithdrawFragment.class);
        await("the empty list", () -> shows(empty, "暂无提现记录"));
        main.onBackPressed();

        // Waits until the wallet is back on top before withdrawByHand opens its entry.
        screen(JtzWalletFragment.class);
        // Alipay uses other field ids than the bank card, but takes the same account and name
        // text.
        click(withdrawByHand(R.id.tv_alipay, R.id.et_ali_account, R.id.et_name, "50"), R.id.withdraw_sure);
        screen(WithdrawFragment.class);
        main.onBackPressed();
        // Reopening the records from the wallet shows whether the list reloads with the new
        // withdrawal.
        View records = open(R.id.tv_withdraw_record, WithdrawFragment.class);
        await("the record", () -> shows(records, "提现到 支付宝") && shows(records, "50.00元"));
        // 80 minus 50 leaves 30.00.
        await("the balance", () -> "30.00".equals(text(wallet, R.id.tv_balance)));
    }

    @Test
    public void aRechargeThatAlipayDoesNotPayChangesNothing() throws Exception {
        openWallet("13800110005", 10);
        View recharge = open(R.id.tv_recharge, RechargeFragment.class);
        click(recharge, R.id.bt_recharge_now);
        // An empty amount is refused locally, before any request.
        assertTrue(toastSays("请输入充值金额"));

        type(recharge, R.id.edit_recharge_amount, "50");
        click(recharge, R.id.bt_recharge_now);
        await("Alipay's answer", () -> toastSays("支付未完成"));
        // The request reached the server with amount 50 and type 1, but the payment never
        // completes, so the balance stays at 10 and the recharge screen stays on top.
        assertTrue(server.log().contains("personal/recharge {amount=50, type=1} -> 200"));
        assertEquals(10.0, server.driver("13800110005").balance, 0.001);
        assertTrue(main.getTopFragment() instanceof RechargeFragment);
    }

    @Test
    public void thePaymentPasswordIsSetThenResetAfterAnSmsCode() throws Exception {
        openWallet("13800110006", 0);
        enterPassword(open(R.id.tv_pay_password, PayPasswordFragment.class), "123456");
        // The same six digits a second time, into the PayPasswordFragment that is on top after the
        // first entry.
        enterPassword(screen(PayPasswordFragment.class).getView(), "123456");
        await("the saved password", () -> toastSays("支付密码设置成功"));
        // The server stores the lower-case MD5 of the password with "slzd" appended.
        assertEquals(EncryptUtil.encryptMD5("123456slzd").toLowerCase(), server.driver("13800110006").payPassword);

        // the driver has one now: resetting it asks for an SMS code first
        screen(JtzWalletFragment.class);
        // Once a password exists, the same entry opens the SMS check instead of the password
        // screen.
        View verify = open(R.id.tv_pay_password, AuthenticationFragment.class);
        click(verify, R.id.authentication_code);
        await("the SMS code", () -> server.lastCode("13800110006") != null);
        type(verify, R.id.autton_exte, "wrong");
        click(verify, R.id.fragment_authentication_to);
        // The code is checked by the server, so the refusal is awaited.
        await("the server's refusal", () -> toastSays("验证码错误"));
        type(verify, R.id.autton_exte, server.lastCode("13800110006"));
        click(verify, R.id.fragment_authentication_to);
        enterPassword(screen(PayPasswordFragment.class).getView(), "654321");
        enterPassword(screen(PayPasswordFragment.class).getView(), "654321");
        await("the new password", () -> toastSays("支付密码设置成功"));
        assertEquals(EncryptUtil.encryptMD5("654321slzd").toLowerCase(), server.driver("13800110006").payPassword);
    }

    @Test
    public void theAccountFlowByMonthAndByDaysOpensTheOrder() throws Exception {
        openWallet("13800110007", 0);
        server.wallet.earn("13800110007", 1, 501, 30, "跑腿订单收入");
        View flow = open(R.id.tv_account_flow, AccountFlowFragment.class);
        // By default the flow lists the current month, with income and expense totals.
        await("this month's flow", () -> shows(flow, "跑腿订单收入") && shows(flow, "收入 ¥30.00"));
        assertTrue(shows(flow, "支出 ¥0.00"));

        click(flow, R.id.tv_time);
        View filter = screen(FilterFragment.class).getView();
        click(filter, R.id.tv_filter_day);
        click(filter, R.id.tv_filter_confirm);
        screen(AccountFlowFragment.class);
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        // The day filter with no other choice sets both ends to today, and the label spaces them
        // as shown.
        assertEquals(today + "  - " + today + " ", text(flow, R.id.tv_time));
        // The query sent to fundlog starts at today's date.
        await("today's flow", () -> server.log().stream().anyMatch(l -> l.startsWith("fundlog {start_date=" + today)));

        // the driver's last position, as the location service keeps it: the order's map starts there
        SPUtils.getInstance().put("latitude", "30.25");
        SPUtils.getInstance().put("longitude", "120.16");
        RecyclerView list = flow.findViewById(R.id.view_main);
        await("the entry in the list", () -> list.findViewHolderForAdapterPosition(0) != null);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        RunOrderDetailFragment order = screen(RunOrderDetailFragment.class);
        // 501 is the order id the earn call above tied the income to.
        assertEquals("501", order.getArguments().getString("orderId"));
    }

    @Test
    public void theWithdrawalFormsOwnChecks() throws Exception {
        openWallet("13800110008", 120);
        View form = open(R.id.tv_withdraw, ApplyWithdrawFragment.class);
        // The local checks run in this order: account, then name, then amount; each tap stops at
        // the first field that is missing.
        click(form, R.id.withdraw_sure);
        assertTrue(toastSays("请输入用于提现的支付宝账号"));
        type(form, R.id.et_ali_account, "driver@example.com");
        click(form, R.id.withdraw_sure);
        assertTrue(toastSays("请输入支付宝认证名"));
        type(form, R.id.et_name, "张三");
        click(form, R.id.withdraw_sure);
        assertTrue(toastSays("请输入提现金额"));
        type(form, R.id.et_withdraw_money, "120.01");
        // No tap is needed here: the amount is checked as it is typed, and one above the 120
        // balance is toasted and cleared.
        assertTrue(toastSays("输入金额超过提现金额"));
        assertEquals("", text(form, R.id.et_withdraw_money));
        click(form, R.id.withdraw_all);
        // Withdrawing everything fills 120; 1% of that is 1.20, so 118.80 arrives.
        assertEquals("实际到账118.80元", text(form, R.id.tv_actual_account));
        type(form, R.id.et_withdraw_money, "0");
        click(form, R.id.withdraw_sure);
        // Zero passes the local checks; the server refuses it, and the message shows in the
        // window, not as a toast.
        await("the server's refusal", () -> shows(main.getWindow().getDecorView(), "金额不正确"));

        click(form, R.id.tv_bank_card);
        click(form, R.id.withdraw_sure);
        // The bank-card way requires its own account field, with its own message.
        assertTrue(toastSays("请输入要提现的银行卡账号"));
        main.onBackPressed();

        // to the bound Alipay account: at least 100 yuan
        SPUtils.getInstance().put("alipay_status", true);
        View ali = open(R.id.tv_ali_withdraw, AliWithdrawFragment.class);
        type(ali, R.id.et_withdraw_money, "99.99");
        click(ali, R.id.withdraw_sure);
        // A bound Alipay account takes at least 100, so 99.99 is refused locally.
        assertTrue(toastSays("提现金额至少100元"));
        // None of the refused attempts changed the stored balance.
        assertEquals(120.0, server.driver("13800110008").balance, 0.001);
    }

    @Test
    public void aBalanceAnsweredWithoutARateOpensTheWithdrawalFormUnfilled() throws Exception {
        // The server then answers this driver's balance without a rate.
        server.wallet.noRate.add("13800110009");
        openWallet("13800110009", 120);
        View form = open(R.id.tv_withdraw, ApplyWithdrawFragment.class);
        click(form, R.id.withdraw_sure);
        // The submit leaves the balance untouched.
        assertEquals(120.0, server.driver("13800110009").balance, 0.001);
    }

    /** the wallet from the drawer of a driver with this balance, as money the driver earned */
    private View openWallet(String mobile, double balance) throws Exception {
        // Logs in from a fresh install, so no earlier test's preferences or screens carry over.
        main = TestHost.loggedIn(mobile);
        // Set after login but before the wallet opens, so the wallet's first fetch reads it.
        server.wallet.setBalance(mobile, balance);
        TestHost.click(main, R.id.main_my_wallet);
        View wallet = screen(JtzWalletFragment.class).getView();
        // Formats with two decimals in the default locale: 200 becomes "200.00", matching the
        // wallet's text.
        await("the balance", () -> String.format("%.2f", balance).equals(text(wallet, R.id.tv_balance)));
        return wallet;
    }

    /** fills in the withdrawal form for the chosen way (Alipay or bank card) */
    private View withdrawByHand(int way, int account, int name, String amount) throws Exception {
        View form = open(R.id.tv_withdraw, ApplyWithdrawFragment.class);
        click(form, way);
        type(form, account, "6222000011112222");
        type(form, name, "张三");
        type(form, R.id.et_withdraw_money, amount);
        return form;
    }

    /** taps an entry of the screen on top, once the screen it opens shows */
    private View open(int entry, Class<? extends Fragment> expected) throws Exception {
        // The top fragment's view may not hold the entry yet, since it can still be loading.
        await("the entry", () -> ((Fragment) main.getTopFragment()).getView().findViewById(entry) != null);
        click(((Fragment) main.getTopFragment()).getView(), entry);
        return screen(expected).getView();
    }

    private void enterPassword(View screen, String password) {
        type(screen, R.id.password_input, password);
    }

    /** the screen on top of the main screen's stack, once it is the expected one and laid out */
    private <F extends Fragment> F screen(Class<F> expected) throws InterruptedException {
        // Requiring a laid-out view means later text reads and view-holder lookups see real
        // content.
        await(expected.getSimpleName() + " on top", () -> expected.isInstance(main.getTopFragment())
                && ((Fragment) main.getTopFragment()).getView() != null
                && ((Fragment) main.getTopFragment()).getView().isLaidOut());
        return expected.cast(main.getTopFragment());
    }

    /**
     * Counterparts of TestHost's click and type that take a fragment's root view instead of an
     * activity; idling runs what the tap posted, and ButterKnife accepts the next tap only after
     * that.
     */
    private static void click(View root, int id) {
        root.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    private static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }
}
