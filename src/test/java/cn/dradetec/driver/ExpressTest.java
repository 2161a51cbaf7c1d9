/*
 * Robolectric tests for the express-order flow. An order is added to the stub server's express
 * store and dispatched to a logged-in courier through a JPushEvent on EventBus. It is then opened
 * from its popup, accepted, quoted, and its waybill printed on a paired Bluetooth label printer
 * whose output PrinterHelper collects in PRINTED. Helpers build each step on the last:
 * openDispatched gives the phone a position once per test and opens the detail, accepted presses
 * the right button, and quote, pair and printPage reach the quote popup, the pairing and the print
 * screen. tearDown destroys any location service a test started, then lets TestHost settle.
 */
package cn.dradetec.driver;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.os.Parcel;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import cn.dradetec.driver.app.sdk.im.JPushEvent;
import cn.dradetec.driver.server.Express;
import cn.dradetec.driver.service.LocationService;
import cn.dradetec.driver.ui.commondialog.activity.SendOrderDialog;
import cn.dradetec.driver.ui.main.activity.MainActivity;
import cn.dradetec.driver.ui.main.fragment.MainHomeDetailFragment;
import cn.dradetec.driver.ui.mine.fragment.SettingFragment;
import cn.dradetec.driver.ui.print.BluePrintActivity;
import cn.dradetec.driver.ui.print.PrintExpressActivity;


import cpcl.PrinterHelper;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static androidx.test.platform.app.InstrumentationRegistry.getInstrumentation;
import static cn.dradetec.driver.TestHost.await;
import static cn.dradetec.driver.TestHost.click;
import static cn.dradetec.driver.TestHost.follow;
import static cn.dradetec.driver.TestHost.shows;
import static cn.dradetec.driver.TestHost.text;
import static cn.dradetec.driver.TestHost.toastSays;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 13, 15, 16, 30 and 31: an express order dispatched to the courier, accepted, quoted and its waybill printed. */
@RunWith(RobolectricTestRunner.class)
public class ExpressTest {

    /**
     * The printer's Bluetooth address, used when a device is found and by every test that pairs.
     */
    private static final String PRINTER = "00:11:22:AA:BB:CC";

    private Express express;
    /**
     * Stays null until locate runs, so tearDown stops only a service this test started, and locate
     * starts one at most once.
     */
    private LocationService location;

    /** the courier has let the app use the phone's position */
    @Before
    public void setUp() throws Exception {
        express = TestHost.server().express;
        // Location permissions are granted to the application before each test.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /** the phone stops locating (its client would go on reporting into the next test) */
    @After
    public void tearDown() throws InterruptedException {
        if (location != null) {
            location.onDestroy();
        }
        TestHost.settle();
    }

    @Test
    public void aDispatchedOrderIsAcceptedFromItsDetail() throws Exception {
        MainActivity main = loggedIn("13800100001");
        String id = express.addOrder(placed(2, "中通快递"));
        View detail = openDispatched(main, "13800100001", id);
        assertEquals("接单", text(detail, R.id.main_detail_btn_right));

        // Accepting changes both buttons, left to "首次报价" and right to "打印面单", and sets the
        // server's order_status to "1".
        tap(detail, R.id.main_detail_btn_right);
        await("the accepted order", () -> "首次报价".equals(text(detail, R.id.main_detail_btn_left)));
        assertEquals("打印面单", text(detail, R.id.main_detail_btn_right));
        assertEquals("1", express.order(id).get("order_status"));
    }

    @Test
    public void anOrderNoLongerWaitingIsNotAcceptedAgain() throws Exception {
        MainActivity main = loggedIn("13800100009");
        String id = express.addOrder(placed(2, "中通快递"));
        View stale = openDispatched(main, "13800100009", id);
        // the dispatch arrives a second time; the order is accepted from that page
        accepted(main, "13800100009", id);
        main.onBackPressed();
        // Going back shows the first, older detail view on top again, still reading "接单".
        await("the first page again", () -> ((MainHomeDetailFragment) main.getTopFragment()).getView() == stale);

        // Pressing it asks to accept an order already at status "1". The refusal shows "订单已被抢",
        // the button keeps its label and the status is unchanged.
        tap(stale, R.id.main_detail_btn_right);
        await("the server's refusal", () -> shows(main.getWindow().getDecorView(), "订单已被抢"));
        assertEquals("接单", text(stale, R.id.main_detail_btn_right));
        assertEquals("1", express.order(id).get("order_status"));
    }

    @Test
    public void theDetailShowsTheOrderAndCallsTheSender() throws Exception {
        MainActivity main = loggedIn("13800100002");
        View detail = openDispatched(main, "13800100002", express.addOrder(placed(2, "中通快递")));
        // Each field from placed() appears on the detail.
        assertEquals("张寄", text(detail, R.id.tv_deliver));
        assertEquals("杭州市西湖区文三路一百号", text(detail, R.id.tv_deliver_address_value));
        assertEquals("李收", text(detail, R.id.home_detail_receiver_value));
        assertEquals("上海市浦东新区世纪大道二百号", text(detail, R.id.home_detail_receiver_address));
        assertEquals("中通快递", text(detail, R.id.home_detail_express));
        assertEquals("文件", text(detail, R.id.home_detail_goods_type));
        assertEquals("2", text(detail, R.id.home_detail_weight));
        assertEquals("预计收入：￥15.00", text(detail, R.id.main_detail_price));
        assertEquals("客户接到通知，快递员需在预约时间内去收包裹", text(detail, R.id.main_detail_hint));

        detail.findViewById(R.id.iv_deliver_phone).performClick();
        // The dial intent is read from the activity's shadow and carries the sender's number.
        Intent dial = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13900002222", dial.getData().toString());
    }

    @Test
    public void theCourierQuotesWeightAndPriceThenChangesTheQuote() throws Exception {
        MainActivity main = loggedIn("13800100003");
        String id = express.addOrder(placed(2, "中通快递"));
        View detail = accepted(main, "13800100003", id);

        // quote types 3.2 kg and waits for the server to fill in a price of 25.00.
        View quote = quote(detail, "3.2", "25.00");
        quote.findViewById(R.id.quote_confirm).performClick();
        // After confirming, the left button reads "修改报价", order_status is "2" and the typed weight
        // is stored.
        await("the quoted order", () -> "修改报价".equals(text(detail, R.id.main_detail_btn_left)));
        assertEquals("2", express.order(id).get("order_status"));
        assertEquals("3.2", express.order(id).get("weight"));

        // Reopening the quote shows the content view read before, now holding 25.00 and 3.2.
        tap(detail, R.id.main_detail_btn_left);
        assertEquals("25.00", text(quote, R.id.quote_price));
        assertEquals("3.2", text(quote, R.id.quote_weight));
        type(quote, R.id.quote_weight, "4");
        // A price typed after the weight replaces the filled-in one. The server stores 28 and 4
        // while the status stays "2".
        type(quote, R.id.quote_price, "28");
        quote.findViewById(R.id.quote_confirm).performClick();
        await("the changed quote", () -> "28".equals(express.order(id).get("predict_price")));
        assertEquals("4", express.order(id).get("weight"));
        assertEquals("2", express.order(id).get("order_status"));
    }

    @Test
    public void aLabelPrinterFoundIsPairedFromSettingsAndKept() throws Exception {
        MainActivity main = loggedIn("13800100004");
        BluePrintActivity pairing = openPairing(main);
        found(pairing, "66:55:44:33:22:11", "MI Phone", 0x20c);
        // Two devices are broadcast but only the one with class 1664 is listed, so found devices
        // are filtered by their class.
        found(pairing, PRINTER, "HM-A300", 1664);
        RecyclerView list = pairing.findViewById(R.id.band_printer_lv_bluetooth_printer);
        await("the printer listed", () -> list.getChildCount() == 1);
        assertEquals("HM-A300", text(list.getChildAt(0), R.id.item_printer_tv_printerName));
        assertEquals("未绑定", text(list.getChildAt(0), R.id.item_printer_tv_handle));

        // Tapping the row connects through PrinterHelper: "连接成功" is shown, the connection is open
        // and the row reads "已绑定".
        list.getChildAt(0).performClick();
        await("the connection", () -> toastSays("连接成功"));
        assertTrue(PrinterHelper.IsOpened());
        assertEquals("已绑定", text(list.getChildAt(0), R.id.item_printer_tv_handle));

        // the chosen printer is shown first the next time
        pairing.finish();
        // The reopened page lists the kept printer without any device being found again.
        BluePrintActivity again = openPairing(main);
        RecyclerView kept = again.findViewById(R.id.band_printer_lv_bluetooth_printer);
        await("the kept printer", () -> kept.getChildCount() == 1);
        assertEquals("HM-A300", text(kept.getChildAt(0), R.id.item_printer_tv_printerName));
        assertEquals("已绑定", text(kept.getChildAt(0), R.id.item_printer_tv_handle));
    }

    @Test
    public void theWaybillIsPreviewedPrintedAndReported() throws Exception {
        MainActivity main = loggedIn("13800100005");
        pair(main);
        String id = express.addOrder(placed(2, "中通快递"));
        View detail = accepted(main, "13800100005", id);

        tap(detail, R.id.main_detail_btn_right);
        PrintExpressActivity print = follow(main, PrintExpressActivity.class);
        // The waybill is "75" followed by the order id padded with zeros to 10 digits; for
        // example, id 7 gives 750000000007.
        String waybill = String.format("75%010d", Long.parseLong(id));
        // The preview is HTML loaded into a WebView, and its last loaded data must contain the
        // waybill.
        assertTrue(shadowOf((WebView) print.findViewById(R.id.print_express_tv_express)).getLastLoadDataWithBaseURL()
                .data.contains(waybill));
        // PRINTED's size before printing is kept, so the new label is read at that index.
        int printed = PrinterHelper.PRINTED.size();
        click(print, R.id.tv_print);
        await("the label printed and reported", print::isFinishing);
        String label = PrinterHelper.PRINTED.get(printed);
        for (String field : new String[]{waybill, "李收 13900003333",
                "上海市浦东新区世纪大道二百号", "张寄 13900002222", "杭州市西湖区文三路一百号", "文件 2"}) {
            assertTrue(field + " on the label", label.contains(field));
        }
        // is_print becomes 1 once the label is printed and reported.
        assertEquals(1, express.order(id).get("is_print"));

        // The detail started the print screen for a result. Answering it with RESULT_OK makes the
        // detail show "已打印".
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        await("the printed order", () -> "已打印".equals(text(detail, R.id.main_detail_btn_right)));
    }

    @Test
    public void aQuoteNeedsPriceAndWeight() throws Exception {
        MainActivity main = loggedIn("13800100006");
        String id = express.addOrder(placed(2, "中通快递"));
        View detail = accepted(main, "13800100006", id);
        View quote = quote(detail, "1", "10.00");
        // Clearing the weight also leaves the price at "0". Confirming then says the weight is
        // empty, and with the price cleared too, that the price is empty. The status stays "1".
        type(quote, R.id.quote_weight, "");
        assertEquals("0", text(quote, R.id.quote_price));
        quote.findViewById(R.id.quote_confirm).performClick();
        assertTrue(toastSays("重量不能为空"));
        type(quote, R.id.quote_price, "");
        quote.findViewById(R.id.quote_confirm).performClick();
        assertTrue(toastSays("价格不能为空"));
        assertEquals("1", express.order(id).get("order_status"));
    }

    @Test
    public void aPaidOrderWhoseWaybillIsPrintedIsFinishedAndJoinsTheHistory() throws Exception {
        MainActivity main = loggedIn("13800100007");
        pair(main);
        String id = express.addOrder(placed(3, "申通快递"));
        View detail = accepted(main, "13800100007", id);
        quote(detail, "1", "10.00").findViewById(R.id.quote_confirm).performClick();
        await("the quoted order", () -> "修改报价".equals(text(detail, R.id.main_detail_btn_left)));
        assertEquals("订单未支付，打印快递面单", text(detail, R.id.main_detail_hint));
        // The order is paid on the server after quoting, so printing its waybill finishes it.
        express.pay(id);

        tap(detail, R.id.main_detail_btn_right);
        PrintExpressActivity print = follow(main, PrintExpressActivity.class);
        int printed = PrinterHelper.PRINTED.size();
        click(print, R.id.tv_print);
        await("the label printed and reported", print::isFinishing);
        // the STO label: its template and the company's logo on each of the three parts, the receiver above the sender
        String label = PrinterHelper.PRINTED.get(printed);
        // Splitting on "EXPANDED" gives one more piece than there are matches, so length - 1
        // counts 3 occurrences.
        assertEquals(3, label.split("EXPANDED").length - 1);
        // (?s) lets .* span lines. The pattern fixes the order: receiver name and phone, receiver
        // address, sender, sender address, each line ending in CRLF.
        assertTrue(label, label.matches("(?s).* 李收 13900003333\r\n.* 上海市浦东新区世纪大道二百号\r\n"
                + ".* 张寄 13900002222\r\n.* 杭州市西湖区文三路一百号\r\n.*"));
        // Printing a paid order sets order_status to "4" and puts it first in the courier's
        // history with order_type 0.
        assertEquals("4", express.order(id).get("order_status"));
        Map<String, Object> entry = TestHost.server().driver("13800100007").history.get(0);
        assertEquals(id, entry.get("id"));
        assertEquals(0, entry.get("order_type"));

        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        await("the finished order", () -> "已完成".equals(text(detail, R.id.main_detail_btn_right)));
        // The hint then gives the express_number the server holds for the order.
        assertEquals("订单已完成，快递单号：" + express.order(id).get("express_number"),
                text(detail, R.id.main_detail_hint));
    }

    @Test
    public void printingNeedsBluetoothOnAndASupportedCompany() throws Exception {
        MainActivity main = loggedIn("13800100008");
        pair(main);
        // This order has express_type 99, which the print screen refuses.
        View detail = accepted(main, "13800100008", express.addOrder(placed(99, "德邦快递")));
        tap(detail, R.id.main_detail_btn_right);
        PrintExpressActivity print = follow(main, PrintExpressActivity.class);
        int printed = PrinterHelper.PRINTED.size();

        // With Bluetooth off, the first print says so and turns the adapter on. The second reaches
        // the company check and is refused; nothing is printed and the page stays open.
        BluetoothAdapter.getDefaultAdapter().disable();
        click(print, R.id.tv_print);
        assertTrue(toastSays("蓝牙未开启"));
        assertTrue(BluetoothAdapter.getDefaultAdapter().isEnabled());
        click(print, R.id.tv_print);
        assertTrue(toastSays("不支持该快递打印面单"));
        assertEquals(printed, PrinterHelper.PRINTED.size());
        assertFalse(print.isFinishing());
    }

    @Test
    public void aLabelThePrinterFailsOnIsReportedAndPrintedAgain() throws Exception {
        MainActivity main = loggedIn("13800100010");
        pair(main);
        // Types 2 and 3 go through the same steps.
        for (int type : new int[]{2, 3}) {
            PrintExpressActivity print = printPage(main, "13800100010", placed(type, "快递"));
            // failNext makes the next print fail. The busy text "打印中..." must then be gone, and
            // pressing print again finishes the page.
            PrinterHelper.failNext = true;
            click(print, R.id.tv_print);
            await("the failure", () -> toastSays("打印失败"));
            assertFalse(shows(print.getWindow().getDecorView(), "打印中..."));
            click(print, R.id.tv_print);
            await("the label printed and reported", print::isFinishing);
        }
    }

    @Test
    public void aLabelMissingTheReceiversAddressFailsVisibly() throws Exception {
        MainActivity main = loggedIn("13800100011");
        pair(main);
        for (int type : new int[]{2, 3}) {
            Map<String, Object> order = placed(type, "快递");
            // Without receiver_address, printing fails for both types.
            order.remove("receiver_address");
            PrintExpressActivity print = printPage(main, "13800100011", order);
            // ShadowToast.reset clears the previous loop's toasts, so toastSays sees only this
            // attempt's.
            ShadowToast.reset();
            click(print, R.id.tv_print);
            assertTrue(toastSays("打印失败"));
            assertFalse(shows(print.getWindow().getDecorView(), "打印中..."));
        }
    }

    @Test
    public void leavingThePairingWhileItConnectsIsNoCrash() throws Exception {
        MainActivity main = loggedIn("13800100012");
        BluePrintActivity pairing = openPairing(main);
        found(pairing, PRINTER, "HM-A300", 1664);
        RecyclerView list = pairing.findViewById(R.id.band_printer_lv_bluetooth_printer);
        await("the printer listed", () -> list.getChildCount() == 1);
        List<Throwable> crashes = new ArrayList<>();
        // the connection takes a while: it ends once the page is gone
        RxJavaPlugins.setIoSchedulerHandler(io -> AndroidSchedulers.mainThread());
        // Errors that no subscriber takes go to the plugin's error handler, collected here; the
        // list must stay empty.
        RxJavaPlugins.setErrorHandler(crashes::add);
        try {
            list.getChildAt(0).performClick();
            pairing.finish();
            getInstrumentation().callActivityOnDestroy(pairing);
            ShadowLooper.idleMainLooper();
        } finally {
            // Reset in finally so the scheduler and the handler do not carry into later tests.
            RxJavaPlugins.reset();
        }
        assertEquals(Collections.emptyList(), crashes);
    }

    /** the order accepted and its "打印面单": the print screen with its preview */
    private PrintExpressActivity printPage(MainActivity main, String mobile, Map<String, Object> order) throws Exception {
        tap(accepted(main, mobile, express.addOrder(order)), R.id.main_detail_btn_right);
        return follow(main, PrintExpressActivity.class);
    }

    /** a courier logged in, who answered the system's dialog for the permissions the main screen asks for */
    private static MainActivity loggedIn(String mobile) throws Exception {
        MainActivity main = TestHost.loggedIn(mobile);
        // The main screen asks for permissions at start. Reading that request also takes it off
        // the shadow's queue, so later lookups see only the activities the test causes.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(main).getNextStartedActivity().getAction());
        return main;
    }

    /** what a customer enters for a pickup */
    private static Map<String, Object> placed(int expressType, String company) {
        // A LinkedHashMap keeps the fields in insertion order and stays mutable, so a test can
        // remove one.
        Map<String, Object> order = new LinkedHashMap<>();
        order.put("deliver_name", "张寄");
        order.put("deliver_mobile", "13900002222");
        order.put("deliver_address", "杭州市西湖区文三路一百号");
        order.put("start_node_lat", "30.2800");
        order.put("start_node_lng", "120.1400");
        order.put("receiver_name", "李收");
        order.put("receiver_mobile", "13900003333");
        order.put("receiver_province", "上海市");
        order.put("receiver_city", "上海市");
        order.put("receiver_dist", "浦东新区");
        order.put("receiver_address", "上海市浦东新区世纪大道二百号");
        order.put("end_node_lat", "31.2300");
        order.put("end_node_lng", "121.5200");
        order.put("goods_type", "文件");
        order.put("goods_weight", "2");
        // express_type and company vary by test: types 2 and 3 print, 99 is refused.
        order.put("express_type", expressType);
        order.put("express_company", company);
        order.put("estimated_time", "今天 14:00-16:00");
        order.put("remark", "放门卫");
        order.put("is_pack", true);
        return order;
    }

    /** the location service MainActivity started runs and the phone gets a fix: the detail's map starts from it */
    private void locate(MainActivity main) throws InterruptedException {
        if (location == null) {
            // Only the first call sets the position 30.27, 120.13, close to the sender's start
            // node, and keeps the service for tearDown.
            location = TestHost.fix(main, 30.27, 120.13);
        }
    }

    /** the server dispatches the order, its popup shows, "查看" opens the express order's detail */
    private View openDispatched(MainActivity main, String mobile, String id) throws Exception {
        locate(main);
        // The event takes the order id as an int, so Integer.parseInt fails on an id that does not
        // fit. The message is the server's dispatch for this courier.
        EventBus.getDefault().post(new JPushEvent(60005, Integer.parseInt(id),
                express.dispatchMessage(id, mobile)));
        SendOrderDialog popup = follow(main, SendOrderDialog.class);
        // The popup's source reads "快递订单", which tells it apart from an errand dispatch.
        assertEquals("快递订单", text(popup.getWindow().getDecorView(), R.id.tv_source));
        click(popup, R.id.open_order_detail);
        await("the express order's detail", () -> main.getTopFragment() instanceof MainHomeDetailFragment);
        View detail = ((MainHomeDetailFragment) main.getTopFragment()).getView();
        // the button reads the layout's "确定" until the order is loaded
        await("the order loaded", () -> !"确定".equals(text(detail, R.id.main_detail_btn_right)));
        return detail;
    }

    /** the dispatched order's detail, accepted */
    private View accepted(MainActivity main, String mobile, String id) throws Exception {
        View detail = openDispatched(main, mobile, id);
        tap(detail, R.id.main_detail_btn_right);
        await("the accepted order", () -> "首次报价".equals(text(detail, R.id.main_detail_btn_left)));
        return detail;
    }

    /** drawer → settings → "绑定打印机" with the phone's Bluetooth off: the first tap turns it on, the second opens */
    private static BluePrintActivity openPairing(MainActivity main) throws InterruptedException {
        BluetoothAdapter.getDefaultAdapter().disable();
        click(main, R.id.main_setting);
        await("the settings", () -> main.getTopFragment() instanceof SettingFragment);
        View bind = ((SettingFragment) main.getTopFragment()).getView().findViewById(R.id.bind_printer);
        bind.performClick();
        // Idling lets Bluetooth turn on before the check. No activity has started yet, so the
        // second press is what opens BluePrintActivity.
        ShadowLooper.idleMainLooper();
        assertTrue(BluetoothAdapter.getDefaultAdapter().isEnabled());
        assertNull(shadowOf(main).peekNextStartedActivity());
        bind.performClick();
        return follow(main, BluePrintActivity.class);
    }

    /** the phone's Bluetooth finds a device while the pairing page searches */
    private static void found(BluePrintActivity pairing, String address, String name, int deviceClass) {
        BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address);
        shadowOf(device).setName(name);
        // The BluetoothClass is read from a Parcel holding just the class int; setDataPosition(0)
        // rewinds the parcel before reading.
        Parcel parcel = Parcel.obtain();
        parcel.writeInt(deviceClass);
        parcel.setDataPosition(0);
        shadowOf(device).setBluetoothClass(BluetoothClass.CREATOR.createFromParcel(parcel));
        // ACTION_FOUND with the device as its extra is what the pairing page receives during
        // discovery; idling delivers it.
        pairing.sendBroadcast(new Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, device));
        ShadowLooper.idleMainLooper();
    }

    /** the label printer paired from settings */
    private static void pair(MainActivity main) throws InterruptedException {
        BluePrintActivity pairing = openPairing(main);
        found(pairing, PRINTER, "HM-A300", 1664);
        RecyclerView list = pairing.findViewById(R.id.band_printer_lv_bluetooth_printer);
        await("the printer listed", () -> list.getChildCount() > 0);
        // Tapping the last listed row connects the printer. Finishing the pairing and pressing
        // back returns to the main screen.
        list.getChildAt(list.getChildCount() - 1).performClick();
        await("the connection", () -> toastSays("连接成功"));
        pairing.finish();
        main.onBackPressed();
    }

    /** "首次报价" or "修改报价": the quote popup, the weight typed and the price the server asks for it filled in */
    private static View quote(View detail, String weight, String price) throws InterruptedException {
        tap(detail, R.id.main_detail_btn_left);
        // The quote popup is the application shadow's latest popup window.
        View quote = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        type(quote, R.id.quote_weight, weight);
        // Typing the weight leads the page to fill in the server's price, which is awaited until
        // it matches.
        await("the price for " + weight + " kg", () -> price.equals(text(quote, R.id.quote_price)));
        return quote;
    }

    /**
     * Uses setText directly, without key events.
     */
    private static void type(View root, int id, String text) {
        ((TextView) root.findViewById(id)).setText(text);
    }

    /** a tap on a detail button: the page takes a second tap only after 400 ms */
    private static void tap(View root, int id) throws InterruptedException {
        // Sleeping 450 ms, just past that window, before each tap keeps consecutive taps from
        // being dropped; every call costs that much real time.
        Thread.sleep(450);
        root.findViewById(id).performClick();
    }
}
