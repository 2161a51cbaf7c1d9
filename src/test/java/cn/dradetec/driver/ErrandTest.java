/*
 * Robolectric tests that drive the driver app's main screen against the stub server from TestHost.
 * Each test seeds errand orders into the server's store, logs a driver in by mobile number and
 * gives the phone a position. It then taps views and uses await until the UI and the server both
 * reach the expected state. Private helpers find an order's list item, wait for the detail
 * fragment by the label on its main button, answer the camera intent with a generated JPEG, and
 * deliver a push as a JPush custom-message broadcast. Each test logs in a mobile number no other
 * test here uses, so the driver record it reads back, such as history or balance, is its own.
 */
package cn.dradetec.driver;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.media.MediaPlayer;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;

import cn.dradetec.driver.app.App;
import cn.dradetec.driver.app.Constants;
import cn.dradetec.driver.model.bean.RunOrderBean;
import cn.dradetec.driver.push.jiguang.PushMessageReceiver;
import cn.dradetec.driver.server.Errands;
import cn.dradetec.driver.server.StubServer;
import cn.dradetec.driver.ui.commondialog.activity.CommonDialog;
import cn.dradetec.driver.ui.commondialog.activity.SendOrderDialog;
import cn.dradetec.driver.ui.main.activity.MainActivity;
import cn.dradetec.driver.ui.main.adapter.RunOrderAdapter;
import cn.dradetec.driver.ui.main.fragment.MapNavigationFragment;
import cn.dradetec.driver.ui.main.fragment.RunOrderDetailFragment;
import cn.dradetec.driver.ui.wallet.fragment.RechargeFragment;
import cn.dradetec.driver.util.MediaPlayerUtils;
import cn.jpush.android.service.JPushMessageReceiver;

import com.blankj.utilcode.util.SPUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;

import me.yokeyword.fragmentation.ISupportFragment;

import static cn.dradetec.driver.TestHost.await;
import static cn.dradetec.driver.TestHost.click;
import static cn.dradetec.driver.TestHost.shows;
import static cn.dradetec.driver.TestHost.text;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 57, 6-8, 11, 18-21: location, duty, errand orders from the list to delivery, pushes, navigation. */
@RunWith(RobolectricTestRunner.class)
public class ErrandTest {

    /**
     * Runs after every test so TestHost is left settled before the next test begins.
     */
    @After
    public void settle() throws InterruptedException {
        TestHost.settle();
    }

    /** the fix the tests give: the seed orders are near it */
    private static final double LAT = 30.5;
    private static final double LNG = 114.3;
    /** where AMap puts that fix (GCJ-02): the tests' own orders are picked up here or nearby */
    private static final double HERE_LAT = 30.4976;
    /**
     * Orders seeded at exactly these coordinates show a pickup distance of 0.0km. Offsets of 0.002
     * or 0.05 degrees place an order a little or farther away.
     */
    private static final double HERE_LNG = 114.3054;

    /**
     * Taken fresh from TestHost.server() before each test. errands is its store of errand orders,
     * used to seed orders and to read back their status, driver and photos.
     */
    private StubServer server;
    private Errands errands;

    @Before
    public void setUp() throws Exception {
        server = TestHost.server();
        errands = server.errands;
    }

    /**
     * Once located, the app keeps the latitude and longitude both in App and in shared preferences
     * under "latitude" and "longitude". The same latitude string reaches the server's driver
     * record, and the waiting list fills.
     */
    @Test
    public void eachFixIsKeptAndReportedAndTheListsLoadOnceThereIsOne() throws Exception {
        MainActivity main = located("13800080001");
        String lat = App.getInstance().getLat();
        assertEquals(lat, SPUtils.getInstance().getString("latitude"));
        assertEquals(App.getInstance().getLng(), SPUtils.getInstance().getString("longitude"));
        // The report to the server is asynchronous, so it is awaited rather than asserted. The
        // comparison is against the exact string the app stored.
        await("the report", () -> lat.equals(server.driver("13800080001").lat));
        await("the waiting orders", () -> !orders(main).isEmpty());
    }

    @Test
    public void goingOnAndOffDutyFromTheDrawer() throws Exception {
        MainActivity main = TestHost.loggedIn("13800080002");
        // The duty buttons sit in the drawer opened by main_menu.
        click(main, R.id.main_menu);
        click(main, R.id.tv_work);
        // Going on duty is checked on both sides: the server's isWork flag becomes 1 and tv_work
        // is selected. The preference and the toast follow.
        await("on duty", () -> server.driver("13800080002").isWork == 1 && main.findViewById(R.id.tv_work).isSelected());
        assertTrue(SPUtils.getInstance().getBoolean("isWork"));
        assertTrue(TestHost.toastSays("已上班"));
        click(main, R.id.tv_work_two);
        // Going off duty selects tv_work_two and deselects tv_work, so exactly one of the pair is
        // selected.
        await("off duty", () -> server.driver("13800080002").isWork == 0 && main.findViewById(R.id.tv_work_two).isSelected());
        assertTrue(TestHost.toastSays("已下班"));
        assertFalse(main.findViewById(R.id.tv_work).isSelected());
    }

    @Test
    public void waitingOrdersSortByDistanceOrByTimeLeft() throws Exception {
        // The two orders differ in distance (near sits on the driver's position, soon is 0.002
        // degrees off both ways) and in the third argument (50 against 1). That difference is why
        // the two sorts put them in opposite order.
        String near = errands.add(HERE_LAT, HERE_LNG, 50);
        String soon = errands.add(HERE_LAT + 0.002, HERE_LNG + 0.002, 1);
        MainActivity main = located("13800080003");
        // If soon is not loaded yet, its index is -1, so near < -1 is false and the wait goes on
        // until both orders are listed.
        await("the waiting orders by distance", () -> ids(main).indexOf(near) >= 0
                && ids(main).indexOf(near) < ids(main).indexOf(soon));
        View item = item(main, near);
        // The seeded order shows a price of ¥10.00 and, at the driver's own position, 0.0km. The
        // address shown is the order's deliver_address.
        assertEquals("¥10.00", text(item, R.id.tv_run_price));
        assertEquals("0.0km", text(item, R.id.tv_pickup_distance));
        assertEquals(orders(main).get(ids(main).indexOf(near)).getDeliver_address(), text(item, R.id.tv_pickup_address));

        click(main, R.id.main_type_rest_time);
        await("the waiting orders by time left", () -> ids(main).indexOf(soon) >= 0
                && ids(main).indexOf(soon) < ids(main).indexOf(near));
        assertTrue(main.findViewById(R.id.main_type_rest_time).isSelected());

        // main_tv_received_order switches to this driver's grabbed orders; it has none yet, so the
        // "暂无订单" placeholder shows.
        click(main, R.id.main_tv_received_order);
        await("no grabbed orders", () -> shows(main.getWindow().getDecorView(), "暂无订单"));
    }

    @Test
    public void grabbingFromTheListPutsTheOrderUnderTheDriversGrabbedOrders() throws Exception {
        String id = errands.add(HERE_LAT, HERE_LNG, 100);
        MainActivity main = located("13800080004");
        // Grabbing from the item's own button, without opening the detail first, still opens the
        // detail page, whose button then reads "取货".
        tap(item(main, id).findViewById(R.id.tv_grab_order_btn));
        // The server's record of the order's driver is compared by id with the driver registered
        // under this mobile.
        await("the grab", () -> errands.driverOf(id) == server.driver("13800080004").id);
        RunOrderDetailFragment detail = detail(main, "取货");
        main.onBackPressed();
        // The wait needs both conditions: the detail is no longer on top, and the reloaded waiting
        // list no longer holds the grabbed order.
        await("the waiting list without it", () -> main.getTopFragment() != detail && !ids(main).contains(id));

        click(main, R.id.main_tv_received_order);
        await("the grabbed orders", () -> ids(main).contains(id));
        // Under grabbed orders, its status label reads "待取货".
        assertEquals("待取货", text(item(main, id), R.id.tv_order_type));
    }

    @Test
    public void theDetailPageShowsTheOrderGrabsItAndCallsTheSender() throws Exception {
        String id = errands.add(HERE_LAT, HERE_LNG, 100);
        MainActivity main = located("13800080005");
        View item = item(main, id);
        // The bean is read from the adapter before the tap, so the detail page's addresses can be
        // compared with what the list loaded.
        RunOrderBean order = orders(main).get(ids(main).indexOf(id));
        tap(item);
        View page = detail(main, "接单").getView();
        assertEquals(order.getDeliver_address(), text(page, R.id.tv_post_address_info));
        assertEquals(order.getReceiver_address(), text(page, R.id.tv_received_address_info));
        // Before the grab, the sender's call button is hidden.
        assertEquals(View.GONE, page.findViewById(R.id.img_post_call).getVisibility());

        click(main, R.id.main_detail_btn);
        // Status 20 in the errand store marks the grab. An order never grabbed stays at 10, as the
        // low-balance test checks.
        await("the grab", () -> errands.status(id) == 20);
        detail(main, "取货");
        // The same page view is reused after the grab: its title becomes "#" plus the order's pick
        // code, and the goods area shows the seeded "测试商品".
        assertEquals("#" + order.getPick_code(), text(page, R.id.tv_title));
        assertTrue(shows(page.findViewById(R.id.re_shop), "测试商品"));
        tap(page.findViewById(R.id.img_post_call));
        // The call starts an ACTION_DIAL intent with the sender's tel: number, which the
        // application's shadow records as the next started activity.
        Intent dial = shadowOf(main.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals(Uri.parse("tel:02785550000"), dial.getData());
    }

    @Test
    public void pickingUpAndDeliveringWithAPhotoAsProof() throws Exception {
        String id = errands.add(HERE_LAT, HERE_LNG, 100);
        MainActivity main = located("13800080006");
        // Uploads go to the URL in the "upload_url" preference, so pointing it at the stub makes
        // the photos land there before any photo is taken.
        SPUtils.getInstance().put("upload_url", errands.uploadUrl());
        View page = grabOnItsPage(main, id).getView();
        // Camera and storage permissions are granted before the first photo is asked for.
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);

        // On the "取货" page, the main button first asks for a photo; takePhoto answers the camera
        // intent.
        click(main, R.id.main_detail_btn);
        byte[] pickPhoto = takePhoto(main, new Color(200, 40, 40));
        // The wait is on the stub having served these exact bytes back, which is how the page
        // showing the photo is observed.
        await("the pick-up photo shown", () -> errands.served(pickPhoto));
        // A second press submits the pick-up. The button then reads "送达", and the server holds the
        // same bytes as the order's pick photo.
        click(main, R.id.main_detail_btn);
        detail(main, "送达");
        assertArrayEquals(pickPhoto, errands.pickPhoto(id));
        // After pick-up, the receiver's call button dials the receiver's number.
        tap(page.findViewById(R.id.img_received_call));
        assertEquals(Uri.parse("tel:13900000000"), shadowOf(main.getApplication()).getNextStartedActivity().getData());

        // For delivery, the photo is started from the delivery_photo view rather than from the
        // main button.
        tap(page.findViewById(R.id.delivery_photo));
        byte[] arrivePhoto = takePhoto(main, new Color(40, 40, 200));
        await("the delivery photo shown", () -> errands.served(arrivePhoto));
        click(main, R.id.main_detail_btn);
        // Completion shows the "订单完成" label, hides the main button, stores the arrive photo and
        // puts the order first in the driver's history.
        await("the delivery", () -> page.findViewById(R.id.tv_oeder_completed).getVisibility() == View.VISIBLE);
        assertEquals("订单完成", text(page, R.id.tv_oeder_completed));
        assertEquals(View.GONE, page.findViewById(R.id.main_detail_btn).getVisibility());
        assertArrayEquals(arrivePhoto, errands.arrivePhoto(id));
        assertEquals(id, server.driver("13800080006").history.get(0).get("id"));

        main.onBackPressed();
        // The refresh layout must also be idle, so the following tab click does not land during a
        // reload.
        await("the waiting list without it", () -> !ids(main).contains(id)
                && ((SmartRefreshLayout) main.findViewById(R.id.main_sr)).getState() == RefreshState.None);
        // main_tv_finish_order lists finished orders, where this one reads "已完成". The wallet then
        // shows the order's pay, 10.00, as this driver's balance.
        click(main, R.id.main_tv_finish_order);
        assertEquals("已完成", text(item(main, id), R.id.tv_order_type));
        click(main, R.id.main_my_wallet);
        // tv_balance does not exist until the wallet page is inflated, so it is null-checked
        // before it is read.
        await("the order's pay in the wallet", () -> main.findViewById(R.id.tv_balance) != null
                && "10.00".equals(text(main.getWindow().getDecorView(), R.id.tv_balance)));
    }

    @Test
    public void aPhotoTheImageServiceCannotTakeIsSaidAndTakenAgain() throws Exception {
        String id = errands.add(HERE_LAT, HERE_LNG, 100);
        MainActivity main = located("13800080013");
        View page = grabOnItsPage(main, id).getView();
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Nothing is expected to listen on port 1 of the loopback address, so the upload fails.
        // The URL is changed only after the grab, so the grab itself still works.
        SPUtils.getInstance().put("upload_url", "http://127.0.0.1:1/saveOss");
        click(main, R.id.main_detail_btn);
        takePhoto(main, new Color(200, 40, 40));
        // The failure message shows and then clears. The next attempt on the same step, with the
        // stub's URL back in place, must succeed.
        uploadFailureSaid(main);

        SPUtils.getInstance().put("upload_url", errands.uploadUrl());
        click(main, R.id.main_detail_btn);
        byte[] pickPhoto = takePhoto(main, new Color(40, 200, 40));
        await("the pick-up photo shown", () -> errands.served(pickPhoto));
        click(main, R.id.main_detail_btn);
        detail(main, "送达");
        // The same failure path is then checked for the delivery photo.
        SPUtils.getInstance().put("upload_url", "http://127.0.0.1:1/saveOss");
        tap(page.findViewById(R.id.delivery_photo));
        takePhoto(main, new Color(40, 40, 200));
        uploadFailureSaid(main);
    }

    /** the page says the upload failed, until the message times out */
    private static void uploadFailureSaid(MainActivity main) throws InterruptedException {
        await("the failure said", () -> shows(main.getWindow().getDecorView(), "网络连接失败，请稍后重试"));
        // Advancing the main looper five seconds lets the message's timeout run before the wait
        // for it to disappear.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        await("the message gone", () -> !shows(main.getWindow().getDecorView(), "网络连接失败，请稍后重试"));
    }

    @Test
    public void navigationOffersTheInstalledMapAppsAndHandsItTheAddress() throws Exception {
        String id = errands.add(HERE_LAT, HERE_LNG, 100);
        MainActivity main = located("13800080007");
        grabOnItsPage(main, id);
        click(main, R.id.img_post_navigation);
        // With no map app installed, the navigation page shows nav_none and hides the nav_gaode
        // choice.
        View choice = navigation(main);
        assertEquals(View.VISIBLE, choice.findViewById(R.id.nav_none).getVisibility());
        assertEquals(View.GONE, choice.findViewById(R.id.nav_gaode).getVisibility());
        main.onBackPressed();

        // Installing a package with this name in the shadow package manager makes the choice
        // appear the next time the page opens.
        PackageInfo amap = new PackageInfo();
        amap.packageName = "com.autonavi.minimap";
        shadowOf(main.getPackageManager()).installPackage(amap);
        click(main, R.id.img_post_navigation);
        choice = navigation(main);
        assertEquals(View.GONE, choice.findViewById(R.id.nav_none).getVisibility());
        tap(choice.findViewById(R.id.nav_gaode));
        // Choosing it starts an activity whose URI has the androidamap scheme and the pickup point
        // as dlat/dlon. These equal HERE_LAT and HERE_LNG because the order was seeded there.
        Uri route = shadowOf(main.getApplication()).getNextStartedActivity().getData();
        assertEquals("androidamap", route.getScheme());
        assertEquals(String.valueOf(HERE_LAT), route.getQueryParameter("dlat"));
        assertEquals(String.valueOf(HERE_LNG), route.getQueryParameter("dlon"));
    }

    @Test
    public void aNewOrderPushOpensThePopupWithItsSoundAndTheDriverGrabsIt() throws Exception {
        String id = errands.add(HERE_LAT, HERE_LNG, 100);
        MainActivity main = located("13800080008");
        // The push is sent only after the server has the driver's latitude.
        await("the report", () -> server.driver("13800080008").lat != null);
        List<ShadowMediaPlayer> sounds = new ArrayList<>();
        // Every MediaPlayer the app creates is captured through the create listener, so the first
        // one is the new-order sound.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> sounds.add(shadow));
        // The shadow player needs media info registered for the raw resource's android.resource
        // URI. A 1000 ms duration and 0 ms preparation delay let it prepare and start.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://" + main.getPackageName() + "/"
                + R.raw.neworder), new ShadowMediaPlayer.MediaInfo(1000, 0));
        // The push built with 40001 for this order and driver leads to the grab popup,
        // CommonDialog.
        push(main, errands.push(40001, id, "13800080008"));

        CommonDialog popup = TestHost.follow(main, CommonDialog.class);
        assertEquals(R.raw.neworder, sounds.get(0).getSourceResId());
        assertEquals(ShadowMediaPlayer.State.STARTED, sounds.get(0).getState());
        assertEquals("¥10.00", text(popup.getWindow().getDecorView(), R.id.tv_run_price));
        assertEquals("0.0km", text(popup.getWindow().getDecorView(), R.id.tv_pickup_distance));
        click(popup, R.id.tv_grab_order_btn);
        // Grabbing from the popup closes it and leaves the detail page with "取货" on the main
        // screen.
        await("the grab", () -> errands.driverOf(id) == server.driver("13800080008").id && popup.isFinishing());
        detail(main, "取货");
    }

    @Test
    public void aDispatchedOrderPushOpensItsPopupThatLeadsToTheOrder() throws Exception {
        String id = errands.add(HERE_LAT, HERE_LNG, 100);
        MainActivity main = located("13800080009");
        // A push built with 60005 opens SendOrderDialog instead of the grab popup.
        push(main, errands.push(60005, id, "13800080009"));

        SendOrderDialog popup = TestHost.follow(main, SendOrderDialog.class);
        View card = popup.getWindow().getDecorView();
        // The source reads "跑腿订单" here; the express tests expect "快递订单" for their dispatches.
        assertEquals("跑腿订单", text(card, R.id.tv_source));
        assertEquals("测试商品", text(card, R.id.tag_type));
        click(popup, R.id.open_order_detail);
        assertTrue(popup.isFinishing());
        View page = detail(main, "接单").getView();
        // The detail loads the order by id, and place_order_time_value shows "PT" followed by the
        // id.
        await("the order", () -> text(page, R.id.place_order_time_value).equals("PT" + id));
    }

    @Test
    public void anOrderAlreadyTakenOrTooLowABalanceTakeTheirOwnPaths() throws Exception {
        String taken = errands.add(HERE_LAT, HERE_LNG, 100);
        String costly = errands.add(HERE_LAT, HERE_LNG, 100);
        MainActivity main = located("13800080011");
        tap(item(main, taken));
        detail(main, "接单");
        // The order is taken on the server while its detail is open, so the grab fails with a
        // "订单已被抢" popup, which tv_know_btn dismisses.
        errands.takenByAnother(taken);
        click(main, R.id.main_detail_btn);
        PopupWindow stolen = popup(main, "订单已被抢");
        tap(stolen.getContentView().findViewById(R.id.tv_know_btn));
        assertFalse(stolen.isShowing());
        main.onBackPressed();

        // A balance of -1 makes the next grab fail with "余额不足". Acknowledging it opens
        // RechargeFragment, and the order stays at status 10, not grabbed.
        server.driver("13800080011").balance = -1;
        tap(item(main, costly));
        detail(main, "接单");
        click(main, R.id.main_detail_btn);
        tap(popup(main, "余额不足").getContentView().findViewById(R.id.tv_know_btn));
        await("the recharge page", () -> main.getTopFragment() instanceof RechargeFragment);
        assertEquals(10, errands.status(costly));
    }

    @Test
    public void theWaitingListLoadsMoreByTensAndASortARefreshOrAReturnStartFromTheTop() throws Exception {
        // Eleven orders 0.05 degrees away are one more than a page of 10, so the first load stops
        // at 10 and a load-more brings the eleventh.
        for (int i = 0; i < 11; i++) {
            errands.add(HERE_LAT + 0.05, HERE_LNG + 0.05, 500);
        }
        MainActivity main = located("13800080010");
        await("the first page", () -> orders(main).size() == 10);
        SmartRefreshLayout refresh = main.findViewById(R.id.main_sr);
        loadMore(refresh, main);

        // A newer order at the driver's own position is added after the list has grown. A pull
        // refresh must return to exactly 10 orders and include it.
        String newest = errands.add(HERE_LAT, HERE_LNG, 500);
        refresh.autoRefresh();
        await("the first page again", () -> orders(main).size() == 10 && ids(main).contains(newest));

        loadMore(refresh, main);
        // After a load-more, a sort change and a return from a detail each reset the list to its
        // first page of 10. An idle refresh layout shows the reload has finished.
        click(main, R.id.main_type_rest_time);
        await("the first page by time left", () -> orders(main).size() == 10 && refresh.getState() == RefreshState.None);
        loadMore(refresh, main);
        tap(item(main, ids(main).get(0)));
        detail(main, "接单");
        main.onBackPressed();
        await("the first page on the return", () -> orders(main).size() == 10 && refresh.getState() == RefreshState.None);
    }

    private static void loadMore(SmartRefreshLayout refresh, MainActivity main) throws InterruptedException {
        // autoLoadMore starts SmartRefreshLayout's load-more. It counts as done once the list is
        // past one page and the layout is back to None.
        refresh.autoLoadMore();
        await("the next page", () -> orders(main).size() > 10 && refresh.getState() == RefreshState.None);
    }

    @Test
    public void aCancelledOrderShowsAsCancelledAmongTheFinished() throws Exception {
        String id = errands.add(HERE_LAT, HERE_LNG, 100);
        MainActivity main = located("13800080012");
        tap(item(main, id).findViewById(R.id.tv_grab_order_btn));
        detail(main, "取货");
        // The order is cancelled on the server while its detail is open; errands.cancel takes the
        // driver record.
        errands.cancel(id, server.driver("13800080012"));
        main.onBackPressed();

        click(main, R.id.main_tv_finish_order);
        View item = item(main, id);
        assertEquals("已取消", text(item, R.id.tv_order_type));
        // A cancelled order is listed among the finished as "已取消", comes first in the driver's
        // history, and opens a detail saying "订单已取消".
        assertEquals(id, server.driver("13800080012").history.get(0).get("id"));
        tap(item);
        await("the cancelled order", () -> main.getTopFragment() instanceof RunOrderDetailFragment
                && shows(((RunOrderDetailFragment) main.getTopFragment()).getView(), "订单已取消"));
    }

    /** a tap, then what it posted runs (ButterKnife takes the next tap only after that) */
    private static void tap(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    private static List<RunOrderBean> orders(MainActivity main) {
        // Reads the adapter's backing list, so helpers see every loaded order, not only the rows
        // laid out on screen.
        return ((RunOrderAdapter) ((RecyclerView) main.findViewById(R.id.view_main)).getAdapter()).getData();
    }

    private static List<String> ids(MainActivity main) {
        // Ids in list order, so indexOf gives the adapter position, or -1 when the order is
        // absent.
        return orders(main).stream().map(RunOrderBean::getId).collect(Collectors.toList());
    }

    /** the order's item in the list, once the list shows it */
    private static View item(MainActivity main, String id) throws InterruptedException {
        RecyclerView list = main.findViewById(R.id.view_main);
        await("the order in the list", () -> ids(main).contains(id));
        // Scrolling first makes the RecyclerView bind a holder for that position;
        // findViewHolderForAdapterPosition returns null for positions not laid out.
        list.scrollToPosition(ids(main).indexOf(id));
        // The one-element array lets the lambda hand the found holder back out.
        RecyclerView.ViewHolder[] holder = new RecyclerView.ViewHolder[1];
        // The index is recomputed on each poll because a reload can move the order.
        await("the order's item", () -> (holder[0] = list.findViewHolderForAdapterPosition(ids(main).indexOf(id))) != null);
        return holder[0].itemView;
    }

    /** the order's detail page on top, once its button reads so */
    private static RunOrderDetailFragment detail(MainActivity main, String button) throws InterruptedException {
        // All three checks are needed: the detail is on top, its view is inflated, and
        // main_detail_btn already reads the expected label. The label is how the order's state is
        // told apart.
        await("the detail page with " + button, () -> main.getTopFragment() instanceof RunOrderDetailFragment
                && ((RunOrderDetailFragment) main.getTopFragment()).getView() != null && button.equals(text(((RunOrderDetailFragment) main.getTopFragment()).getView(), R.id.main_detail_btn)));
        return (RunOrderDetailFragment) main.getTopFragment();
    }

    /** the driver on the main screen, logged in, with a fix near the orders */
    private static MainActivity located(String mobile) throws Exception {
        MainActivity main = TestHost.loggedIn(mobile);
        // TestHost.fix gives the phone the LAT/LNG position, which is what lets the waiting list
        // load.
        TestHost.fix(main, LAT, LNG);
        return main;
    }

    /** the driver opens the order from the list and grabs it on its page */
    private static RunOrderDetailFragment grabOnItsPage(MainActivity main, String id) throws InterruptedException {
        tap(item(main, id));
        // Waiting for "接单" makes sure the order has loaded before the button is pressed; waiting
        // for "取货" confirms the grab.
        detail(main, "接单");
        click(main, R.id.main_detail_btn);
        return detail(main, "取货");
    }

    private static View navigation(MainActivity main) throws InterruptedException {
        await("the navigation page", () -> main.getTopFragment() instanceof MapNavigationFragment);
        return ((MapNavigationFragment) main.getTopFragment()).getView();
    }

    private static PopupWindow popup(MainActivity main, String text) throws InterruptedException {
        // Popup windows are tracked by the application's shadow. Only the latest is checked, so
        // each popup has to be waited for in turn.
        ShadowApplication app = shadowOf(main.getApplication());
        await("the popup " + text, () -> app.getLatestPopupWindow() != null && app.getLatestPopupWindow().isShowing()
                && shows(app.getLatestPopupWindow().getContentView(), text));
        return app.getLatestPopupWindow();
    }

    /**
     * the camera app answers the capture the page started: it writes a small JPEG to the file behind the FileProvider
     * URI it was given
     */
    private static byte[] takePhoto(MainActivity main, Color color) throws Exception {
        Intent[] capture = new Intent[1];
        // Polls until the page has started the capture intent; the started activity is taken off
        // the shadow's queue.
        await("the camera", () -> (capture[0] = shadowOf(main).getNextStartedActivity()) != null);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture[0].getAction());
        // A 64x48 image filled with one colour. Different colours give each photo different JPEG
        // bytes, so the uploads can be told apart.
        BufferedImage image = new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(color);
        g.fillRect(0, 0, 64, 48);
        g.dispose();
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        ImageIO.write(image, "jpg", jpeg);
        Uri output = capture[0].getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("cn.dradetec.driver.fileprovider", output.getAuthority());
        // The URI is checked only for the app's FileProvider authority; the bytes are written
        // straight to Constants.ORDER_DELIVERY_PATH.
        Files.write(Paths.get(Constants.ORDER_DELIVERY_PATH), jpeg.toByteArray());
        // Reporting RESULT_OK with no data returns the capture to the page, which then uploads the
        // file.
        shadowOf(main).receiveResult(capture[0], Activity.RESULT_OK, null);
        // The same bytes are returned so the caller can compare them with what the server stored.
        return jpeg.toByteArray();
    }

    /**
     * the server's push reaches the app's push receiver as JPush delivers a custom message; the receiver's last sound
     * was long ago (it keeps the time and the player for the app's process, which the tests of one JVM share)
     */
    private static void push(MainActivity main, String message) throws Exception {
        Field last = PushMessageReceiver.class.getDeclaredField("lastPlayMediaTimeMillis");
        last.setAccessible(true);
        // A last-play time a day in the past means the receiver's previous sound counts as long
        // ago.
        last.set(null, -TimeUnit.DAYS.toMillis(1));
        Field player = MediaPlayerUtils.class.getDeclaredField("mMediaPlayer");
        player.setAccessible(true);
        // Clearing the static player makes the next sound come from a newly created MediaPlayer,
        // which the test's create listener sees.
        player.set(null, null);
        // The broadcast is scoped to the app's package and carries the JPushMessageReceiver
        // action, TYPE_MESSAGE as its type and the text under "message".
        main.sendBroadcast(new Intent(JPushMessageReceiver.ACTION).setPackage(main.getPackageName())
                .putExtra(JPushMessageReceiver.EXTRA_TYPE, JPushMessageReceiver.TYPE_MESSAGE)
                .putExtra("message", message));
    }
}
