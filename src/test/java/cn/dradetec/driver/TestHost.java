package cn.dradetec.driver;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Instrumentation;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;

import cn.dradetec.driver.app.App;
import cn.dradetec.driver.server.StubServer;
import cn.dradetec.driver.service.LocationService;
import cn.dradetec.driver.ui.login.activity.LoginJtzActivity;
import cn.dradetec.driver.ui.main.activity.MainActivity;
import cn.dradetec.driver.ui.main.activity.WelcomeActivity;

import butterknife.internal.DebouncingOnClickListener;

import com.blankj.utilcode.util.SPUtils;

import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import static androidx.test.platform.app.InstrumentationRegistry.getInstrumentation;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Runs the app as its host does, against the server stand-in; the helpers the tests share. */
public final class TestHost {

    private static StubServer server;

    private TestHost() {
    }

    /**
     * as after a fresh install: SPUtils keeps its SharedPreferences in a static across the tests of one JVM,
     * where Robolectric gives each test a new app; EventBus keeps its default bus in a static too, with the screens
     * and services of earlier tests registered on it, and ButterKnife its tap guard, which an earlier test's last tap
     * may have left closed
     */
    public static void freshInstall() {
        // The "guide" preferences hold first_open apart from the default ones, so both must be
        // cleared for a first run.
        SPUtils.getInstance().clear();
        SPUtils.getInstance("guide").clear();
        try {
            // With the static at null, the next EventBus.getDefault() builds a new bus, so
            // subscribers from earlier tests no longer get events.
            Field bus = EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
            // Reopened because a tap's re-enable may never have run before the previous test
            // ended.
            Field tapGuard = DebouncingOnClickListener.class.getDeclaredField("enabled");
            tapGuard.setAccessible(true);
            tapGuard.set(null, true);
        } catch (ReflectiveOperationException e) {
            // A missing field fails the test here rather than leaving state from earlier tests in
            // place.
            throw new IllegalStateException(e);
        }
    }

    /**
     * ends what a test leaves running, as the app's process would end: the answers on their way land, then Rx timers
     * and the calls they set going stop, and what they posted runs while the app is still there (else it lands in the
     * next test, after its fresh install)
     */
    public static void settle() throws InterruptedException {
        // About 100 ms of real time, with the main looper stepped in between, so answers from real
        // threads are posted and run.
        for (int i = 0; i < 10; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
        }
        // Schedulers are static in the JVM: stopping them ends timers, and they are started again
        // so the next test can use Rx.
        Schedulers.shutdown();
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        Schedulers.start();
    }

    /** the server stand-in (one per test JVM), with the app's base_host pointed at it */
    public static synchronized StubServer server() throws Exception {
        // One server for the whole JVM, reused across tests; base_host is put again on every call
        // because freshInstall clears it.
        if (server == null) {
            server = new StubServer().start();
        }
        SPUtils.getInstance().put("base_host", server.baseUrl());
        return server;
    }

    /** steps the main looper (and the real threads behind it) until the condition holds, or fails after 10 s */
    public static void await(String what, BooleanSupplier condition) throws InterruptedException {
        // Wall-clock deadline; the condition is checked before the first step, so a condition
        // already true returns at once.
        long deadline = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < deadline);
            Thread.sleep(10);
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
        }
    }

    /** starts the activity the given one started last, as the system would */
    @SuppressWarnings("unchecked")
    public static <A extends Activity> A follow(Activity from, Class<A> expected) throws InterruptedException {
        // A one-element array lets the lambda hand the intent out; getNextStartedActivity removes
        // it from the queue, so each start is seen once.
        Intent[] next = new Intent[1];
        await("start of " + expected.getSimpleName(), () -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        // Only the last start is compared, so a start of any other activity fails rather than
        // being skipped.
        assertTrue("started " + next[0].getComponent(), next[0].getComponent().getClassName().equals(expected.getName()));
        return Robolectric.buildActivity(expected, next[0]).setup().get();
    }

    /**
     * a start of the open main screen, as the system does it: the manifest declares it singleTask, so that screen takes
     * the intent and comes to the front
     */
    public static void bringBack(MainActivity main, Intent intent) throws Exception {
        // Fails if the manifest's launch mode changes, since then this delivery would not match
        // what the system does.
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, main.getPackageManager().getActivityInfo(main.getComponentName(), 0).launchMode);
        assertEquals(main.getComponentName(), intent.getComponent());
        Instrumentation system = getInstrumentation();
        // Read before onNewIntent, so the callbacks below cannot change the stage first; a screen
        // that is not stopped gets only onNewIntent.
        boolean stopped = ActivityLifecycleMonitorRegistry.getInstance().getLifecycleStageOf(main) == Stage.STOPPED;
        system.callActivityOnNewIntent(main, intent);
        if (stopped) {
            system.callActivityOnRestart(main);
            system.callActivityOnStart(main);
            system.callActivityOnResume(main);
        }
        ShadowLooper.idleMainLooper();
    }

    /** logs in from the login screen as a driver does: code by SMS, agreement ticked; answers the main screen */
    public static MainActivity logIn(LoginJtzActivity login, String mobile) throws Exception {
        StubServer server = server();
        type(login, R.id.et_login_phone, mobile);
        click(login, R.id.tv_get_code);
        // The code is read back from the StubServer; the request runs on a real thread, hence the
        // wait.
        await("the SMS code", () -> server.lastCode(mobile) != null);
        type(login, R.id.et_login_code, server.lastCode(mobile));
        // The agreement box is ticked before the login tap.
        click(login, R.id.deal_login);
        click(login, R.id.tv_login);
        return follow(login, MainActivity.class);
    }

    /** a driver with this mobile, logged in from a fresh install past the welcome screen: answers the main screen */
    public static MainActivity loggedIn(String mobile) throws Exception {
        freshInstall();
        server();
        // Setting first_open to false skips the guide, so the welcome screen starts the login
        // screen.
        SPUtils.getInstance("guide").put("first_open", false);
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        return logIn(follow(welcome, LoginJtzActivity.class), mobile);
    }

    /** a tap, then what it posted runs (ButterKnife takes the next tap only after that) */
    public static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Runs the re-enable that ButterKnife posts after a tap; without it, the next tap in the
        // same test would be ignored.
        ShadowLooper.idleMainLooper();
    }

    /** whether the last toast says this (ToastUtils shows it in a view of its own) */
    public static boolean toastSays(String text) {
        Toast toast = ShadowToast.getLatestToast();
        // Null when no toast has been shown in this test.
        return toast != null && shows(toast.getView(), text);
    }

    /** whether a view under this one shows the text, such as the message of a Snackbar */
    public static boolean shows(View view, String text) {
        return find(view, text) != null;
    }

    public static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** the view under this one that shows the text (a list item's name, a popup's button), or null */
    public static View find(View view, String text) {
        // Whole-text match only. The search is depth first, so the first match in child order
        // wins.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * a GPS fix at this position, as a phone's would come: the driver grants location (answering the main screen's
     * request), the location service the main screen started runs, and the AMap SDK takes the fix from the system's
     * GPS provider (it reports it shifted to GCJ-02, a few hundred metres off); answers the running service
     */
    public static LocationService fix(Activity main, double lat, double lng) throws InterruptedException {
        Application app = main.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // Only peeked, and taken only when it is the permission request, so another queued start
        // stays for follow.
        Intent request = shadowOf(main).peekNextStartedActivity();
        if (request != null && PackageManager.ACTION_REQUEST_PERMISSIONS.equals(request.getAction())) {
            shadowOf(main).getNextStartedActivity();
        }
        Intent started;
        // Services started before the location service are taken and skipped; an empty queue fails
        // the test.
        do {
            started = shadowOf(app).getNextStartedService();
            assertTrue("the main screen starts the location service", started != null);
        } while (!started.getComponent().getClassName().equals(LocationService.class.getName()));
        // Flags 0, start id 1.
        LocationService service = Robolectric.buildService(LocationService.class, started).create().startCommand(0, 1).get();
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lng);
        location.setAccuracy(5);
        location.setTime(System.currentTimeMillis());
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // The position is sent again on every round because the SDK may not be listening yet; 0.01
        // degrees of latitude is about 1.1 km, enough for the GCJ-02 shift.
        await("the fix", () -> {
            shadowOf(manager).simulateLocation(location);
            // Empty until the first position arrives, so it is checked before parsing.
            String fixed = App.getInstance().getLat();
            return !fixed.isEmpty() && Math.abs(Double.parseDouble(fixed) - lat) < 0.01;
        });
        return service;
    }
}
