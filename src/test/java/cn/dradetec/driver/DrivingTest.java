/*
 * Drives designated-driver orders through the app end to end under Robolectric: a stub server
 * holds the customers' orders, and each test logs a driver in, feeds location fixes and taps,
 * slides or polls its way through the screens. Each test uses its own area number, which sets both
 * phones and a latitude of its own, so its orders are the only nearby ones. Helpers must run in
 * order: book before the driver is on the tab (the driver's fix uses the latitude book sets), grab
 * before setOff, and trip chains them up to a given step. Screen changes are waited for with
 * await, since server replies arrive off the main looper.
 */
package cn.dradetec.driver;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import cn.dradetec.driver.server.StubServer;
import cn.dradetec.driver.service.LocationService;
import cn.dradetec.driver.ui.commondialog.event.OrderDetailEvent;
import cn.dradetec.driver.ui.a_set_of_recycler_view.items.ItemDriverOrderFinished;
import cn.dradetec.driver.ui.a_set_of_recycler_view.items.ItemDriverOrderReceived;
import cn.dradetec.driver.ui.a_set_of_recycler_view.items.ItemDriverOrderWaiting;
import cn.dradetec.driver.ui.main.activity.MainActivity;
import cn.dradetec.driver.ui.main.fragment.MainJtzFragment;
import cn.dradetec.driver.ui.main.fragment.driving.DrivingBeginIndexFragment;
import cn.dradetec.driver.ui.main.fragment.driving.DrivingDetailsFragment;
import cn.dradetec.driver.ui.web.WebActivity;
import cn.dradetec.driver.x5.X5WebView;

import com.amap.api.location.AMapLocation;
import com.amap.api.track.AMapTrackClient;
import com.blankj.utilcode.util.SPUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static androidx.test.platform.app.InstrumentationRegistry.getInstrumentation;
import static cn.dradetec.driver.TestHost.await;
import static cn.dradetec.driver.TestHost.click;
import static cn.dradetec.driver.TestHost.shows;
import static cn.dradetec.driver.TestHost.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 9, 10, 22-29 and 58: designated-driver orders, from the list through a trip to its fare, and its track. */
@RunWith(RobolectricTestRunner.class)
public class DrivingTest {

    /**
     * the start-point name doubles as the text that finds an order's list item and is checked on
     * the trip screens
     */
    private static final String ORIGIN = "西湖文化广场";
    private static final String DESTINATION = "杭州东站";

    private StubServer server;
    private LocationService locationService;
    private MainActivity main;
    private String mobile;
    /** where this test's driver is: each test has its own area, and only nearby orders are offered */
    private double lat;
    /**
     * every position in these tests shares this longitude, so all distances come from latitude
     * alone: 0.01 degrees is about 1.11 km
     */
    private final double lng = 120;

    @Before
    public void startServer() throws Exception {
        server = TestHost.server();
    }

    /**
     * the screen draws what the last step changed while the app is still there: a frame left for later runs when the
     * next test sets its app up, before there is one
     */
    @After
    public void settle() throws InterruptedException {
        TestHost.settle();
    }

    @Test
    public void theDriverTabListsNearbyWaitingOrdersThenTheReceivedAndFinishedOnes() throws Exception {
        book(1, ORIGIN);
        View screen = driverOnTheTab(1);
        // the tab's label is expected on the tab the driver was just sent to
        assertEquals("司机订单", text(screen, R.id.express_order));
        View item = item(ItemDriverOrderWaiting.class, ORIGIN);
        assertEquals(DESTINATION, text(item, R.id.tv_delivery_address));
        // the driver sits at lat and the start point at lat + 0.01, so the pickup is about 1.11
        // km; start to destination is 0.09 degrees, about 10.01 km
        assertEquals("1.11km", text(item, R.id.tv_pickup_distance));
        assertEquals("10.01km", text(item, R.id.tv_delivery_distance));
        assertEquals("¥43.02", text(item, R.id.tv_price));

        click(main, R.id.main_tv_received_order);
        // the empty view exists only after the received list loads, so this waits for it to be
        // present and shown
        await("no received order", () -> {
            View empty = main.findViewById(R.id.view_empty);
            return empty != null && empty.isShown();
        });
        assertTrue(shows(screen, "暂无订单"));
        // the finished ones: aFinishedOrderShowsItsFareBreakdownAndTheFareRules
    }

    @Test
    public void grabbingOpensTheTripAndAnOrderTakenMeanwhileIsRefused() throws Exception {
        String id = book(2, ORIGIN);
        String taken = book(2, "武林广场");
        DrivingBeginIndexFragment begin = grab(2, ORIGIN);
        assertEquals(105, server.driverOrders.subStatus(id));
        assertEquals(DESTINATION, text(begin.getView(), R.id.tv_end_title));
        assertEquals("43.02", text(begin.getView(), R.id.tv_driving_price));
        assertEquals("1.11km/约4分钟", text(begin.getView(), R.id.tv_driving_distance_info));

        // back from the set-off screen to the list, where the second order is still waiting
        main.onBackPressed();
        View other = item(ItemDriverOrderWaiting.class, "武林广场");
        // the server marks the order taken only after its item is listed, so the app learns of it
        // from the grab request's reply
        server.driverOrders.takenByAnotherDriver(taken);
        tap(other, R.id.tv_grab_order_btn);
        await("the refusal", () -> shows(main.getWindow().getDecorView(), "订单已被抢走"));
        // a refused grab leaves the driver on the list rather than opening a trip screen
        assertTrue(main.getTopFragment() instanceof MainJtzFragment);
    }

    @Test
    public void settingOffLeadsToTheStartPoint() throws Exception {
        book(3, ORIGIN);
        DrivingBeginIndexFragment begin = grab(3, ORIGIN);
        assertTrue(text(begin.getView(), R.id.tv_count_down).startsWith("自动取消倒计时 1"));
        DrivingDetailsFragment details = setOff(begin);
        assertTrue(dialogSays("行程已开始\n请您尽快去往代驾起点"));
        assertEquals(ORIGIN, text(details.getView(), R.id.tv_guest_start_address));
        assertEquals("出车注意安全，严格遵守道路交通法则，祝您一路平安。",
                text(details.getView(), R.id.tv_driving_notice));
    }

    @Test
    public void theCountdownCancelsAnOrderTheDriverDoesNotSetOffFor() throws Exception {
        String id = book(4, ORIGIN);
        grab(4, ORIGIN);
        // runs 120 s of main-looper time, past the countdown the set-off screen shows, without the
        // driver sliding
        ShadowLooper.idleMainLooper(120, TimeUnit.SECONDS);
        await("the way back to the list", () -> main.getTopFragment() instanceof MainJtzFragment);
        // the countdown's cancellation reaches the server: its sub status becomes 400, the same
        // value a customer or driver cancellation leaves
        assertEquals(400, server.driverOrders.subStatus(id));
    }

    @Test
    public void reportingArrivalStartsTheWait() throws Exception {
        book(5, ORIGIN);
        DrivingDetailsFragment details = trip(5, 103);
        assertTrue(dialogSays("已经到达用户指定位置\n请联系客人后耐心等候"));
        assertEquals("我已就位", text(details.getView(), R.id.tv_title));
        assertEquals("客人0005", text(details.getView(), R.id.tv_guest_name_wait));
        assertEquals("139****0005", text(details.getView(), R.id.tv_guest_phone_wait));
        assertEquals("代驾次数1次", text(details.getView(), R.id.tv_valet_num));
        assertEquals("免费等候10分钟，超时按照1分钟1元计价。",
                text(details.getView(), R.id.tv_driving_notice));
    }

    @Test
    public void startingTheServiceAfterALongWaitEarnsTheWaitingFee() throws Exception {
        String id = book(6, ORIGIN);
        DrivingDetailsFragment details = trip(6, 103);
        // time passes on the stub server only, so the app sees the longer wait at its next poll
        server.driverOrders.passMinutes(15);
        poll();
        // 15 minutes of waiting against the ten free minutes stated on arrival, at one per minute,
        // gives 5 minutes, so 5.00
        await("the waiting fee", () -> "5.00".equals(text(details.getView(), R.id.tv_wait_fee)));
        assertEquals("15", text(details.getView(), R.id.tv_wait_minutes));
        assertTrue(dialogSays("等待时间超时"));

        // slipping now starts the service, and the tip then offers to end it
        slip(details, "右滑，结束服务");
        assertEquals(104, server.driverOrders.subStatus(id));
        assertEquals("代驾中", text(details.getView(), R.id.tv_title));
        assertTrue(dialogSays("已接到用户，请检查车辆后\n准备开车"));
        assertEquals(DESTINATION, text(details.getView(), R.id.tv_navigation_target_address));
    }

    @Test
    public void endingTheServiceCompletesTheTrip() throws Exception {
        String id = book(7, ORIGIN);
        DrivingDetailsFragment details = trip(7, 201);
        assertEquals(201, server.driverOrders.subStatus(id));
        assertEquals(View.VISIBLE, details.getView().findViewById(R.id.iv_complete).getVisibility());
        assertEquals(View.GONE, details.getView().findViewById(R.id.tv_slip_tips).getVisibility());
    }

    @Test
    public void pollingFollowsTheOrderAndSendsTheDriverBackWhenTheCustomerCancels() throws Exception {
        String id = book(8, ORIGIN);
        // stops on the way to the start point, before arrival, so the cancellation carries no
        // compensation
        trip(8, 102);
        server.driverOrders.cancelByCustomer(id);
        poll();
        await("the cancellation", () -> dialogSays("客人已取消订单\n请返回首页重新接单"));
        tap(dialog(), R.id.bt_ok);
        await("the way back to the list", () -> main.getTopFragment() instanceof MainJtzFragment);
        assertEquals(400, server.driverOrders.subStatus(id));
    }

    @Test
    public void aCustomerCancellingAfterArrivalCompensatesTheDriverAndPollingStops() throws Exception {
        String id = book(9, ORIGIN);
        trip(9, 103);
        server.driverOrders.cancelByCustomer(id);
        // the same customer cancellation after arrival gives sub status 202 on the server at once,
        // before any poll
        assertEquals(202, server.driverOrders.subStatus(id));
        poll();
        await("the compensation", () -> dialogSays("客人已取消订单\n您将获得相应的补偿"));
        // counts poll requests logged so far, lets one more poll interval pass and waits half a
        // second for any request off the main thread; an unchanged count shows polling stopped
        long polls = polls();
        poll();
        Thread.sleep(500);
        assertEquals("no poll after the cancellation", polls, polls());

        tap(dialog(), R.id.tv_content);
        // the fare-rule page is opened with the order's start point, lat + 0.01
        assertEquals("https://client.example/#/driver-charge-rule?type=valet&lng=120.0&lat=" + (lat + 0.01), page());
    }

    @Test
    public void theDriverCancelsBeforeSettingOffOrAfterConfirmingOnTheWay() throws Exception {
        String first = book(10, "武林广场");
        String second = book(10, ORIGIN);
        // two orders in this area: the first is grabbed and cancelled before setting off, then the
        // second is grabbed from the list the driver returns to
        DrivingBeginIndexFragment begin = grab(10, "武林广场");
        tap(begin.getView(), R.id.tv_cancel_driving);
        await("the way back to the list", () -> main.getTopFragment() instanceof MainJtzFragment);
        assertEquals(400, server.driverOrders.subStatus(first));

        DrivingDetailsFragment details = setOff(tapGrab(ORIGIN));
        tap(details.getView(), R.id.tv_cancel);
        assertTrue(dialogSays("您确定要取消订单吗？"));
        // the left button of the confirmation dialog confirms the cancellation
        tap(dialog(), R.id.bt_left);
        await("the cancelled order", () -> "司机取消订单".equals(text(details.getView(), R.id.tv_cancel_reason)));
        assertEquals(400, server.driverOrders.subStatus(second));
        // a cancelled trip stops its own track, and the gathering track id falls back to 0
        await("the terminal's track alone", () -> AMapTrackClient.gatheringTrackId() == 0);

        tap(details.getView(), R.id.ll_cancel_rule);
        assertEquals("https://client.example/#/driver-cancel-rule", page());
    }

    @Test
    public void theDriverCallsTheCustomerOr110() throws Exception {
        book(11, ORIGIN);
        DrivingDetailsFragment details = trip(11, 102);
        tap(details.getView(), R.id.iv_call_to_guest);
        // the call is a dial intent, not a direct call, so no permission is involved
        Intent call = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        // the customer's phone is built in book: area 11 gives 13900090011
        assertEquals("tel:13900090011", call.getDataString());
        tap(details.getView(), R.id.iv_110);
        assertEquals("tel:110", shadowOf(main).getNextStartedActivity().getDataString());
    }

    @Test
    public void aFinishedOrderShowsItsFareBreakdownAndTheFareRules() throws Exception {
        book(12, ORIGIN);
        trip(12, 201);
        // from the ended trip back to the list, then to the finished tab
        main.onBackPressed();
        click(main, R.id.main_tv_finish_order);
        View item = item(ItemDriverOrderFinished.class, ORIGIN);
        assertEquals("待支付", text(item, R.id.tv_status));
        tap(item);
        View details = on(DrivingDetailsFragment.class).getView();
        await("the fare", () -> "58.02".equals(text(details, R.id.tv_pay_price)));
        assertEquals("待支付", text(details, R.id.tv_wait_pay));
        tap(details, R.id.iv_call_to_guest);
        assertEquals("tel:13900090012", shadowOf(main).getNextStartedActivity().getDataString());
        tap(details, R.id.rl_expand_title);
        // the driver's share is the pay price less the agent's cut and the insurance: 58.02 - 5.60
        // - 2.00 = 50.42
        for (String line : new String[]{"起步费", "20.00元", "里程费", "21.02元", "时长费", "10.00元",
                "等待费", "5.00元", "保险费", "2.00元", "代理商扣除费", "5.60元", "司机所得费",
                "50.42元"}) {
            assertTrue(line, shows(details.findViewById(R.id.ll_expand_content), line));
        }
        tap(details, R.id.ll_price_rule);
        // for a finished trip the fare-rule page is opened with the destination, lat + 0.1, not
        // the start point
        assertEquals("https://client.example/#/driver-charge-rule?type=valet&lng=120.0&lat=" + (lat + 0.1), page());
    }

    @Test
    public void theTripIsTrackedFromTheStartOfTheServiceToItsEnd() throws Exception {
        book(13, ORIGIN);
        DrivingDetailsFragment details = trip(13, 103);
        // after arrival and before the service starts, no trip track is gathered yet
        assertEquals(0, AMapTrackClient.gatheringTrackId());
        slip(details, "右滑，结束服务");
        // starting the service stores the trip's track id under trace_id, and gathering switches
        // to that id
        long trace = Long.parseLong(SPUtils.getInstance().getString("trace_id"));
        assertTrue(trace > 0);
        await("the trip's track", () -> AMapTrackClient.gatheringTrackId() == trace);
        // the fix at the destination must reach the server before slipToEnd can slide
        fix(main, lat + 0.1, lng);
        slipToEnd(details);
        await("the terminal's track alone", () -> AMapTrackClient.gatheringTrackId() == 0);
    }

    @Test
    public void receivedOrdersOpenTheScreenOfTheirStep() throws Exception {
        book(14, ORIGIN);
        grab(14, ORIGIN);
        main.onBackPressed();
        click(main, R.id.run_order);
        EventBus.getDefault().post(new OrderDetailEvent(null, 2));
        // the received item of an order just grabbed opens the set-off screen, the step it is at
        tap(item(ItemDriverOrderReceived.class, ORIGIN));
        setOff(on(DrivingBeginIndexFragment.class));

        // a second login on the tab; the order is now on its way, so its received item opens the
        // details screen at that step
        driverOnTheTab(14);
        click(main, R.id.main_tv_received_order);
        tap(item(ItemDriverOrderReceived.class, ORIGIN));
        onTheWay();
    }

    @Test
    public void aTripScreenTheSystemRecreatesFollowsItsOrderStill() throws Exception {
        book(15, ORIGIN);
        trip(15, 102);
        Bundle saved = new Bundle();
        // saves the state as the system would before destroying the activity, then builds a new
        // MainActivity from the same intent and that bundle
        getInstrumentation().callActivityOnSaveInstanceState(main, saved);
        main = Robolectric.buildActivity(MainActivity.class, main.getIntent()).setup(saved).get();
        // the restored details fragment is looked up by its class name as tag; the wait then shows
        // it resumes the order's step without a new grab
        DrivingDetailsFragment details = (DrivingDetailsFragment) main.getSupportFragmentManager()
                .findFragmentByTag(DrivingDetailsFragment.class.getName());
        await("the order's step", () -> "我已到代驾起点".equals(text(details.getView(), R.id.tv_slip_tips)));
    }

    /** a customer books a trip from near this test's area (its own, 1.11 km from the driver) to 10 km further */
    String book(int area, String origin) {
        // sets the latitude field for the whole test, so book must come before driverOnTheTab, fix
        // and slipToEnd, which all read it
        lat = 20 + area;
        // returns the stub server's id for the order; area 5 gives the customer 13900090005
        return server.driverOrders.addOrder(String.format("139000900%02d", area), origin, lat + 0.01, lng,
                DESTINATION, lat + 0.1, lng);
    }

    /** this test's driver, logged in, at a fix in the test's area, on the driver orders tab */
    private View driverOnTheTab(int area) throws Exception {
        mobile = String.format("138000900%02d", area);
        // drained before and after the login so that later checks of started activities only meet
        // what the test itself caused
        doneWithWhatWasStarted();
        main = TestHost.loggedIn(mobile);
        doneWithWhatWasStarted();
        // the first fix also creates the LocationService; orders are listed only once the driver
        // has a position
        fix(main, lat, lng);
        click(main, R.id.express_order);
        return main.getWindow().getDecorView();
    }

    /** the driver grabs the waiting order from this place: answers the screen to set off from */
    private DrivingBeginIndexFragment grab(int area, String origin) throws Exception {
        driverOnTheTab(area);
        return tapGrab(origin);
    }

    private DrivingBeginIndexFragment tapGrab(String origin) throws Exception {
        tap(item(ItemDriverOrderWaiting.class, origin), R.id.tv_grab_order_btn);
        DrivingBeginIndexFragment begin = on(DrivingBeginIndexFragment.class);
        // the set-off screen may open before its order loads, so this waits for the start-point
        // title
        await("the order to set off for", () -> origin.equals(text(begin.getView(), R.id.tv_begin_title)));
        return begin;
    }

    private DrivingDetailsFragment setOff(DrivingBeginIndexFragment begin) throws Exception {
        slide(begin.getView().findViewById(R.id.ll_slip_to_driving));
        return onTheWay();
    }

    /** the details screen of an order on its way to the start point */
    private DrivingDetailsFragment onTheWay() throws Exception {
        DrivingDetailsFragment details = on(DrivingDetailsFragment.class);
        await("the way to the start point",
                () -> "我已到代驾起点".equals(text(details.getView(), R.id.tv_slip_tips)));
        return details;
    }

    /**
     * the driver takes this test's order and carries the trip out up to this step: 102 on the way, 103 arrived at the
     * start point, 201 ended; arrival is reported at the start point, the wait lasts 15 minutes, the drive 20 minutes
     * and ends at the destination, 10 km from the start point
     */
    DrivingDetailsFragment trip(int area, int step) throws Exception {
        DrivingDetailsFragment details = setOff(grab(area, ORIGIN));
        // steps other than 102, 103 and 201 behave as the next one up, since only these two
        // thresholds are tested: 202 runs the whole trip like 201
        if (step > 102) {
            // the driver is put at the start point before reporting arrival
            fix(main, lat + 0.01, lng);
            slip(details, "右滑，开始服务");
        }
        if (step > 103) {
            server.driverOrders.passMinutes(15);
            // the 15 minutes passed before this slide become the wait; the 20 after it become the
            // drive
            slip(details, "右滑，结束服务");
            fix(main, lat + 0.1, lng);
            server.driverOrders.passMinutes(20);
            slipToEnd(details);
        }
        return details;
    }

    /** the driver slides the bar to report the step, and the screen polls the next one */
    private void slip(DrivingDetailsFragment details, String next) throws Exception {
        slide(details.getView().findViewById(R.id.ll_slip_to_driving));
        // the tip changes only once the server answered the slide and the screen polled the new
        // step
        await("the next step", () -> next.equals(text(details.getView(), R.id.tv_slip_tips)));
    }

    /** once the server has the driver's position at the destination, the driver slides to end the service */
    private void slipToEnd(DrivingDetailsFragment details) throws Exception {
        String at = String.valueOf(lat + 0.1);
        // the uploaded latitude is compared as a string, so it must match String.valueOf of the
        // same double
        await("the position at the destination", () -> at.equals(server.driver(mobile).lat));
        slide(details.getView().findViewById(R.id.ll_slip_to_driving));
        await("the end of the service", () -> "代驾完成".equals(text(details.getView(), R.id.tv_title)));
    }

    private static void slide(View bar) {
        // all three events share one timestamp; the bar only sees x move from 0 to its full width
        long t = SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 0, 1, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, bar.getWidth(), 1, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, bar.getWidth(), 1, 0));
        // runs what the release posted, such as the request for the next step
        ShadowLooper.idleMainLooper();
    }

    /** what the screens started so far (the login, the permission request at the start) is done with */
    private static void doneWithWhatWasStarted() {
        // each call removes one started intent, so the empty loop ends once the queue is empty
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
        }
    }

    /** the screen's next poll, 10 s on */
    private static void poll() {
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
    }

    @SuppressWarnings("unchecked")
    private <F> F on(Class<F> screen) throws InterruptedException {
        // a fragment on top is not enough: its view must exist too, or later text lookups would
        // find nothing
        await(screen.getSimpleName(), () -> screen.isInstance(main.getTopFragment())
                && ((Fragment) main.getTopFragment()).getView() != null);
        // the check above makes this unchecked cast hold
        return (F) main.getTopFragment();
    }

    /** the list item of this type that shows this text, once listed */
    private View item(Class<? extends View> type, String text) throws InterruptedException {
        RecyclerView list = main.findViewById(R.id.view_main);
        // a one-slot array, since the lambda cannot assign a local; if several children match, the
        // last one seen is kept
        View[] found = new View[1];
        await("the order from " + text, () -> {
            for (int i = 0; i < list.getChildCount(); i++) {
                View child = list.getChildAt(i);
                // hidden or recycled children are skipped, and so are items of another type
                // showing the same text
                if (type.isInstance(child) && child.isShown() && shows(child, text)) {
                    found[0] = child;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    private long polls() {
        // counts only poll requests in the server's log, whatever their order id
        return server.log().stream().filter(line -> line.startsWith("driverorder/pollingorder")).count();
    }

    /** a tap on the view with this id under the root, then what it posted runs (as TestHost.click does) */
    private static void tap(View root, int id) {
        // findViewById returns null for an id missing under this root, and the tap then fails with
        // a NullPointerException
        tap(root.findViewById(id));
    }

    private static void tap(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    private static boolean dialogSays(String title) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // only the latest dialog is checked, so an older one still showing is not seen
        return dialog != null && dialog.isShowing() && shows(dialog(), title);
    }

    private static View dialog() {
        // throws if no dialog was ever shown; callers use it after dialogSays or await has found
        // one
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /** the address the page opened from the screen was handed */
    private String page() throws InterruptedException {
        Intent[] next = new Intent[1];
        // peeks rather than takes, so an earlier started activity that is not the web page is not
        // lost, and the wait holds until a WebActivity intent is next
        await("the page", () -> (next[0] = shadowOf(main).peekNextStartedActivity()) != null
                && new ComponentName(main, WebActivity.class).equals(next[0].getComponent()));
        // the page is started from the captured intent so its web view loads the address it was
        // given
        WebActivity web = Robolectric.buildActivity(WebActivity.class, next[0]).setup().get();
        return ((X5WebView) web.findViewById(R.id.x5webview)).getUrl();
    }

    /** as the AMap SDK's callback does with a fix: the LocationService that MainActivity started gets it */
    private void fix(MainActivity main, double lat, double lng) {
        // created once per test from the first service the application started, and reused for
        // later fixes, including after a later login
        if (locationService == null) {
            Intent started = shadowOf(main.getApplication()).getNextStartedService();
            locationService = Robolectric.buildService(LocationService.class, started).create().get();
        }
        Location location = new Location("gps");
        location.setLatitude(lat);
        location.setLongitude(lng);
        AMapLocation fix = new AMapLocation(location);
        // error code 0 is AMap's success code, so the service treats this as a usable fix
        fix.setErrorCode(0);
        locationService.onLocationChanged(fix);
    }
}
