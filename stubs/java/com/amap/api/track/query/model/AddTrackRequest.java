// Stand-in for the AMap Falcon track SDK (com.amap.api.track), not served: the request to add a track to a terminal.
package com.amap.api.track.query.model;

public class AddTrackRequest {
    /**
     * Both ids are dropped here; the AMap SDK sends them with the request.
     */
    public AddTrackRequest(long sid, long tid) {
    }
}
