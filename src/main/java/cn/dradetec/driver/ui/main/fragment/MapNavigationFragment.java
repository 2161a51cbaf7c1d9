/*
 * Shows one navigation button for each supported map app installed on the device. A tap hands the
 * stored destination coordinates to that app through Utils. The coordinates arrive as strings in
 * the arguments Bundle and are read in initEventAndData, before any button can be tapped.
 */
package cn.dradetec.driver.ui.main.fragment;

import android.os.Bundle;
import android.view.View;

import cn.dradetec.driver.R;
import cn.dradetec.driver.base.SimpleFragment;
import cn.dradetec.driver.util.Utils;

/**
 * 导航：选择已安装的高德、百度或腾讯地图，导航到目的地
 */
public class MapNavigationFragment extends SimpleFragment implements View.OnClickListener {

    private String lat;
    private String lng;

    /**
     * lat and lng go into the arguments Bundle, which the platform keeps when the fragment is
     * recreated. The strings are passed on as given, with no parsing or range check.
     */
    public static MapNavigationFragment newInstance(String lat, String lng) {
        Bundle args = new Bundle();
        args.putString("lat", lat);
        args.putString("lng", lng);
        MapNavigationFragment fragment = new MapNavigationFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_map_navigation;
    }

    @Override
    protected boolean isBelowStatusBar() {
        return true;
    }

    @Override
    protected boolean isStatusBarDarkFont() {
        return true;
    }

    @Override
    protected String getStatusBarColor() {
        return "#FFFFFF";
    }

    @Override
    protected void initEventAndData() {
        // Requires the arguments set by newInstance; without them getArguments() returns null and
        // this line throws.
        lat = getArguments().getString("lat");
        lng = getArguments().getString("lng");
        boolean gd = Utils.isInstallGdMap(mContext);
        boolean baidu = Utils.isInstallBaiduMap(mContext);
        boolean tencent = Utils.isInstallTencentMap(mContext);
        show(R.id.nav_gaode, gd);
        show(R.id.nav_baidu, baidu);
        show(R.id.nav_tencent, tencent);
        // The fallback row appears only when none of the three apps is found. For example, with
        // only Baidu installed, nav_baidu shows and nav_gaode, nav_tencent and nav_none are GONE.
        show(R.id.nav_none, !gd && !baidu && !tencent);
        mView.findViewById(R.id.iv_back).setOnClickListener(this);
    }

    /**
     * Attaches this listener whether the view is visible or not; clicks on nav_none fall through
     * to the default case.
     */
    private void show(int id, boolean visible) {
        View view = mView.findViewById(id);
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
        view.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                mActivity.onBackPressed();
                break;
            case R.id.nav_gaode:
                // Each Utils navigation call takes longitude before latitude, and all three use
                // the fixed label 目的地 as the destination name.
                Utils.startGaoDeNavigation(mActivity, lng, lat, "目的地");
                break;
            case R.id.nav_baidu:
                Utils.startBaiduNavigation(mActivity, lng, lat, "目的地");
                break;
            case R.id.nav_tencent:
                Utils.startTencentNavigation(mActivity, lng, lat, "目的地");
                break;
            default:
                break;
        }
    }
}
