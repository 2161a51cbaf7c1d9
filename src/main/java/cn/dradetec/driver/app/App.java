/*
 * Process-wide holder for the app. onCreate records the singleton and screen metrics and starts
 * the libraries. After that, screens read and write shared state through getInstance().
 * SimpleActivity adds and removes each activity in allActivities, while ForegroundCallbacks counts
 * started activities for isForeground. getAppComponent builds the Dagger graph lazily from the
 * instance set in onCreate, so it must not be called before onCreate.
 */
package cn.dradetec.driver.app;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.DisplayMetrics;

import cn.dradetec.driver.app.sdk.im.IMManager;
import cn.dradetec.driver.component.InitializeService;
import cn.dradetec.driver.di.component.AppComponent;
import cn.dradetec.driver.di.component.DaggerAppComponent;
import cn.dradetec.driver.di.module.AppModule;
import cn.dradetec.driver.di.module.HttpModule;
import cn.dradetec.driver.util.LogUtil;
import cn.jpush.android.api.JPushInterface;

import com.blankj.utilcode.util.Utils;
import com.tencent.smtt.sdk.QbSdk;

import java.util.ArrayList;
import java.util.List;

public class App extends Application {

    private static App instance;
    private static AppComponent appComponent;
    /**
     * Kept in creation order: SimpleActivity.onCreate appends and onDestroy removes, so the last
     * element is the newest activity still alive.
     */
    private final List<Activity> allActivities = new ArrayList<>();
    /**
     * Counts activities started but not yet stopped. For example, A starts (1), B starts (2), A
     * stops (1), and the app still counts as in the foreground.
     */
    private int startedCount;

    /**
     * Stays -1 until onCreate reads the display metrics.
     */
    public static int SCREEN_WIDTH = -1;
    public static float DENSITY;

    private int eventId;
    private int orderId;
    private boolean played;
    /**
     * Start as empty strings, not null, until a caller stores a position.
     */
    private String lat = "";
    private String lng = "";

    public static synchronized App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Drops any graph left from earlier, so the first getAppComponent call after this builds a
        // fresh one around this instance.
        appComponent = null;
        DisplayMetrics dm = getResources().getDisplayMetrics();
        SCREEN_WIDTH = dm.widthPixels;
        DENSITY = dm.density;

        Utils.init(this);
        registerActivityLifecycleCallbacks(new ForegroundCallbacks());
        //在子线程中完成其他初始化
        InitializeService.start(this);
        JPushInterface.init(this);
        IMManager.getInstance().init(this);
        //X5内核：未加载时X5WebView使用系统WebView
        QbSdk.initX5Environment(this, new QbSdk.PreInitCallback() {
            @Override
            public void onCoreInitFinished() {
            }

            @Override
            public void onViewInitFinished(boolean isX5) {
                LogUtil.e("X5内核加载：" + isX5);
            }
        });
    }

    public static AppComponent getAppComponent() {
        // Built on first use with AppModule wrapping the instance from onCreate; later calls
        // return the same component.
        if (appComponent == null) {
            appComponent = DaggerAppComponent.builder()
                    .appModule(new AppModule(instance))
                    .httpModule(new HttpModule())
                    .build();
        }
        return appComponent;
    }

    public void addActivity(Activity act) {
        allActivities.add(act);
    }

    public void removeActivity(Activity act) {
        allActivities.remove(act);
    }

    public int getActivitySize() {
        return allActivities.size();
    }

    /**
     * Returns null when no activity is registered; otherwise returns the most recently created
     * one, which need not be the visible one.
     */
    public Activity getTopActivity() {
        return allActivities.isEmpty() ? null : allActivities.get(allActivities.size() - 1);
    }

    public boolean isForeground() {
        return startedCount > 0;
    }

    /**
     * 关闭所有界面（如token失效后重新登录）
     */
    public void cleanApp() {
        // Iterates a copy, so removeActivity calls made while activities finish cannot change the
        // list under the loop.
        for (Activity act : new ArrayList<>(allActivities)) {
            act.finish();
        }
    }

    public void exitApp() {
        cleanApp();
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    public int getEventId() {
        return eventId;
    }

    public void setEventId(int eventId) {
        this.eventId = eventId;
    }

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public boolean isPlayed() {
        return played;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    /**
     * Only started and stopped matter here; they move the counter behind isForeground, and every
     * other callback does nothing.
     */
    private class ForegroundCallbacks implements ActivityLifecycleCallbacks {
        @Override
        public void onActivityStarted(Activity activity) {
            startedCount++;
        }

        @Override
        public void onActivityStopped(Activity activity) {
            startedCount--;
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    }
}
