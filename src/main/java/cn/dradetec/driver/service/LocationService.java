/*
 * Runs location updates from a started service. Each start command creates a continuous client
 * that polls every 5 seconds under a background notification, and also starts the location
 * tracker. EventStartLocationOnce and EventStopLocation events arriving over EventBus request a
 * single fix or stop the continuous one. Both clients report to onLocationChanged, which
 * republishes successful non-zero fixes as EventLocation and stores them as strings in App and in
 * shared preferences. The service is registered on EventBus from onCreate until onDestroy and
 * cannot be bound.
 */
package cn.dradetec.driver.service;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.IBinder;
import android.support.annotation.Nullable;

import cn.dradetec.driver.app.App;
import cn.dradetec.driver.ui.main.event.EventLocation;
import cn.dradetec.driver.ui.main.event.EventStartLocationOnce;
import cn.dradetec.driver.ui.main.event.EventStopLocation;
import cn.dradetec.driver.ui.main.track.LocationTracker;
import cn.dradetec.driver.util.LogUtil;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.blankj.utilcode.util.SPUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LocationService extends Service implements AMapLocationListener {

    /**
     * Continuous client created by initLocation; locationStop stops, unbinds from the notification
     * and destroys it.
     */
    private AMapLocationClient mLocationClient;
    /**
     * Single-shot client; replaced on each EventStartLocationOnce and destroyed with the service.
     */
    private AMapLocationClient onceLocationClient;
    private static final String NOTIFICATION_CHANNEL_NAME = "BackgroundLocation";
    private NotificationManager notificationManager = null;
    /**
     * Set once the notification channel is registered, so buildNotification creates the channel at
     * most once per service instance.
     */
    boolean isCreateChannel = false;

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported; the service is driven only through start commands and EventBus
        // events.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Registering here, before any start command, lets once and stop events reach the service
        // as soon as it exists; onDestroy unregisters.
        EventBus.getDefault().register(this);
        LogUtil.e("LocationService。。。。。onCreate");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        LogUtil.e("LocationService。。。。。onStartCommand");
        initLocation();
        return super.onStartCommand(intent, flags, startId);
    }

    private void initLocation() {
        //初始化client
        mLocationClient = new AMapLocationClient(this.getApplicationContext());
        // Ties the client to the notification from buildNotification so updates keep coming while
        // the app is in the background; locationStop undoes this with disableBackgroundLocation.
        mLocationClient.enableBackgroundLocation(2001, buildNotification());
        //设置定位参数
        AMapLocationClientOption mLocationOption = new AMapLocationClientOption();

        // Interval is in milliseconds, so one fix is requested every 5 seconds, each delivered to
        // onLocationChanged.
        mLocationOption.setInterval(5000);
        mLocationClient.setLocationOption(mLocationOption);
        //设置定位回调监听
        mLocationClient.setLocationListener(this);
        //启动定位
        mLocationClient.startLocation();
        LocationTracker.getLocationTracker(this).track();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void startLocation(EventStartLocationOnce once) {
        // Destroying the previous single-shot client keeps only one pending one-off request alive.
        if (onceLocationClient != null) {
            onceLocationClient.onDestroy();
        }
        onceLocationClient = new AMapLocationClient(this.getApplicationContext());
        //设置定位参数
        AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
        // Once mode delivers a single fix and then stops, so no interval is set here.
        mLocationOption.setOnceLocation(true);
        onceLocationClient.setLocationOption(mLocationOption);
        onceLocationClient.setLocationListener(this);
        onceLocationClient.startLocation();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void stopLocation(EventStopLocation eventStopLocation) {
        // Stops only the continuous client and the tracker; the service itself keeps running and
        // stays subscribed.
        locationStop();
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // An error code of 0 marks a successful fix; any other fix is dropped silently.
        if (aMapLocation.getErrorCode() == 0) {
            double longitude = aMapLocation.getLongitude();
            double latitude = aMapLocation.getLatitude();

            // Drops fixes where either coordinate is exactly 0; for example, longitude 116.4 with
            // latitude 0.0 is ignored.
            if (longitude != 0 && latitude != 0) {
                // The event is posted before App and preferences are updated, so a subscriber
                // invoked synchronously from this post still reads the previous coordinates there.
                EventBus.getDefault().post(new EventLocation(aMapLocation));
                App.getInstance().setLng(longitude + "");
                App.getInstance().setLat(latitude + "");

                // Stored as strings through double concatenation, e.g. 116.397 becomes "116.397";
                // readers must parse them back.
                SPUtils.getInstance().put("longitude", longitude + "");
                SPUtils.getInstance().put("latitude", latitude + "");
            }
        }
    }

    @Override
    public void onDestroy() {
        LogUtil.e("LocationService。。。。。onDestroy");
        // Unregistering first stops new once or stop events from arriving while the clients are
        // torn down.
        EventBus.getDefault().unregister(this);
        locationStop();
        if (onceLocationClient != null) {
            onceLocationClient.onDestroy();
        }
        super.onDestroy();
    }

    private void locationStop() {
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.disableBackgroundLocation(true);
            mLocationClient.onDestroy();
        }
        LocationTracker.getLocationTracker(getApplicationContext()).stopCurrent();
    }

    @SuppressLint("NewApi")
    private Notification buildNotification() {
        Notification.Builder builder = null;
        Notification notification = null;
        // Android 8.0 (API 26) and later require a channel for every notification.
        if (android.os.Build.VERSION.SDK_INT >= 26) {
            if (notificationManager == null) {
                notificationManager = (NotificationManager) this
                        .getSystemService(android.content.Context.NOTIFICATION_SERVICE);
            }
            // The package name serves as the channel id, paired with the fixed channel name.
            String channelId = this.getPackageName();
            if (!isCreateChannel) {
                NotificationChannel notificationChannel = new NotificationChannel(channelId,
                        NOTIFICATION_CHANNEL_NAME, NotificationManager.IMPORTANCE_DEFAULT);
                notificationChannel.enableLights(true);
                notificationChannel.setLightColor(Color.BLUE);    //设置提示灯颜色
                notificationChannel.setShowBadge(true);    //显示角标

                notificationManager.createNotificationChannel(notificationChannel);
                isCreateChannel = true;
            }
            builder = new Notification.Builder(getApplicationContext(), channelId);
        } else {
            builder = new Notification.Builder(getApplicationContext());
        }

        // build() exists from API 16; older versions use getNotification() instead.
        if (android.os.Build.VERSION.SDK_INT >= 16) {
            notification = builder.build();
        } else {
            notification = builder.getNotification();
        }
        return notification;
    }
}
