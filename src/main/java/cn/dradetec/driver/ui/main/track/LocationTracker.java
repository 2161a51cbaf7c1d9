/*
 * Starts and stops one AMap track session from a process-wide singleton. The client, lifecycle
 * listener and TrackParam stay in fields, so stopCurrent can stop whatever track() last started.
 * track() reads the terminal id and track id from SPUtils. With a positive track id it registers
 * the track through addTrack and starts the service only when that succeeds; otherwise it starts
 * the service at once. When the service reports it has started, the lifecycle listener applies the
 * track id and begins gathering.
 */
package cn.dradetec.driver.ui.main.track;

import android.content.Context;

import cn.dradetec.driver.util.LogUtil;
import cn.dradetec.driver.util.Utils;

import com.amap.api.track.AMapTrackClient;
import com.amap.api.track.OnTrackLifecycleListener;
import com.amap.api.track.TrackParam;
import com.amap.api.track.query.model.AddTerminalResponse;
import com.amap.api.track.query.model.AddTrackRequest;
import com.amap.api.track.query.model.AddTrackResponse;
import com.amap.api.track.query.model.DistanceResponse;
import com.amap.api.track.query.model.HistoryTrackResponse;
import com.amap.api.track.query.model.LatestPointResponse;
import com.amap.api.track.query.model.OnTrackListener;
import com.amap.api.track.query.model.ParamErrorResponse;
import com.amap.api.track.query.model.QueryTerminalResponse;
import com.amap.api.track.query.model.QueryTrackResponse;
import com.blankj.utilcode.util.SPUtils;

/**
 * 高德轨迹服务初始化
 */
public class LocationTracker {
    private static LocationTracker locationTracker;
    /**
     * The client, listener and param of the latest session. stopCurrent acts only when all three
     * are non-null, and track() replaces them only when the stored terminal id is non-zero.
     */
    private AMapTrackClient aMapTrackClient;
    private Context context;
    private OnTrackLifecycleListener onTrackLifecycleListener;
    private TrackParam trackParam;

    private LocationTracker() {

    }

    public static LocationTracker getLocationTracker(Context context) {

        if (locationTracker == null) {
            locationTracker = new LocationTracker();
        }

        // Reassigned on every call, even for an existing instance, and reduced to the application
        // context so the singleton does not hold the caller's Activity; track() builds the client
        // from it.
        locationTracker.context = context.getApplicationContext();
        return locationTracker;

    }

    public LocationTracker track() {
        // Stops the previous session before its client and listener are overwritten below, because
        // after that they can no longer be reached. This also runs when tid turns out to be 0,
        // which leaves nothing running.
        stopCurrent();

        // 猎鹰轨迹终端标识
        final long tid = Utils.toLong(SPUtils.getInstance().getString("lieying_tid", "0"));

        // When no terminal id is stored, the default "0" is read. If that gives 0, nothing new
        // starts and the old fields stay in place.
        if (tid != 0) {

            // 猎鹰轨迹track id
            final long trackId = Utils.toLong(SPUtils.getInstance().getString("trace_id", "0"));

            // 初始化轨迹服务监听
            onTrackLifecycleListener = new OnTrackLifecycleListener() {
                @Override
                public void onBindServiceCallback(int code, String msg) {
                    LogUtil.e("onBindServiceCallback..." + msg);
                }

                @Override
                public void onStartGatherCallback(int code, String msg) {
                    LogUtil.e("onStartGatherCallback..." + msg);
                }

                @Override
                public void onStartTrackCallback(int code, String msg) {
                    // 2005、2006、2007：轨迹服务已启动
                    if (code == 2005 || code == 2006 || code == 2007) {

                        // 设置trackId
                        if (trackId > 0) {
                            // Runs only after one of the started codes. A trackId of 0 skips
                            // setTrackId, but gathering still starts. startGather is given this
                            // same listener, so the gather start and stop results arrive in the
                            // callbacks of this object.
                            aMapTrackClient.setTrackId(trackId);
                        }

                        // 鹰眼服务启动成功，继续开启收集上报
                        aMapTrackClient.startGather(this);
                    }

                    LogUtil.e("onStartTrackCallback..." + msg + "___trackId=" + trackId);

                }

                @Override
                public void onStopGatherCallback(int code, String msg) {
                    LogUtil.e("onStopGatherCallback..." + msg);
                }

                @Override
                public void onStopTrackCallback(int code, String msg) {
                    LogUtil.e("onStopTrackCallback..." + msg);
                }
            };

            // 实例化AMapTrackClient
            aMapTrackClient = new AMapTrackClient(context);

            // 轨迹配置
            // 设置定位和打包周期
            aMapTrackClient.setInterval(5, 10);

            // 设置缓存轨迹点数
            aMapTrackClient.setCacheSize(20);

            // 轨迹定位任务配置
            trackParam = new TrackParam(212478L, tid);

            // 创建并开始轨迹服务
            if (trackId > 0) {

                // 先添加轨迹，成功后再开始轨迹服务
                aMapTrackClient.addTrack(new AddTrackRequest(212478L, tid), new MyTrackListener() {
                    @Override
                    public void onAddTrackCallback(AddTrackResponse addTrackResponse) {
                        // If addTrack fails, the service is never started. Parameter errors go to
                        // the logging base class.
                        if (addTrackResponse.isSuccess()) {

                            // 开始轨迹服务
                            aMapTrackClient.startTrack(trackParam, onTrackLifecycleListener);

                        }
                    }
                });


            } else {
                // 开始轨迹服务
                aMapTrackClient.startTrack(trackParam, onTrackLifecycleListener);
            }

        }

        return this;
    }

    /**
     * 停止当前轨迹
     */
    public LocationTracker stopCurrent() {
        // All three are null until track() has run with a non-zero tid, so calling this before
        // then does nothing.
        if (aMapTrackClient != null && onTrackLifecycleListener != null && trackParam != null) {

            aMapTrackClient.stopTrack(trackParam, onTrackLifecycleListener);

        }
        return this;
    }

    /**
     * 清空轨迹id
     */
    public LocationTracker clearTraceID() {
        // Storing "0" makes the next track() skip both addTrack and setTrackId. It does not stop
        // the session that is running.
        SPUtils.getInstance().put("trace_id", "0");
        return this;
    }

    /**
     * Gives every OnTrackListener callback a log-only body, so an anonymous subclass overrides
     * only the callback it needs, as track() does with onAddTrackCallback.
     */
    private abstract class MyTrackListener implements OnTrackListener {
        @Override
        public void onQueryTerminalCallback(QueryTerminalResponse queryTerminalResponse) {
            LogUtil.e("onQueryTerminalCallback。。。。");

        }

        @Override
        public void onCreateTerminalCallback(AddTerminalResponse addTerminalResponse) {
            LogUtil.e("onCreateTerminalCallback。。。。");

        }

        @Override
        public void onDistanceCallback(DistanceResponse distanceResponse) {
            LogUtil.e("onDistanceCallback。。。。");

        }

        @Override
        public void onLatestPointCallback(LatestPointResponse latestPointResponse) {
            LogUtil.e("onLatestPointCallback。。。。");

        }

        @Override
        public void onHistoryTrackCallback(HistoryTrackResponse historyTrackResponse) {
            LogUtil.e("onHistoryTrackCallback。。。。");

        }

        @Override
        public void onQueryTrackCallback(QueryTrackResponse queryTrackResponse) {
            LogUtil.e("onQueryTrackCallback。。。。");
        }

        @Override
        public void onAddTrackCallback(AddTrackResponse addTrackResponse) {
            LogUtil.e("onAddTrackCallback。。。。");

        }

        @Override
        public void onParamErrorCallback(ParamErrorResponse paramErrorResponse) {
            LogUtil.e("onParamErrorCallback。。。。");

        }
    }
}
