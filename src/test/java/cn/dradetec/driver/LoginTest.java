/*
 * Robolectric tests that drive the app from its welcome screen through the login screen against
 * the stub server `TestHost` hands out. Each test starts from a fresh install with the guide
 * already marked as seen, so the welcome screen leads straight to login. The steps use
 * `TestHost`'s helpers to tap, type and wait. Assertions read the toasts, the screens and the
 * server's own record (its log, the last code it sent, its token state).
 */
package cn.dradetec.driver;

import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;

import cn.dradetec.driver.server.StubServer;
import cn.dradetec.driver.ui.login.activity.LoginJtzActivity;
import cn.dradetec.driver.ui.login.activity.UserAgreementActivity;
import cn.dradetec.driver.ui.main.activity.MainActivity;
import cn.dradetec.driver.ui.main.activity.WelcomeActivity;
import cn.dradetec.driver.util.TokenUtil;
import cn.dradetec.driver.x5.X5WebView;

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
import static cn.dradetec.driver.TestHost.logIn;
import static cn.dradetec.driver.TestHost.text;
import static cn.dradetec.driver.TestHost.shows;
import static cn.dradetec.driver.TestHost.toastSays;
import static cn.dradetec.driver.TestHost.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 1-3 and 61: start, log in with phone and SMS code, the agreement, a credential the server no longer takes. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @After
    public void settle() throws InterruptedException {
        // Runs `TestHost.settle` after every test, whether the test passed or failed.
        TestHost.settle();
    }

    private StubServer server;
    private LoginJtzActivity login;

    @Before
    public void openLogin() throws Exception {
        // The stored state is reset first, and only then is the server taken that the assertions
        // below read.
        TestHost.freshInstall();
        server = TestHost.server();
        // Marks the guide as seen; `follow` below expects the welcome screen to start the login
        // screen.
        SPUtils.getInstance("guide").put("first_open", false);
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        login = follow(welcome, LoginJtzActivity.class);
    }

    @Test
    public void rightCodeReachesTheMainScreenWithPhoneAndStatusInTheDrawer() throws Exception {
        // `logIn` runs the whole phone-and-code flow on this login screen and returns the main
        // screen it reaches.
        MainActivity main = logIn(login, "13800000001");
        // A successful login also closes the login screen behind the main screen.
        assertTrue(login.isFinishing());
        assertTrue(TokenUtil.isLogin());
        ((DrawerLayout) main.findViewById(R.id.drawer_layout)).openDrawer(Gravity.START);
        assertEquals("13800000001", text(main.getWindow().getDecorView(), R.id.main_phone));
        assertEquals("未认证", text(main.getWindow().getDecorView(), R.id.main_wei));
        // later calls carry the driver's credential, and the server takes it
        await("the main screen's config", () -> server.log().contains("personal/configinfo {} -> 200"));

        // job 1 again: a logged-in driver goes straight to the main screen
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // Now a token is stored, so a fresh welcome screen is expected to start the main screen
        // rather than the login screen.
        follow(welcome, MainActivity.class);
    }

    @Test
    public void theCodesOwnChecksAndTheServersRefusals() throws Exception {
        click(login, R.id.tv_get_code);
        // This is checked without waiting: an empty phone is refused on the tap itself, before any
        // request.
        assertTrue(toastSays("请输入手机号"));

        type(login, R.id.et_login_phone, "12345");
        click(login, R.id.tv_get_code);
        // A malformed number reaches the server, which refuses it; `lastCode` staying null shows
        // that no code was recorded for it.
        await("the server's refusal", () -> shows(login.getWindow().getDecorView(), "手机号格式不正确"));
        assertNull(server.lastCode("12345"));

        type(login, R.id.et_login_phone, "13800000002");
        click(login, R.id.tv_get_code);
        await("the code sent", () -> toastSays("验证码发送成功"));
        click(login, R.id.tv_login);
        // The code field is checked locally, right on the tap.
        assertTrue(toastSays("请输入验证码"));

        type(login, R.id.et_login_code, "wrong");
        click(login, R.id.tv_login);
        // Even with a code typed, login waits for the agreement box, again before any request.
        assertTrue(toastSays("请先同意酒兔子骑手协议"));

        click(login, R.id.deal_login);
        click(login, R.id.tv_login);
        // Only with the box ticked does the wrong code go to the server, whose refusal leaves no
        // token and starts no screen.
        await("the server's message", () -> shows(login.getWindow().getDecorView(), "验证码错误"));
        assertFalse(TokenUtil.isLogin());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void theAgreementOpensFromTheLoginScreen() throws Exception {
        click(login, R.id.tv_user_agreement);
        UserAgreementActivity agreement = follow(login, UserAgreementActivity.class);
        X5WebView page = agreement.findViewById(R.id.x5webview);
        // The agreement screen's web view is expected to load this address.
        assertEquals("https://agreement.example/", page.getUrl());
    }

    @Test
    public void anExpiredCredentialSendsTheDriverBackToLogin() throws Exception {
        MainActivity main = logIn(login, "13800000003");
        // The server stops taking this driver's token, so the next call the history entry triggers
        // is refused.
        server.expireToken("13800000003");
        click(main, R.id.main_history_order);
        await("the way back to login", () -> {
            // The start is peeked on the application and not popped, so the queue is left
            // unchanged between polls.
            android.content.Intent next = shadowOf(main.getApplication()).peekNextStartedActivity();
            return next != null && next.getComponent().getClassName().equals(LoginJtzActivity.class.getName());
        });
        assertFalse(TokenUtil.isLogin());
        // The main screen closes as the driver is sent back to login.
        assertTrue(main.isFinishing());
    }
}
