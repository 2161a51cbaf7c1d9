/*
 * Robolectric tests of the drawer's profile, verification and settings screens, each driven
 * against the stub server. The `logIn` helper fills the shared `main` and `server` fields, so
 * every test calls it before any other helper. `open`, `reach`, `tap` and `type` all act on the
 * top fragment of the main screen. Photo steps follow a fixed order: a tap opens the picker,
 * `pickPhoto` answers it, and `compressed` waits for the image work that follows. Assertions
 * compare the screens and the stored preferences with what the stub server recorded for the
 * driver.
 */
package cn.dradetec.driver;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.widget.TextView;

import cn.dradetec.driver.server.StubServer;
import cn.dradetec.driver.ui.login.activity.LoginJtzActivity;
import cn.dradetec.driver.ui.login.activity.UserAgreementActivity;
import cn.dradetec.driver.ui.main.activity.MainActivity;
import cn.dradetec.driver.ui.main.fragment.MainJtzFragment;
import cn.dradetec.driver.ui.mine.fragment.AuthenticationFragment;
import cn.dradetec.driver.ui.mine.fragment.AuthenticationIdentityFragment;
import cn.dradetec.driver.ui.mine.fragment.ContactFragment;
import cn.dradetec.driver.ui.mine.fragment.MineFragment;
import cn.dradetec.driver.ui.mine.fragment.PersFragment;
import cn.dradetec.driver.ui.mine.fragment.RejectedFragment;
import cn.dradetec.driver.ui.mine.fragment.RetuFragment;
import cn.dradetec.driver.ui.mine.fragment.ReviewFragment;
import cn.dradetec.driver.ui.mine.fragment.SelectAgentFragment;
import cn.dradetec.driver.ui.mine.fragment.SelectIdentityFragment;
import cn.dradetec.driver.ui.mine.fragment.SetrphoneFragment;
import cn.dradetec.driver.ui.mine.fragment.SettingFragment;
import cn.dradetec.driver.ui.mine.fragment.UrgentFragment;
import cn.dradetec.driver.ui.mine.fragment.VerifiedFragment;
import cn.dradetec.driver.ui.web.WebActivity;
import cn.dradetec.driver.util.EnvUtil;
import cn.dradetec.driver.util.TokenUtil;
import cn.dradetec.driver.x5.X5WebView;

import com.blankj.utilcode.util.SPUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import me.yokeyword.fragmentation.SupportFragment;

import static cn.dradetec.driver.TestHost.await;
import static cn.dradetec.driver.TestHost.click;
import static cn.dradetec.driver.TestHost.find;
import static cn.dradetec.driver.TestHost.follow;
import static cn.dradetec.driver.TestHost.shows;
import static cn.dradetec.driver.TestHost.text;
import static cn.dradetec.driver.TestHost.toastSays;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 41, 43-46, 48 and 50-53: profile, verification and settings, from the drawer and the settings page. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    @After
    public void settle() throws InterruptedException {
        // Runs `TestHost.settle` after every test, whether the test passed or failed.
        TestHost.settle();
    }

    /**
     * Set by `logIn` and reset on each call, so a second login in one test also refreshes it.
     */
    private StubServer server;
    private MainActivity main;

    @Test
    public void personalInfoAndAvatarAreSavedAndTheDrawerFollows() throws Exception {
        StubServer.Driver driver = logIn("13800120001");
        PersFragment pers = open(R.id.main_mine_center, PersFragment.class);
        // The page opens read-only with its button on "修改"; the first tap turns editing on, and a
        // later tap saves.
        assertEquals("修改", text(pers.getView(), R.id.pers_baocun));
        tap(R.id.pers_baocun);
        type(R.id.gers_text, "李四");
        type(R.id.gers_age, "30");
        tap(R.id.ll_mine_sex);
        // The sex choice opens in a popup window, reached through the application's latest popup
        // rather than the fragment's view.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.fragment_pers_female).performClick();
        tap(R.id.gers_user);
        byte[] photo = pickPhoto();
        // The picked avatar is compressed off the main thread, so the test waits for that before
        // saving.
        compressed();
        tap(R.id.pers_baocun);
        // The saved name, a non-empty avatar, and the same avatar stored under "head_icon" must
        // all be in place before the checks below.
        await("the profile and the avatar", () -> "李四".equals(driver.name) && !driver.avatar.isEmpty()
                && driver.avatar.equals(SPUtils.getInstance().getString("head_icon")));
        assertEquals("30", driver.age);
        // The female option chosen above is recorded by the server as "2".
        assertEquals("2", driver.sex);
        // The server keeps the uploaded bytes under the avatar value, and they must equal the
        // picked file.
        assertArrayEquals(photo, server.profile.upload(driver.avatar));
        // the two answers come apart: the profile's may land after the avatar's
        await("the saved profile", () -> "修改".equals(text(main.getWindow().getDecorView(), R.id.pers_baocun)));
        // The drawer image's tag carries a field named "model", read by reflection; it must be the
        // new avatar.
        assertEquals(driver.avatar, ReflectionHelpers.getField(main.findViewById(R.id.main_img).getTag(), "model"));
        await("the head image shown", () -> server.errands.served(photo));

        // kept by the server: the next login answers them back
        logIn("13800120001");
        pers = open(R.id.main_mine_center, PersFragment.class);
        assertEquals("李四", text(pers.getView(), R.id.gers_text));
        assertEquals("30", text(pers.getView(), R.id.gers_age));
        assertEquals("女", text(pers.getView(), R.id.gers_gen));
    }

    @Test
    public void personalInfoChecksItsInput() throws Exception {
        StubServer.Driver driver = logIn("13800120002");
        open(R.id.main_mine_center, PersFragment.class);
        tap(R.id.pers_baocun);
        // The checks run in order: name, then age presence, then age value; each tap fails at the
        // first one broken.
        type(R.id.gers_text, "");
        tap(R.id.pers_baocun);
        assertTrue(toastSays("姓名不能为空"));
        type(R.id.gers_text, "王五");
        type(R.id.gers_age, "");
        tap(R.id.pers_baocun);
        assertTrue(toastSays("年龄不能为空"));
        type(R.id.gers_age, "17");
        tap(R.id.pers_baocun);
        assertTrue(toastSays("年龄必须大于18"));

        // 17 is refused but 18 passes, so the limit is inclusive.
        type(R.id.gers_age, "18");
        tap(R.id.pers_baocun);
        await("the profile", () -> "王五".equals(driver.name));
        assertEquals("18", driver.age);
        assertEquals("no sex chosen", "0", driver.sex);
        await("the saved profile", () -> "修改".equals(text(top().getView(), R.id.pers_baocun)));
        // The sex is stored locally as sent, "0", even though none was picked.
        assertEquals("kept as sent", "0", SPUtils.getInstance().getString("sex"));
    }

    @Test
    public void realNameVerificationFromTheDrawer() throws Exception {
        StubServer.Driver driver = logIn("13800120003");
        // The stub's card reader will answer this name and number for this driver's photos.
        server.profile.idCard("13800120003", "张三", "110101199001011234");
        server.profile.addOperator("城东运营中心", 116.40, 39.90);
        // The stored position (116.41, 39.91) lies close to the operator just added at (116.40,
        // 39.90).
        nearBy();
        VerifiedFragment verified = open(R.id.main_identity, VerifiedFragment.class);
        // The verification page starts with the logged-in number filled in.
        assertEquals("13800120003", text(verified.getView(), R.id.edt_phone_num));
        tap(R.id.verified_img);
        byte[] front = pickPhoto();
        // Reading the front of the card fills in the ID number and the name.
        await("the card read", () -> "110101199001011234".equals(text(verified.getView(), R.id.fragment_verified_idcard)));
        assertEquals("张三", text(verified.getView(), R.id.fragment_verified_name));
        tap(R.id.verified_bg);
        byte[] back = pickPhoto();
        compressed();
        // The back photo shows a loading popup until its upload ends.
        await("the back of the card", () -> !verified.loadingPopupView.isShow());
        await("the card's previews", () -> server.errands.served(front) && server.errands.served(back));
        tap(R.id.rounded_rectangle);
        chooseOperator("城东运营中心");
        await("the review page", () -> main.getTopFragment() instanceof AuthenticationIdentityFragment);
        // Submitting moves the driver's auth status to 1 on the server.
        assertEquals(1, driver.authStatus);
        assertEquals("张三", driver.name);
        assertEquals("110101199001011234", driver.idcard);
        assertEquals("城东运营中心", server.profile.operatorOf("13800120003"));
    }

    @Test
    public void verificationChecksTheCardThePhoneAndTheOperator() throws Exception {
        logIn("13800120004");
        VerifiedFragment verified = open(R.id.main_identity, VerifiedFragment.class);
        tap(R.id.rounded_rectangle);
        // The submit checks run in order: front photo, back photo, phone, then operator.
        assertTrue(toastSays("请重新上传身份证正面"));
        tap(R.id.verified_img);
        pickPhoto();
        // No card is registered for this number yet, so the reader refuses the photo.
        await("the reader's refusal", () -> toastSays("身份证识别失败，请重新上传"));

        server.profile.idCard("13800120004", "赵六", "110101199202022345");
        tap(R.id.verified_img);
        pickPhoto();
        await("the card read", () -> "赵六".equals(text(verified.getView(), R.id.fragment_verified_name)));
        tap(R.id.rounded_rectangle);
        assertTrue(toastSays("请重新上传身份证反面"));
        tap(R.id.verified_bg);
        pickPhoto();
        compressed();
        await("the back of the card", () -> !verified.loadingPopupView.isShow());
        // A single space is refused like an empty field.
        type(R.id.edt_phone_num, " ");
        tap(R.id.rounded_rectangle);
        assertTrue(toastSays("请输入手机号码"));

        // far from every operator
        SPUtils.getInstance().put("longitude", "87.60");
        SPUtils.getInstance().put("latitude", "43.80");
        type(R.id.edt_phone_num, "13800120004");
        tap(R.id.rounded_rectangle);
        await("the empty list", () -> main.getTopFragment() instanceof SelectAgentFragment
                && shows(top().getView(), "暂无可用的运营商"));
        assertEquals(View.GONE, top().getView().findViewById(R.id.select_agent_ok).getVisibility());

        server.profile.addOperator("城北运营中心", 116.40, 40.00);
        nearBy();
        // Going back and submitting again reloads the operator list, now with one near by.
        main.onBackPressed();
        tap(R.id.rounded_rectangle);
        await("the operators", () -> shows(top().getView(), "城北运营中心"));
        tap(R.id.select_agent_ok);
        // Confirming without selecting an operator is refused.
        assertTrue(toastSays("请选择运营商"));
    }

    @Test
    public void aVerifiedDriverAppliesAgainAsRunnerThroughAnOperator() throws Exception {
        StubServer.Driver driver = applyAgainAs("13800120005", R.id.runner_radiobtn, "城西运营中心");
        // Reapplying puts the runner status back to 1, under review.
        assertEquals(1, driver.errandStatus);
        assertEquals("城西运营中心", server.profile.operatorOf("13800120005"));
        await("under review", () -> "1".equals(SPUtils.getInstance().getString("errand_status")));
        // The new review page reads the status from the server and shows the under-review view.
        assertEquals(View.VISIBLE, top().getView().findViewById(R.id.view_under_review).getVisibility());
    }

    @Test
    public void aRejectedRunnerAppliesAsCourierAndTheReviewPageShowsThatReview() throws Exception {
        StubServer.Driver driver = applyAgainAs("13800120016", R.id.courier_radiobtn, "城中运营中心");
        assertEquals(1, driver.deliverymanStatus);
        await("under review", () -> "1".equals(SPUtils.getInstance().getString("deliveryman_status")));
        assertEquals(View.VISIBLE, top().getView().findViewById(R.id.view_under_review).getVisibility());
        // Only the under-review view shows; the rejection view is hidden.
        assertEquals(View.GONE, top().getView().findViewById(R.id.view_audit_failure).getVisibility());
    }

    @Test
    public void aRejectedDriverChangesTheOperator() throws Exception {
        StubServer.Driver driver = logIn("13800120006");
        // Auth status 3 makes the drawer entry open the rejected page rather than the verification
        // page.
        driver.authStatus = 3;
        server.profile.addOperator("城南运营中心", 116.40, 39.80);
        nearBy();
        open(R.id.main_identity, RejectedFragment.class);
        tap(R.id.rejected_no);
        chooseOperator("城南运营中心");
        await("the review page", () -> main.getTopFragment() instanceof AuthenticationIdentityFragment);
        assertEquals(1, driver.authStatus);
        assertEquals("城南运营中心", server.profile.operatorOf("13800120006"));
    }

    @Test
    public void theDrawerAndTheReviewPageFollowEachReviewState() throws Exception {
        StubServer.Driver driver = logIn("13800120007");
        // Which page the drawer's identity entry opens follows the server's auth status: the
        // starting state opens the verification page, 1 the review page, and 2 the identity review
        // page.
        open(R.id.main_identity, VerifiedFragment.class);
        driver.authStatus = 1;
        open(R.id.main_identity, ReviewFragment.class);
        driver.authStatus = 2;
        int[] views = {R.id.view_under_review, R.id.view_review_successful, R.id.view_audit_failure};
        // For each errand status 1 to 3, only the view at index status − 1 shows; for example,
        // status 2 shows only `view_review_successful`.
        for (int state = 1; state <= 3; state++) {
            driver.errandStatus = state;
            // `open` waits for a new instance, so each pass of the loop gets a freshly loaded page
            // even though the class is the same.
            AuthenticationIdentityFragment review = open(R.id.main_identity, AuthenticationIdentityFragment.class);
            String answered = String.valueOf(state);
            // The page stores the answered status under "errand_status"; waiting for it makes sure
            // the views below reflect this pass.
            await("review state " + state, () -> answered.equals(SPUtils.getInstance().getString("errand_status")));
            for (int i = 0; i < views.length; i++) {
                assertEquals(i == state - 1 ? View.VISIBLE : View.GONE, review.getView().findViewById(views[i]).getVisibility());
            }
            if (state == 2) {
                assertEquals("您当前的身份是跑腿员", text(review.getView(), R.id.tv_review));
            }
        }
    }

    @Test
    public void theDriverQualificationPageOpensFromTheDrawer() throws Exception {
        StubServer.Driver driver = logIn("13800120008");
        click(main, R.id.main_driver_auth);
        WebActivity web = follow(main, WebActivity.class);
        assertEquals("司机认证", text(web.getWindow().getDecorView(), R.id.tv_title));
        String url = ((X5WebView) web.findViewById(R.id.x5webview)).getUrl();
        // The page address is the base URL with its "driver.php/v1/" path replaced by the H5 page,
        // followed by the driver's id and then the longitude.
        assertTrue(url, url.startsWith(server.baseUrl().replace("driver.php/v1/", "h5/driverAuth.html?driverid=" + driver.id + "&lng=")));

        // the page's file input; the driver refuses the camera and storage: the page hears that no file was chosen
        android.webkit.WebView page = (android.webkit.WebView) ((X5WebView) web.findViewById(R.id.x5webview)).getView();
        // A one-slot array lets the callback lambda hand its result back out.
        Uri[][] chosen = new Uri[1][];
        // The web view's chrome client is called as the page's file input would call it; it first
        // asks for permissions.
        shadowOf(page).getWebChromeClient().onShowFileChooser(page, uris -> chosen[0] = uris, null);
        ShadowActivity.PermissionsRequest asked = shadowOf(web).getLastRequestedPermission();
        int[] denied = new int[asked.requestedPermissions.length];
        Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        // Every permission asked for is answered as denied.
        web.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, denied);
        // After the denial the page is called back with an empty array, not with null.
        assertEquals(0, chosen[0].length);
    }

    @Test
    public void theBoundMobileChangesWithCodesToTheOldAndTheNewNumber() throws Exception {
        StubServer.Driver driver = logIn("13800120009");
        open(R.id.main_setting, SettingFragment.class);
        // Changing the number takes two codes: one to the bound number on the check page, then one
        // to the new number.
        tap(R.id.modify_mobile);
        AuthenticationFragment check = reach(AuthenticationFragment.class);
        assertEquals("更换手机号需要先验证您的手机号：13800120009", text(check.getView(), R.id.auth_hint));
        type(R.id.autton_exte, codeToBoundNumber("13800120009"));
        tap(R.id.fragment_authentication_to);
        bindNewNumber("13900120009");
        Intent[] home = new Intent[1];
        // The change ends by starting a screen; the intent is captured so `TestHost.bringBack` can
        // return it to the main screen.
        await("the main screen", () -> (home[0] = shadowOf(main).getNextStartedActivity()) != null);
        TestHost.bringBack(main, home[0]);
        assertTrue(main.getTopFragment() instanceof MainJtzFragment);
        assertEquals("13900120009", text(main.getWindow().getDecorView(), R.id.main_phone));
        // The server moves the same driver record to the new number and drops the old one.
        assertSame(driver, server.driver("13900120009"));
        assertNull(server.driver("13800120009"));
        // The server log records the from_type each code was sent with, and it differs between the
        // old and the new number.
        assertTrue(sent("13800120009", "4"));
        assertTrue(sent("13900120009", "2"));
        open(R.id.main_setting, SettingFragment.class);
        tap(R.id.modify_mobile);
        // The check page now names the new number.
        assertEquals("更换手机号需要先验证您的手机号：13900120009", text(reach(AuthenticationFragment.class).getView(), R.id.auth_hint));
    }

    @Test
    public void theMobileChangeRefusesAWrongCodeAndANumberInUse() throws Exception {
        // Logging in another driver first puts that number in use, for the refusal at the end.
        logIn("13800120010");
        StubServer.Driver driver = logIn("13800120011");
        open(R.id.main_setting, SettingFragment.class);
        tap(R.id.modify_mobile);
        reach(AuthenticationFragment.class);
        String code = codeToBoundNumber("13800120011");
        // A wrong code is always picked: "000000", unless that is the real one, in which case
        // "111111".
        type(R.id.autton_exte, "000000".equals(code) ? "111111" : "000000");
        tap(R.id.fragment_authentication_to);
        await("the refusal", () -> toastSays("验证码错误"));
        // After a wrong code the check page stays on top.
        assertTrue(main.getTopFragment() instanceof AuthenticationFragment);

        type(R.id.autton_exte, code);
        tap(R.id.fragment_authentication_to);
        bindNewNumber("13800120010");
        await("the refusal", () -> toastSays("该手机号已被绑定"));
        assertSame(driver, server.driver("13800120011"));
    }

    @Test
    public void theEmergencyContactIsSetFromSettings() throws Exception {
        StubServer.Driver driver = logIn("13800120012");
        open(R.id.main_setting, SettingFragment.class);
        tap(R.id.tv_contact_man);
        UrgentFragment urgent = reach(UrgentFragment.class);
        // The contact fields are disabled until "修改" is tapped, which turns the button into "保存".
        assertFalse(urgent.getView().findViewById(R.id.fragmnet_urgent_user).isEnabled());
        assertEquals("修改", text(urgent.getView(), R.id.urgent_ok));
        tap(R.id.urgent_ok);
        assertEquals("保存", text(urgent.getView(), R.id.urgent_ok));
        type(R.id.fragmnet_urgent_user, "李梅");
        type(R.id.fragmnet_urgent_moblid, "13700000012");
        tap(R.id.urgent_ok);
        // Saving returns to the settings page, and both contact fields are stored on the server.
        await("back on the settings", () -> main.getTopFragment() instanceof SettingFragment);
        assertTrue(toastSays("保存成功"));
        assertEquals("李梅", driver.contactName);
        assertEquals("13700000012", driver.contactMobile);
        assertEquals("李梅", SPUtils.getInstance().getString("contact_name"));
    }

    @Test
    public void contactUsAndThePlatformIntroduction() throws Exception {
        logIn("13800120013");
        open(R.id.main_setting, SettingFragment.class);
        tap(R.id.contact_us);
        reach(ContactFragment.class);
        tap(R.id.contact_in);
        Intent dial = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // Tapping the phone entry starts a dial intent and does not place a call.
        assertEquals(Uri.parse("tel:400 000 0000"), dial.getData());
        // The copy entry puts the support account on the clipboard and confirms with a toast.
        tap(R.id.tv_copy_account);
        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("kefu@example.com", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertTrue(toastSays("已复制到剪贴板"));
        tap(R.id.user_agreement);
        follow(main, UserAgreementActivity.class);

        // The first back closes the agreement screen and returns to settings.
        main.onBackPressed();
        reach(SettingFragment.class);
        tap(R.id.platform_intro);
        reach(RetuFragment.class);
        // Two backs leave the introduction and the settings page, so the drawer entry opening the
        // same page can be checked.
        main.onBackPressed();
        main.onBackPressed();
        open(R.id.main_platform, RetuFragment.class);
    }

    @Test
    public void logOutFromSettingsOrFromTheDrawer() throws Exception {
        StubServer.Driver driver = logIn("13800120014");
        open(R.id.main_setting, SettingFragment.class);
        tap(R.id.logout);
        // Logging out from settings sends the driver to login and clears the server-side token.
        awaitLogin();
        assertNull("the server no longer takes the old credential", driver.token);

        driver = logIn("13800120014");
        click(main, R.id.logout);
        // The drawer's logout asks for confirmation first; nothing happens until "确定" is tapped.
        View confirm = find(main.getWindow().getDecorView(), "确定");
        assertTrue(shows(main.getWindow().getDecorView(), "确定要退出登录吗？"));
        confirm.performClick();
        awaitLogin();
        assertNull(driver.token);
    }

    @Test
    public void theDrawerSwitchesTheServerEnvironment() throws Exception {
        logIn("13800120015");
        try {
            assertEquals("测试环境", text(main.getWindow().getDecorView(), R.id.main_environment));
            click(main, R.id.main_environment);
            // Each tap toggles the stored "base_host" between the release and debug hosts; a
            // restart is needed for it to take effect.
            assertEquals(EnvUtil.RELEASE_HOST, SPUtils.getInstance().getString("base_host"));
            assertEquals("正式环境", text(main.getWindow().getDecorView(), R.id.main_environment));
            assertTrue(toastSays("已切换环境，重启应用后生效"));
            click(main, R.id.main_environment);
            assertEquals(EnvUtil.DEBUG_HOST, SPUtils.getInstance().getString("base_host"));
            assertEquals("测试环境", text(main.getWindow().getDecorView(), R.id.main_environment));
            // with no setting, as on a fresh install, the app talks to the release server
            SPUtils.getInstance().remove("base_host");
            // With the setting removed the app counts as on release, so the tap moves it to the
            // debug host.
            click(main, R.id.main_environment);
            assertEquals(EnvUtil.DEBUG_HOST, SPUtils.getInstance().getString("base_host"));
        } finally {
            // Called however the assertions end, since the test changed the stored host.
            TestHost.server();
        }
    }

    @Test
    public void theOrderCountOfTheMinePageOnAFailingNetworkIsToldAsANetworkError() throws Exception {
        logIn("13800120017");
        // Calls to this path fail, as on a broken network.
        server.unreachable.add("personal/ordertotal");
        // no entry of the app opens the mine page: it is started as the other pages are
        top().start(MineFragment.newInstance());
        // A failed order count is reported with the network-error toast.
        await("the network error", () -> toastSays("网络出错，请稍后再试"));
    }

    /**
     * The login flow most tests start with: it sets up storage, clears leftover starts, logs in,
     * and returns this driver's server record.
     */
    private StubServer.Driver logIn(String mobile) throws Exception {
        externalStorageAsOnADevice();
        // Starts left over from earlier steps would otherwise be taken for the ones the test waits
        // on.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        main = TestHost.loggedIn(mobile);
        // the main screen's own start: the location permission request
        shadowOf(main).clearNextStartedActivities();
        // The server is read after the login, so the field and the returned driver come from the
        // server `TestHost` answers now.
        server = TestHost.server();
        return server.driver(mobile);
    }

    /**
     * as on a device, the public Pictures folder (where Matisse has the camera save) lies in the external storage
     * that FileProvider shares; and FileProvider reads its roots afresh, not from the folders of an earlier test
     */
    private static void externalStorageAsOnADevice() {
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        ((Map<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();
    }

    /** the last position the location service wrote, near the operators the tests add */
    private static void nearBy() {
        SPUtils.getInstance().put("longitude", "116.41");
        SPUtils.getInstance().put("latitude", "39.91");
    }

    private SupportFragment top() {
        // The fragments this test class opens are all expected to be `SupportFragment`s.
        return (SupportFragment) main.getTopFragment();
    }

    /** taps a drawer entry; answers the screen it opens */
    private <F> F open(int entry, Class<F> screen) throws InterruptedException {
        // The wait also requires a new instance, so opening a page of the same class as the one on
        // top still waits for the new page.
        Object before = main.getTopFragment();
        click(main, entry);
        await(screen.getSimpleName(), () -> screen.isInstance(main.getTopFragment()) && main.getTopFragment() != before);
        return screen.cast(main.getTopFragment());
    }

    private <F> F reach(Class<F> screen) throws InterruptedException {
        // Unlike `open`, this accepts the fragment already on top if its class matches.
        await(screen.getSimpleName(), () -> screen.isInstance(main.getTopFragment()));
        return screen.cast(main.getTopFragment());
    }

    /** a tap on the top screen */
    private void tap(int id) {
        top().getView().findViewById(id).performClick();
        // Runs what the click posted to the main thread before the next step.
        ShadowLooper.idleMainLooper();
    }

    private void type(int id, String text) {
        ((TextView) top().getView().findViewById(id)).setText(text);
    }

    /**
     * a verified driver whose runner identity was rejected applies again from the review page, as this identity,
     * through this operator near by; answers the driver once the new review page shows
     */
    private StubServer.Driver applyAgainAs(String mobile, int identity, String operator) throws Exception {
        StubServer.Driver driver = logIn(mobile);
        // Auth status 2 with errand status 3 means verified with the runner identity rejected, so
        // the review page shows the rejection.
        driver.authStatus = 2;
        driver.errandStatus = 3;
        server.profile.addOperator(operator, 116.30, 39.90);
        nearBy();
        AuthenticationIdentityFragment review = open(R.id.main_identity, AuthenticationIdentityFragment.class);
        await("the rejection", () -> review.getView().findViewById(R.id.view_audit_failure).getVisibility() == View.VISIBLE);
        tap(R.id.tv_resubmit_btn);
        await("the identities", () -> main.getTopFragment() instanceof SelectIdentityFragment);
        tap(identity);
        tap(R.id.tv_next_btn);
        chooseOperator(operator);
        // The check on `top()` makes the wait finish only once a new review page has replaced the
        // old one.
        await("the review page", () -> main.getTopFragment() instanceof AuthenticationIdentityFragment
                && top() != review);
        return driver;
    }

    /**
     * picks the operator from the list, then "确定": the loading shows on this screen, also when an earlier test's
     * screen showed it (the app's process outlives them), until the server answers
     */
    private void chooseOperator(String name) throws InterruptedException {
        // The list is loaded from the server, so the test waits for the named item to appear.
        await("the operators", () -> main.getTopFragment() instanceof SelectAgentFragment
                && find(top().getView(), name) != null);
        View item = find(top().getView(), name);
        // The name is a text inside a list item, so the test climbs to the nearest ancestor with a
        // click listener.
        while (!item.hasOnClickListeners()) {
            item = (View) item.getParent();
        }
        item.performClick();
        top().getView().findViewById(R.id.select_agent_ok).performClick();
        // The loading text must show right after confirming, before the looper runs the answer.
        assertTrue(shows(main.getWindow().getDecorView(), "加载中.."));
        ShadowLooper.idleMainLooper();
    }

    /** on the check of the bound number: asks for its SMS code, answers it as the phone receives it */
    private String codeToBoundNumber(String mobile) throws InterruptedException {
        tap(R.id.authentication_code);
        // The code is read from the server's record, as if the phone had received it.
        await("the code to the bound number", () -> server.lastCode(mobile) != null);
        return server.lastCode(mobile);
    }

    /** on the new-number page: asks for the new number's SMS code, types it and confirms */
    private void bindNewNumber(String mobile) throws InterruptedException {
        reach(SetrphoneFragment.class);
        type(R.id.setrphone_phone, mobile);
        tap(R.id.setrphone_code);
        await("the code to the new number", () -> server.lastCode(mobile) != null);
        type(R.id.setrphone_user, server.lastCode(mobile));
        tap(R.id.fragment_authen_ok);
    }

    /** answers the photo picker the app opened with a small image it writes: answers the image's bytes */
    private byte[] pickPhoto() throws Exception {
        // `nanoTime` gives each picked file its own name within a test.
        File file = new File(main.getCacheDir(), "photo_" + System.nanoTime() + ".jpg");
        Bitmap image = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        // a colour of its own: the image service tells the images it hands out by their bytes
        image.eraseColor(0xff000000 | file.getName().hashCode());
        try (FileOutputStream out = new FileOutputStream(file)) {
            image.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        Intent picker = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, picker.getAction());
        assertEquals("image/*", ((Intent) picker.getParcelableExtra(Intent.EXTRA_INTENT)).getType());
        // The chooser must ask for images; it is answered with the written file's URI.
        shadowOf(main).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        return Files.readAllBytes(file.toPath());
    }

    /** waits until Luban has compressed the picked photo on AsyncTask's serial executor, then runs what it posted */
    private static void compressed() throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        // The serial executor runs its tasks in order, so this task runs only after the
        // compression queued before it.
        AsyncTask.SERIAL_EXECUTOR.execute(done::countDown);
        // Fails the test if the compression has not finished within ten seconds.
        assertTrue(done.await(10, TimeUnit.SECONDS));
        // Then runs what the finished compression posted to the main thread.
        ShadowLooper.idleMainLooper();
    }

    private boolean sent(String mobile, String fromType) {
        // A log line matches if it starts with the SMS line for this number and from_type.
        return server.log().stream().anyMatch(line -> line.startsWith("SMS to " + mobile + " (from_type " + fromType + ")"));
    }

    private void awaitLogin() throws InterruptedException {
        await("the login screen", () -> {
            // The login start is peeked on the application, as in the expired-token login test.
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
            return next != null && next.getComponent().getClassName().equals(LoginJtzActivity.class.getName());
        });
        assertFalse(TokenUtil.isLogin());
    }
}
