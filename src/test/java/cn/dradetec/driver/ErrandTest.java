package cn.dradetec.driver;

import android.support.v7.widget.RecyclerView;

import cn.dradetec.driver.app.App;
import cn.dradetec.driver.model.bean.RunOrderBean;
import cn.dradetec.driver.server.StubServer;
import cn.dradetec.driver.ui.main.activity.MainActivity;
import cn.dradetec.driver.ui.main.adapter.RunOrderAdapter;

import com.blankj.utilcode.util.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static cn.dradetec.driver.TestHost.await;
import static cn.dradetec.driver.TestHost.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Jobs 57, 6-8, 11, 18-21: location, duty, errand orders from the list to delivery, pushes, navigation. */
@RunWith(RobolectricTestRunner.class)
public class ErrandTest {

    /** where the tests' driver is: the seed orders are near */
    private static final double LAT = 30.5;
    private static final double LNG = 114.3;

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestHost.server();
    }

    @Test
    public void eachFixIsKeptAndReportedAndTheListsLoadOnceThereIsOne() throws Exception {
        MainActivity main = TestHost.loggedIn("13800080001");
        TestHost.fix(main, LAT, LNG);
        String lat = App.getInstance().getLat();
        assertEquals(lat, SPUtils.getInstance().getString("latitude"));
        assertEquals(App.getInstance().getLng(), SPUtils.getInstance().getString("longitude"));
        await("the report", () -> lat.equals(server.driver("13800080001").lat));
        await("the waiting orders", () -> !orders(main).isEmpty());
    }

    @Test
    public void goingOnAndOffDutyFromTheDrawer() throws Exception {
        MainActivity main = TestHost.loggedIn("13800080002");
        click(main, R.id.main_menu);
        click(main, R.id.tv_work);
        await("on duty", () -> server.driver("13800080002").isWork == 1 && main.findViewById(R.id.tv_work).isSelected());
        assertTrue(SPUtils.getInstance().getBoolean("isWork"));
        click(main, R.id.tv_work_two);
        await("off duty", () -> server.driver("13800080002").isWork == 0 && main.findViewById(R.id.tv_work_two).isSelected());
        assertFalse(main.findViewById(R.id.tv_work).isSelected());
    }

    private static List<RunOrderBean> orders(MainActivity main) {
        return ((RunOrderAdapter) ((RecyclerView) main.findViewById(R.id.view_main)).getAdapter()).getData();
    }
}
