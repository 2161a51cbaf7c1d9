/*
 * Robolectric tests of the launch path: with empty preferences the welcome screen starts the guide
 * and the guide's start button leads to login, and a login screen whose base_host points at a
 * closed port shows the network-failure text after a code request.
 */
package cn.dradetec.driver;

import cn.dradetec.driver.server.StubServer;
import cn.dradetec.driver.ui.guide.activity.GuideSplashActivity;
import cn.dradetec.driver.ui.login.activity.LoginJtzActivity;
import cn.dradetec.driver.ui.main.activity.WelcomeActivity;

import com.blankj.utilcode.util.SPUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static cn.dradetec.driver.TestHost.await;
import static cn.dradetec.driver.TestHost.click;
import static cn.dradetec.driver.TestHost.follow;
import static cn.dradetec.driver.TestHost.shows;
import static cn.dradetec.driver.TestHost.type;

/** Job 1: the launcher routes a driver by first run and login state; what a driver sees with no server. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @After
    public void settle() throws InterruptedException {
        // Drains the looper and restarts the Rx schedulers so this test's late answers run before
        // the next test's fresh install.
        TestHost.settle();
    }

    @Before
    public void freshInstall() {
        // Clears the "guide" preferences among others, so WelcomeActivity sees a first run here.
        TestHost.freshInstall();
    }

    @Test
    public void anUnreachableServerIsReportedAsANetworkFailure() throws Exception {
        // Starting then stopping the server yields a base URL with nothing listening, so the
        // SMS-code request fails to connect.
        StubServer gone = new StubServer().start();
        SPUtils.getInstance().put("base_host", gone.baseUrl());
        gone.stop();
        LoginJtzActivity login = Robolectric.buildActivity(LoginJtzActivity.class).setup().get();
        type(login, R.id.et_login_phone, "13800000004");
        click(login, R.id.tv_get_code);
        // The failure arrives asynchronously, so this polls the whole window rather than a toast.
        await("the failure", () -> shows(login.getWindow().getDecorView(), "网络连接失败，请稍后重试"));
    }

    @Test
    public void firstRunShowsTheGuideThenLogin() throws Exception {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // follow fails unless the next activity WelcomeActivity started is GuideSplashActivity.
        GuideSplashActivity guide = follow(welcome, GuideSplashActivity.class);
        click(guide, R.id.tv_guide_start);
        follow(guide, LoginJtzActivity.class);
    }
}
