/*
 * Builds the whole info window for an AMap marker: getInfoWindow inflates a new window layout on
 * each call and puts the marker's title into its single text view, while getInfoContents supplies
 * nothing.
 */
package cn.dradetec.driver.ui.main.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import cn.dradetec.driver.R;
import cn.dradetec.driver.app.App;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.Marker;

public class MapInfoAdapter implements AMap.InfoWindowAdapter {
    @Override
    public View getInfoWindow(Marker marker) {

        // Inflated from the application context with no parent, so a new view is created on every
        // call.
        View view = LayoutInflater.from(App.getInstance().getBaseContext()).inflate(R.layout.map_info_window, null);
        initData(marker,view);
        return view;
    }

    private void initData(Marker marker, View view) {

        ((TextView)view.findViewById(R.id.tv_map_distance)).setText(marker.getTitle());

    }

    /**
     * Returns null, so this adapter supplies no content view beyond the window built above.
     */
    @Override
    public View getInfoContents(Marker marker) {

        return null;
    }
}
