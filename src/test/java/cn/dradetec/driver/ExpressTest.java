package cn.dradetec.driver;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.PopupWindow;

import cn.dradetec.driver.app.sdk.im.JPushEvent;
import cn.dradetec.driver.server.Express;
import cn.dradetec.driver.service.LocationService;
import cn.dradetec.driver.ui.commondialog.activity.SendOrderDialog;
import cn.dradetec.driver.ui.main.activity.MainActivity;
import cn.dradetec.driver.ui.main.fragment.MainHomeDetailFragment;

import com.blankj.utilcode.util.SPUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import java.util.LinkedHashMap;
import java.util.Map;

import static cn.dradetec.driver.TestHost.await;
import static cn.dradetec.driver.TestHost.click;
import static cn.dradetec.driver.TestHost.follow;
import static cn.dradetec.driver.TestHost.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 13, 15, 16, 30 and 31: an express order dispatched to the courier, accepted, quoted and its waybill printed. */
@RunWith(RobolectricTestRunner.class)
public class ExpressTest {

    private Express express;

    @Before
    public void setUp() throws Exception {
        express = TestHost.server().express;
    }

    @Test
    public void aDispatchedOrderIsAcceptedFromItsDetail() throws Exception {
        MainActivity main = TestHost.loggedIn("13800100001");
        String id = express.addOrder(placed(2, "中通快递"));
        View detail = openDispatched(main, "13800100001", id);
        assertEquals("接单", text(detail, R.id.main_detail_btn_right));

        tap(detail, R.id.main_detail_btn_right);
        await("the accepted order", () -> "首次报价".equals(text(detail, R.id.main_detail_btn_left)));
        assertEquals("打印面单", text(detail, R.id.main_detail_btn_right));
        assertEquals("1", express.order(id).get("order_status"));
    }

    /** what a customer enters for a pickup */
    private static Map<String, Object> placed(int expressType, String company) {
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
        order.put("express_type", expressType);
        order.put("express_company", company);
        order.put("estimated_time", "今天 14:00-16:00");
        order.put("remark", "放门卫");
        order.put("is_pack", true);
        return order;
    }

    /** the location service MainActivity started runs and the phone gets a fix; the detail's map starts from it */
    private static void locate() throws InterruptedException {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        Robolectric.buildService(LocationService.class, started).create().startCommand(0, 1);
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(30.2700);
        fix.setLongitude(120.1300);
        fix.setAccuracy(5);
        fix.setTime(System.currentTimeMillis());
        await("a position fix", () -> {
            shadowOf(manager).simulateLocation(fix);
            return !SPUtils.getInstance().getString("latitude").isEmpty();
        });
    }

    /** the server dispatches the order, its popup shows, "查看" opens the express order's detail */
    private static View openDispatched(MainActivity main, String mobile, String id) throws Exception {
        locate();
        EventBus.getDefault().post(new JPushEvent(60005, Integer.parseInt(id),
                TestHost.server().express.dispatchMessage(id, mobile)));
        SendOrderDialog popup = follow(main, SendOrderDialog.class);
        assertEquals("快递订单", text(popup.getWindow().getDecorView(), R.id.tv_source));
        click(popup, R.id.open_order_detail);
        await("the express order's detail", () -> main.getTopFragment() instanceof MainHomeDetailFragment);
        View detail = ((MainHomeDetailFragment) main.getTopFragment()).getView();
        await("the order loaded", () -> !text(detail, R.id.main_detail_btn_right).isEmpty());
        return detail;
    }

    /** a tap on a detail button: the page takes a second tap only after 400 ms */
    private static void tap(View root, int id) throws InterruptedException {
        Thread.sleep(450);
        root.findViewById(id).performClick();
    }
}
