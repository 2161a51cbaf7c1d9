// Stand-in for the AMap Falcon track SDK (com.amap.api.track), not served: service id and terminal id of a track task.
package com.amap.api.track;

public class TrackParam {
    /**
     * Both ids are dropped here; the AMap SDK keeps them in the param.
     */
    public TrackParam(long sid, long tid) {
    }
}
