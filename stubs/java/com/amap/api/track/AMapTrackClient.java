// Stand-in for the AMap Falcon track SDK (com.amap.api.track), not served: a local track service. The listeners are
// answered on the main looper as a service that runs without reaching its server: start track 2006 (one of the
// "started" codes the app checks: started without network, points kept locally); bind 2001, start gather 2010, stop
// gather 2013, stop track 2014 are this stand-in's codes; addTrack succeeds with a new local track id. It keeps which
// track the gathered points go to, for a test to read.
package com.amap.api.track;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.track.query.model.AddTrackRequest;
import com.amap.api.track.query.model.AddTrackResponse;
import com.amap.api.track.query.model.OnTrackListener;

public class AMapTrackClient {
    private static long lastTrackId;
    /** the client whose gathering is on */
    private static AMapTrackClient gathering;
    private long trackId;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public AMapTrackClient(Context context) {
    }

    /**
     * Ignored in this stub; the AMap SDK uses these intervals to time gathering and packing of
     * points.
     */
    public void setInterval(int gatherInterval, int packInterval) {
    }

    public void setCacheSize(int cacheSize) {
    }

    public void setTrackId(long trackId) {
        this.trackId = trackId;
    }

    public void addTrack(AddTrackRequest request, final OnTrackListener listener) {
        final long trackId = ++lastTrackId;
        handler.post(() -> listener.onAddTrackCallback(new AddTrackResponse(trackId)));
    }

    public void startTrack(TrackParam param, final OnTrackLifecycleListener listener) {
        handler.post(() -> {
            listener.onBindServiceCallback(2001, "绑定服务成功");
            listener.onStartTrackCallback(2006, "定位服务已启动，当前无网络，轨迹点将缓存在本地");
        });
    }

    public void startGather(final OnTrackLifecycleListener listener) {
        gathering = this;
        handler.post(() -> listener.onStartGatherCallback(2010, "定位采集开启成功"));
    }

    public void stopTrack(TrackParam param, final OnTrackLifecycleListener listener) {
        if (gathering == this) {
            gathering = null;
        }
        handler.post(() -> {
            listener.onStopGatherCallback(2013, "定位采集停止成功");
            listener.onStopTrackCallback(2014, "停止服务成功");
        });
    }

    /** the track the gathered points go to: 0 for the terminal's points alone, -1 while nothing is gathered */
    public static long gatheringTrackId() {
        return gathering == null ? -1 : gathering.trackId;
    }
}
