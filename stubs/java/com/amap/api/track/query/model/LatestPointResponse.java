// Stand-in for the AMap Falcon track SDK (com.amap.api.track), not served: a query answer the app's listener
// receives (the app reads nothing from it, and the local service makes no such queries).
package com.amap.api.track.query.model;

public class LatestPointResponse {
}
