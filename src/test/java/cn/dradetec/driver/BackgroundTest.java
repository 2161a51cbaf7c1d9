/*
 * Robolectric tests of what the app does outside the normal screen flow. They cover JPush
 * broadcasts and RongIM messages that carry order events, the alias sent to the push service at
 * login and its loss, and the start-up service with its crash handler. Each test logs a driver in
 * through TestHost, sends a broadcast or IM delivery, and idles the main looper so the app's
 * handlers run. It then checks the next started activity, the raw sounds played and the toasts.
 * Started intents are read one at a time from the shadow application, so each check sees exactly
 * the next screen opened.
 */
package cn.dradetec.driver;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.util.Log;

import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;

import cn.dradetec.driver.app.App;
import cn.dradetec.driver.component.CrashHandler;
import cn.dradetec.driver.component.InitializeService;
import cn.dradetec.driver.push.jiguang.PushMessageReceiver;
import cn.dradetec.driver.ui.commondialog.activity.CommonDialog;
import cn.dradetec.driver.ui.commondialog.activity.SendOrderDialog;
import cn.dradetec.driver.ui.login.activity.LoginJtzActivity;
import cn.dradetec.driver.ui.main.activity.MainActivity;
import cn.dradetec.driver.ui.main.activity.WelcomeActivity;
import cn.dradetec.driver.util.TokenUtil;
import cn.dradetec.driver.widget.AppBlockCanaryContext;
import cn.jpush.android.service.JPushMessageReceiver;

import com.github.moduth.blockcanary.BlockCanaryContext;
import com.squareup.leakcanary.LeakCanary;
import com.squareup.leakcanary.RefWatcher;
import com.tencent.smtt.sdk.QbSdk;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.TextMessage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static androidx.test.platform.app.InstrumentationRegistry.getInstrumentation;
import static cn.dradetec.driver.TestHost.await;
import static cn.dradetec.driver.TestHost.toastSays;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 59, 60 and 62: JPush, RongCloud IM and what the app sets going at its start. */
@RunWith(RobolectricTestRunner.class)
public class BackgroundTest {

    /**
     * Cleanup after each test is left to TestHost.settle, so work a test started does not spill
     * into the next.
     */
    @After
    public void settle() throws InterruptedException {
        TestHost.settle();
    }

    /**
     * The application Robolectric builds for each test. Its shadow supplies every broadcast,
     * started activity and started service the tests inspect.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /** the sounds the app played, in order */
    private final List<ShadowMediaPlayer> sounds = new ArrayList<>();

    /**
     * the device plays the app's (silent, zero-length) raw sounds; as in a new process, no sound rang yet (Robolectric
     * gives each test a new app, but the JVM keeps the receiver's static last-ring time)
     */
    @Before
    public void speaker() {
        ReflectionHelpers.setStaticField(PushMessageReceiver.class, "lastPlayMediaTimeMillis", 0L);
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(0, 0));
        // Every MediaPlayer the app creates is recorded, so played() returns the sounds in
        // creation order.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> sounds.add(shadow));
    }

    @Test
    public void aPushedNewOrderRingsAndOpensItsPopup() throws Exception {
        // A message push with code 40001 must ring the new-order sound once and open CommonDialog
        // with the exact payload, while the main screen stays open.
        MainActivity main = driver("13800140001");
        String order = order(40001, 7001);
        jpush(JPushMessageReceiver.TYPE_MESSAGE, "message", order);
        assertEquals(Collections.singletonList(R.raw.neworder), played());
        assertPopup(CommonDialog.class, order);
        assertFalse(main.isFinishing());
    }

    @Test
    public void theAliasIsSetAtLoginAndALoginElsewhereSendsTheDriverBackToLogin() throws Exception {
        MainActivity main = driver("13800140002");
        // The expected alias is "driver" followed by the driver's server id, and the app must have
        // sent it at login.
        String alias = "driver" + TestHost.server().driver("13800140002").id;
        assertEquals(alias, lastAliasAnswer());
        assertTrue(TokenUtil.isLogin());

        // An alias broadcast with a different alias counts as a login elsewhere. The app must open
        // the login screen, show the toast, clear the login and finish the main screen.
        jpush(JPushMessageReceiver.TYPE_ALIAS, JPushMessageReceiver.EXTRA_ALIAS, "driver-elsewhere");
        assertEquals(LoginJtzActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(toastSays("您的账号已在其他地方登陆"));
        assertFalse(TokenUtil.isLogin());
        assertTrue(main.isFinishing());
    }

    @Test
    public void anIMOrderEventOpensItsPopupOnceAndANotificationTapOpensTheApp() throws Exception {
        MainActivity main = driver("13800140003");
        assertFalse("an image or voice message carries no order event", RongIM.deliver(new Message(new MessageContent() { })));
        // Code 60005 opens SendOrderDialog and code 40001 opens CommonDialog. The same payload
        // delivered a second time must open nothing.
        String dispatched = order(60005, 7101);
        im(dispatched);
        assertPopup(SendOrderDialog.class, dispatched);
        im(dispatched);
        assertNull(nextStarted());
        String order = order(40001, 7101);
        im(order);
        assertPopup(CommonDialog.class, order);

        // A tap on an IM notification goes through WelcomeActivity, which must then start the main
        // screen. bringBack then matches that intent against the main screen already open.
        app.sendBroadcast(new Intent(io.rong.push.notification.PushMessageReceiver.ACTION_CLICKED).setPackage(app.getPackageName()));
        ShadowLooper.idleMainLooper();
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class, nextStarted()).setup().get();
        // WelcomeActivity starts the next screen later, so the test waits until the shadow shows
        // one.
        await("the main screen", () -> shadowOf(welcome).peekNextStartedActivity() != null);
        TestHost.bringBack(main, shadowOf(welcome).getNextStartedActivity());
    }

    @Test
    public void theStartSetsItsToolsGoingAndTheCrashHandlerHandsCrashesOn() throws Exception {
        // The app's start has already asked for InitializeService, and the test builds and runs
        // that service itself from the same intent.
        Intent init = shadowOf(app).getNextStartedService();
        assertEquals(InitializeService.class.getName(), init.getComponent().getClassName());
        Thread.UncaughtExceptionHandler host = Thread.getDefaultUncaughtExceptionHandler();
        List<Throwable> handedOn = new ArrayList<>();
        // The collector stands in for the default handler so the crash handler's hand-on can be
        // observed; the finally block restores the host's handler for later tests.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> handedOn.add(e));
        try {
            ServiceController<InitializeService> service = Robolectric.buildService(InitializeService.class, init).create();
            service.startCommand(0, 1);
            // Initialisation finishes asynchronously, and the service stopping itself marks its
            // end.
            await("the initialisation", () -> shadowOf(service.get()).isStoppedBySelf());
            // After initialisation, LeakCanary must have a real watcher, BlockCanary must use the
            // app's context, and the X5 environment must be initialised.
            assertNotSame(RefWatcher.DISABLED, LeakCanary.installedRefWatcher());
            assertTrue(BlockCanaryContext.get() instanceof AppBlockCanaryContext);
            assertTrue(QbSdk.getIsInitX5Environment());

            RuntimeException crash = new RuntimeException("crash");
            // Calling the installed default handler directly acts out an uncaught crash without
            // killing the test thread.
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), crash);
            // The crash handler installed during initialisation must log the crash under its tag
            // and pass the same throwable, exactly once, to the handler that was default before
            // it, here the collector.
            assertEquals(Collections.singletonList(crash), handedOn);
            assertTrue(ShadowLog.getLogsForTag("CrashHandler").stream()
                    .anyMatch(log -> log.type == Log.ERROR && log.throwable == crash));
            assertTrue(Thread.getDefaultUncaughtExceptionHandler() instanceof CrashHandler);
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(host);
        }
    }

    @Test
    public void aNotificationTapOpensTheOrderWhereverTheAppIs() throws Exception {
        MainActivity main = driver("13800140004");
        String order = order(40001, 7201);
        // A notification tap while the main screen is in front opens the order's popup straight
        // away.
        jpush(JPushMessageReceiver.TYPE_NOTIFICATION_OPENED, "notificationExtras", order);
        assertPopup(CommonDialog.class, order);

        // in the background a new order rings but opens nothing, by push or IM; a tap brings the one main screen back
        // with the order and its popup, IM then brings that order no more, and a later order opens one popup
        pressHome();
        jpush(JPushMessageReceiver.TYPE_MESSAGE, "message", order(40001, 7203));
        assertEquals(Collections.singletonList(R.raw.neworder), played());
        im(order(40001, 7204));
        assertNull(nextStarted());
        String dispatched = order(60005, 7202);
        jpush(JPushMessageReceiver.TYPE_NOTIFICATION_OPENED, "notificationExtras", dispatched);
        // In the background, the tap starts an intent carrying the order id. bringBack must
        // deliver it to the one existing main screen, which then opens the popup.
        Intent tap = nextStarted();
        TestHost.bringBack(main, tap);
        assertEquals(7202, tap.getIntExtra("orderId", 0));
        assertPopup(SendOrderDialog.class, dispatched);
        // Discards anything else started while the main screen came back, so the next checks see
        // only what IM causes.
        setAside();
        // IM repeating the order that was just tapped must start nothing.
        im(dispatched);
        assertNull(nextStarted());
        String later = order(40001, 7205);
        im(later);
        assertPopup(CommonDialog.class, later);
        assertNull(nextStarted());

        // with no screen left: the main screen opens with the event and its popup
        closeApp();
        // With no screen left, the tap starts a new MainActivity whose intent carries the event
        // code as eventId.
        assertEquals(40001, tapToTheMainScreen(order).getIntExtra("eventId", 0));
        assertPopup(CommonDialog.class, order);
    }

    @Test
    public void aCustomMessageRingsByItsCodeAndNothingComesWithinTenSecondsOfARing() throws Exception {
        driver("13800140005");
        // Code 50001 rings the valet-order sound and opens no screen.
        jpush(JPushMessageReceiver.TYPE_MESSAGE, "message", order(50001, 7301));
        assertEquals(Collections.singletonList(R.raw.newvaletorder), played());
        assertNull(nextStarted());
        // This push comes within ten seconds of the ring above, so it must neither ring nor open
        // anything.
        jpush(JPushMessageReceiver.TYPE_MESSAGE, "message", order(40001, 7302));
        assertEquals(Collections.emptyList(), played());
        assertNull(nextStarted());
    }

    @Test
    public void afterADrawerLogoutTheNextDriverGetsPushes() throws Exception {
        MainActivity main = driver("13800140006");
        // Logging out from the drawer needs the confirm button in its dialog, which is found by
        // its text.
        TestHost.click(main, R.id.logout);
        TestHost.find(main.getWindow().getDecorView(), "确定").performClick();
        Intent[] login = new Intent[1];
        // The login screen appears later; the one-element array lets the lambda hand out the
        // intent it found.
        await("the login screen", () -> (login[0] = nextStarted()) != null);
        TestHost.logIn(Robolectric.buildActivity(LoginJtzActivity.class, login[0]).setup().get(), "13800140007");
        setAside();
        String order = order(40001, 7401);
        // After a logout and a new login, a push must still reach the app and open a popup for the
        // new driver.
        jpush(JPushMessageReceiver.TYPE_MESSAGE, "message", order);
        assertPopup(CommonDialog.class, order);
    }

    /**
     * Builds the payload used for both push and IM: code selects the event type and data.id the
     * order. The popups are checked to carry this exact string.
     */
    private static String order(int code, int id) {
        return "{\"code\":" + code + ",\"data\":{\"id\":" + id + ",\"delivery_spec\":\"30分钟\",\"price\":\"12.00\"}}";
    }

    /** the JPush service delivers to the app's receiver (as the stand-in's JPushMessageReceiver describes) */
    private void jpush(String type, String key, String value) {
        // The broadcast is limited to the app's package, and idling the main looper afterwards
        // runs the receiver and anything it posts.
        app.sendBroadcast(new Intent(JPushMessageReceiver.ACTION).setPackage(app.getPackageName())
                .putExtra(JPushMessageReceiver.EXTRA_TYPE, type).putExtra(key, value));
        ShadowLooper.idleMainLooper();
    }

    /** a tap on a push notification while no screen is in front: the main screen it starts, now shown */
    private Intent tapToTheMainScreen(String extras) {
        jpush(JPushMessageReceiver.TYPE_NOTIFICATION_OPENED, "notificationExtras", extras);
        Intent main = nextStarted();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // setup takes the new activity through create, start and resume, so the popup it opens
        // gets started.
        Robolectric.buildActivity(MainActivity.class, main).setup();
        return main;
    }

    /** the IM service brings the driver a text message carrying this order event */
    private static void im(String extra) {
        // The order JSON travels in the text message's extra; the message body is empty.
        TextMessage text = TextMessage.obtain("");
        text.setExtra(extra);
        RongIM.deliver(new Message(text));
        ShadowLooper.idleMainLooper();
    }

    /** the alias in the push service's last answer to an alias operation */
    private String lastAliasAnswer() {
        String alias = null;
        // Every broadcast is scanned, so the last alias answer wins.
        for (Intent broadcast : shadowOf(app).getBroadcastIntents()) {
            if (JPushMessageReceiver.TYPE_ALIAS.equals(broadcast.getStringExtra(JPushMessageReceiver.EXTRA_TYPE))) {
                alias = broadcast.getStringExtra(JPushMessageReceiver.EXTRA_ALIAS);
            }
        }
        return alias;
    }

    /** the raw sounds played since last asked */
    private List<Integer> played() {
        List<Integer> ids = new ArrayList<>();
        for (ShadowMediaPlayer sound : sounds) {
            ids.add(sound.getSourceResId());
        }
        // Clearing the list makes each call report only the sounds played since the previous call.
        sounds.clear();
        return ids;
    }

    /** a driver logged in on the main screen, IM connected */
    private MainActivity driver(String mobile) throws Exception {
        MainActivity main = TestHost.loggedIn(mobile);
        // Runs whatever logging in left queued on the main looper before the test acts.
        ShadowLooper.idleMainLooper();
        setAside();
        return main;
    }

    /** what the main screen starts itself on creation: the location permission request */
    private void setAside() {
        // Each getNextStartedActivity call consumes one intent, so the loop empties the queue.
        while (nextStarted() != null) {
            // not this test's
        }
    }

    private Intent nextStarted() {
        return shadowOf(app).getNextStartedActivity();
    }

    private void assertPopup(Class<? extends Activity> popup, String extra) {
        Intent started = nextStarted();
        // The popups get the raw payload under the "extra" key.
        assertEquals(popup.getName(), started.getComponent().getClassName());
        assertEquals(extra, started.getStringExtra("extra"));
    }

    /** the driver presses Home: the system stops every screen (Robolectric leaves the finished ones running) */
    private static void pressHome() {
        // Only resumed screens are paused and stopped, in the order the lifecycle monitor lists
        // them.
        for (Activity screen : ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED)) {
            getInstrumentation().callActivityOnPause(screen);
            getInstrumentation().callActivityOnStop(screen);
        }
    }

    /** the driver closes every screen; the app's process lives on for its receivers */
    private static void closeApp() {
        pressHome();
        // The loop ends only when App stops reporting a top activity, so each destroyed screen has
        // to drop out of App's record.
        for (Activity screen; (screen = App.getInstance().getTopActivity()) != null; ) {
            getInstrumentation().callActivityOnDestroy(screen);
        }
    }
}
