// Stand-in for the AMap Falcon track SDK (com.amap.api.track), not served: the query callbacks.
package com.amap.api.track.query.model;

public interface OnTrackListener {
    void onQueryTerminalCallback(QueryTerminalResponse queryTerminalResponse);

    void onCreateTerminalCallback(AddTerminalResponse addTerminalResponse);

    void onDistanceCallback(DistanceResponse distanceResponse);

    void onLatestPointCallback(LatestPointResponse latestPointResponse);

    void onHistoryTrackCallback(HistoryTrackResponse historyTrackResponse);

    void onQueryTrackCallback(QueryTrackResponse queryTrackResponse);

    void onAddTrackCallback(AddTrackResponse addTrackResponse);

    void onParamErrorCallback(ParamErrorResponse paramErrorResponse);
}
