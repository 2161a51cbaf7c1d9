// Stand-in for the AMap Falcon track SDK (com.amap.api.track), not served: the service lifecycle callbacks.
package com.amap.api.track;

public interface OnTrackLifecycleListener {
    void onBindServiceCallback(int code, String msg);

    void onStartGatherCallback(int code, String msg);

    void onStartTrackCallback(int code, String msg);

    void onStopGatherCallback(int code, String msg);

    void onStopTrackCallback(int code, String msg);
}
