package cn.dradetec.driver;

import cn.dradetec.driver.ui.guide.activity.GuideSplashActivity;
import cn.dradetec.driver.ui.login.activity.LoginJtzActivity;
import cn.dradetec.driver.ui.main.activity.MainActivity;
import cn.dradetec.driver.ui.main.activity.WelcomeActivity;

import com.blankj.utilcode.util.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static cn.dradetec.driver.TestHost.click;
import static cn.dradetec.driver.TestHost.follow;

/** Job 1: the launcher routes a driver by first run and login state. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void firstRunShowsTheGuideThenLogin() throws Exception {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        GuideSplashActivity guide = follow(welcome, GuideSplashActivity.class);
        click(guide, R.id.tv_guide_start);
        follow(guide, LoginJtzActivity.class);
    }
}
