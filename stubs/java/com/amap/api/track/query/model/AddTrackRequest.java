// Stand-in for the AMap Falcon track SDK (com.amap.api.track), not served: the request to add a track to a terminal.
package com.amap.api.track.query.model;

public class AddTrackRequest {
    private final long sid;
    private final long tid;

    public AddTrackRequest(long sid, long tid) {
        this.sid = sid;
        this.tid = tid;
    }

    @Override
    public String toString() {
        return "sid=" + sid + ", tid=" + tid;
    }
}
