// Stand-in for the AMap Falcon track SDK (com.amap.api.track), not served: the answer to addTrack.
package com.amap.api.track.query.model;

public class AddTrackResponse {
    private final long trid;

    public AddTrackResponse(long trid) {
        this.trid = trid;
    }

    public boolean isSuccess() {
        return trid > 0;
    }
}
