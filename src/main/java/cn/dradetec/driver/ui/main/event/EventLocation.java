/*
 * Event wrapping a single AMapLocation, fixed at construction and read back through getLocation.
 */
package cn.dradetec.driver.ui.main.event;

import com.amap.api.location.AMapLocation;

public class EventLocation {

    private AMapLocation location;

    public EventLocation(AMapLocation location) {
        this.location = location;
    }

    public AMapLocation getLocation() {
        return location;
    }
}
