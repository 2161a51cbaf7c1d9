// Stand-in for the AMap Falcon track SDK (com.amap.api.track), not served: service id and terminal id of a track task.
package com.amap.api.track;

public class TrackParam {
    private final long sid;
    private final long tid;

    public TrackParam(long sid, long tid) {
        this.sid = sid;
        this.tid = tid;
    }

    @Override
    public String toString() {
        return "sid=" + sid + ", tid=" + tid;
    }
}
