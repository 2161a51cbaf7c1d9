/*
 * Shows one chauffeur-driving order on an AMap map and walks the driver through its stages. The
 * fragment is built with an order ID and a flag. With the flag set, it polls the live order
 * through pollingOrder_ and re-polls every 10 seconds via handlerPollingOrder. Otherwise it loads
 * the order once through orderInfo_. Each presenter reply lands in a *_done callback that clears
 * the map, redraws routes and markers, hides the seven cards and then shows only those matching
 * the parsed sub_status. The bottom slider sends the next stage action, and the success callbacks
 * restart polling so the screen catches up at once, while location fixes arrive over EventBus and
 * are kept in location.
 */
package cn.dradetec.driver.ui.main.fragment.driving;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dradetec.driver.R;
import cn.dradetec.driver.app.App;
import cn.dradetec.driver.base.BaseFragment;
import cn.dradetec.driver.component.ImageLoader;
import cn.dradetec.driver.contract.DrivingDetailContract;
import cn.dradetec.driver.model.bean.DriverOrderDetailBean;
import cn.dradetec.driver.model.bean.DriverOrderDetailPollingBean;
import cn.dradetec.driver.model.bean.XBean;
import cn.dradetec.driver.model.http.response.BaseResponse;
import cn.dradetec.driver.presenter.driving.DrivingDetailPresenter;
import cn.dradetec.driver.ui.main.event.EventLocation;
import cn.dradetec.driver.ui.main.event.EventStartLocationOnce;
import cn.dradetec.driver.ui.main.track.LocationTracker;
import cn.dradetec.driver.ui.web.WebActivity;
import cn.dradetec.driver.util.CallPhoneUtil;
import cn.dradetec.driver.util.DateUtil;
import cn.dradetec.driver.util.DialogUtil;
import cn.dradetec.driver.util.LogUtil;
import cn.dradetec.driver.util.ToastUtil;
import cn.dradetec.driver.util.Utils;
import cn.dradetec.driver.widget.SlipRightLinearLayout;
import cn.dradetec.driver.widget.TitleLayout;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.PolylineOptions;
import com.blankj.utilcode.util.SPUtils;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 代驾订单详情
 */
public class DrivingDetailsFragment extends BaseFragment<DrivingDetailPresenter> implements DrivingDetailContract.View {
    @BindView(R.id.map)
    TextureMapView textureMapView;
    @BindView(R.id.tl_title)
    TitleLayout tl_title;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_cancel)
    TextView tv_cancel;
    @BindView(R.id.img_back)
    ImageView img_back;
    @BindView(R.id.rl_top_navigation)
    RelativeLayout rl_top_navigation;
    @BindView(R.id.tv_navigation_target_address)
    TextView tv_navigation_target_address;
    @BindView(R.id.tv_navigation_distance_time)
    TextView tv_navigation_distance_time;
    @BindView(R.id.bt_navigation)
    Button bt_navigation;
    @BindView(R.id.cv_driving_notice)
    CardView cv_driving_notice;
    @BindView(R.id.tv_driving_notice)
    TextView tv_driving_notice;
    @BindView(R.id.cv_guest_info)
    CardView cv_guest_info;
    @BindView(R.id.tv_guest_start_address)
    TextView tv_guest_start_address;
    @BindView(R.id.iv_guest_avatar)
    ImageView iv_guest_avatar;
    @BindView(R.id.tv_guest_name)
    TextView tv_guest_name;
    @BindView(R.id.tv_guest_phone)
    TextView tv_guest_phone;
    @BindView(R.id.iv_call_to_guest)
    ImageView iv_call_to_guest;
    @BindView(R.id.cv_guest_info_wait)
    CardView cv_guest_info_wait;
    @BindView(R.id.iv_guest_avatar_wait)
    ImageView iv_guest_avatar_wait;
    @BindView(R.id.tv_guest_name_wait)
    TextView tv_guest_name_wait;
    @BindView(R.id.tv_guest_phone_wait)
    TextView tv_guest_phone_wait;
    @BindView(R.id.iv_call_to_guest_wait)
    ImageView iv_call_to_guest_wait;
    @BindView(R.id.tv_valet_num)
    TextView tv_valet_num;
    @BindView(R.id.tv_wait_minutes)
    TextView tv_wait_minutes;
    @BindView(R.id.tv_wait_fee)
    TextView tv_wait_fee;
    @BindView(R.id.cv_cancel_order)
    CardView cv_cancel_order;
    @BindView(R.id.tv_cancel_order_time)
    TextView tv_cancel_order_time;
    @BindView(R.id.tv_cancel_start_address)
    TextView tv_cancel_start_address;
    @BindView(R.id.tv_cancel_end_address)
    TextView tv_cancel_end_address;
    @BindView(R.id.tv_cancel_reason)
    TextView tv_cancel_reason;
    @BindView(R.id.ll_cancel_rule)
    LinearLayout ll_cancel_rule;
    @BindView(R.id.cv_price_expandable)
    CardView cv_price_expandable;
    @BindView(R.id.tv_wait_pay)
    TextView tv_wait_pay;
    @BindView(R.id.rl_expand_title)
    RelativeLayout rl_expand_title;
    @BindView(R.id.ll_price_rule)
    LinearLayout ll_price_rule;
    @BindView(R.id.tv_pay_price)
    TextView tv_pay_price;
    @BindView(R.id.iv_right_arrow)
    ImageView iv_right_arrow;
    @BindView(R.id.ll_expand_content)
    LinearLayout ll_expand_content;
    @BindView(R.id.ll_slip_to_driving)
    SlipRightLinearLayout ll_slip_to_driving;
    @BindView(R.id.iv_complete)
    ImageView iv_complete;
    @BindView(R.id.tv_slip_tips)
    TextView tv_slip_tips;
    @BindView(R.id.iv_location)
    ImageView iv_location;
    @BindView(R.id.iv_110)
    ImageView iv_110;
    /**
     * Read from the arguments in initEventAndData; each order-specific presenter call in this
     * class passes it.
     */
    private String orderID;//订单ID
    private AMap aMap;
    /**
     * Last successful fix from onLocationChanged, or null when none has arrived or the latest one
     * failed; addMyLocationMarker gives up on null, and drawPollingLines then starts the bicycling
     * line without a current point.
     */
    private AMapLocation location;
    /**
     * status and sub_status are parsed from the latest reply in pollingOrder_done or
     * orderInfo_done, and sub_status again in drawPollingLines; the slider listener and the
     * location label read them at the moment they run, so they act on the newest reply.
     */
    private int status;
    private int sub_status;
    /**
     * Both bitmaps are decoded in onActivityCreated before the first setMyLocation call, which
     * wraps them as the location icon.
     */
    private Bitmap myLocationIcon;//我的位置
    private Bitmap myLocationIconCar;//车辆

    /**
     * True sends initEventAndData down the polling path; false fetches the order once with no
     * polling scheduled.
     */
    private boolean isStatus10;

    /**
     * 返回、报警、定位、取消订单
     */
    @OnClick({R.id.iv_location, R.id.iv_110, R.id.tv_cancel, R.id.img_back})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.iv_110:
                // Dials the alarm number through CallPhoneUtil, with no confirmation step.
                CallPhoneUtil.callPhone(mActivity, "110");
                break;
            case R.id.iv_location:
                // Only requests a fresh fix; the result comes back asynchronously through
                // onLocationChanged.
                startLocation();
                break;
            case R.id.img_back:
                mActivity.onBackPressed();
                break;
            case R.id.tv_cancel:
                Dialog dialog = DialogUtil.showTwoButtonDialog(getActivity(), "您确定要取消订单吗？", "取消订单会降低您的接单数量", "确定", "取消");
                // Only bt_left, the confirming button, gets a listener here.
                dialog.findViewById(R.id.bt_left).setOnClickListener(v -> {
                    dialog.dismiss();
                    // Drops the queued poll before cancelling, so a poll reply cannot redraw the
                    // ongoing-order screen while the cancel request is in flight; cancelOrder_done
                    // then switches polling off.
                    handlerPollingOrder.removeMessages(0);
                    mPresenter.cancelOrder_(orderID);
                });
                break;
        }
    }

    /**
     * Packs both values into the arguments Bundle under the keys initEventAndData reads back, so
     * the key strings must match in both places.
     */
    public static DrivingDetailsFragment newInstance(String orderID, boolean isStatus10) {
        Bundle args = new Bundle();
        args.putString("orderID", orderID);
        args.putBoolean("isStatus10", isStatus10);
        DrivingDetailsFragment fragment = new DrivingDetailsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_driving_details;
    }

    /**
     * Expects the fragment to come from newInstance, since getArguments() would otherwise be null
     * here. It requests one location fix, then either polls the live order or fetches a finished
     * one once behind a see-through title bar. The first poll reply schedules the next poll.
     */
    @Override
    protected void initEventAndData() {
        orderID = getArguments().getString("orderID");
        isStatus10 = getArguments().getBoolean("isStatus10");
        startLocation();
        LogUtil.e("isStatus10=" + isStatus10);
        if (isStatus10) {
            mPresenter.pollingOrder_(orderID);
        } else {
            setTitleTransparent();
            mPresenter.orderInfo_(orderID);
        }
    }

    /**
     * Status-bar hooks read by BaseFragment: a white bar with dark icons, and content not pushed
     * below the bar.
     */
    @Override
    protected String getStatusBarColor() {
        return "#FFFFFF";
    }

    @Override
    protected boolean isStatusBarDarkFont() {
        return true;
    }

    @Override
    protected boolean isBelowStatusBar() {
        return false;
    }

    /**
     * Registers for EventBus location events and decodes the two icons before setMyLocation needs
     * them. It forwards onCreate to the map view before getMap() is used. A null map view leaves
     * aMap null, which every drawing helper checks for. The map starts at zoom 16 with the plain
     * person icon.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        EventBus.getDefault().register(this);
        myLocationIcon = BitmapFactory.decodeResource(getResources(), R.mipmap.src_my_location);
        myLocationIconCar = BitmapFactory.decodeResource(getResources(), R.mipmap.src_my_location_car);
        if (textureMapView != null) {
            textureMapView.onCreate(savedInstanceState);
            aMap = textureMapView.getMap();
            UiSettings settings = aMap.getUiSettings();
            settings.setZoomControlsEnabled(false);//隐藏缩放按钮
            settings.setMyLocationButtonEnabled(false);//隐藏定位按钮
            aMap.setMyLocationEnabled(true);
            aMap.moveCamera(CameraUpdateFactory.zoomTo(16f));//设置地图初始化缩放比例
            setMyLocation(false);
        }
    }

    /**
     * Rebuilds the location dot style on each call. It uses either the car bitmap with a
     * transparent accuracy circle, or the person bitmap with a translucent ARGB fill.
     * drawPollingLines picks the car while sub_status is 104.
     */
    private void setMyLocation(boolean isCar) {
        if (aMap == null) return;
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.strokeColor(Color.TRANSPARENT);//设置边框颜色
        if (isCar) {
            myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromBitmap(myLocationIconCar));//自定义定位蓝点图标
            myLocationStyle.radiusFillColor(Color.TRANSPARENT);
        } else {
            myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromBitmap(myLocationIcon));//自定义定位蓝点图标
            myLocationStyle.radiusFillColor(0x209B1D31);//设置圆形的填充颜色
        }
        aMap.setMyLocationStyle(myLocationStyle);//设置定位蓝点的Style
    }

    /**
     * 添加起点终点 Marker
     *
     * @param startLng 起点经度
     * @param startLat 起点纬度
     * @param endLng   终点经度
     * @param endLat   终点纬度
     * @param notes    终点备注
     */
    private void addStartEndMarker(String startLng, String startLat, String endLng, String endLat, String notes) {
        if (aMap == null) return;
        MarkerOptions optionsStart = new MarkerOptions();
        // LatLng takes latitude first, so each pair is passed in the reverse of this method's lng,
        // lat parameter order.
        optionsStart.position(new LatLng(Utils.toDouble(startLat), Utils.toDouble(startLng)));
        optionsStart.icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_start_marker));
        aMap.addMarker(optionsStart);
        // The end marker is a custom view rendered as the icon. Its label row is shown only when
        // notes is a valid string, so orderInfo_done, which passes null, gets a bare end pin.
        View view = getLayoutInflater().inflate(R.layout.marker_view_end, null);
        if (Utils.isValidString(notes)) {
            setVisibility(view.findViewById(R.id.ll_info), View.VISIBLE);
            ((TextView) view.findViewById(R.id.tv_destination)).setText(notes);
        }
        MarkerOptions optionsEnd = new MarkerOptions();
        optionsEnd.position(new LatLng(Utils.toDouble(endLat), Utils.toDouble(endLng)));
        optionsEnd.icon(BitmapDescriptorFactory.fromView(view));
        aMap.addMarker(optionsEnd);
    }

    /**
     * 显示自己的位置
     *
     * @param result
     */
    private void addMyLocationMarker(DriverOrderDetailPollingBean result) {
        // A label is drawn only for status 10 with a known location, and not while sub_status is
        // 101 or 105; a failed guard leaves the map as drawPollingLines left it.
        if (aMap == null) return;
        if (location == null) return;
        if (status != 10) return;
        if (sub_status == 101 || sub_status == 105) return;

        double lat = location.getLatitude();
        double lng = location.getLongitude();
        View infoWindow = getLayoutInflater().inflate(R.layout.marker_view_my_location, null);
        TextView tv_left = infoWindow.findViewById(R.id.tv_left);
        TextView tv_red = infoWindow.findViewById(R.id.tv_red);
        TextView tv_right = infoWindow.findViewById(R.id.tv_right);
        // Label text per stage: 104 shows total and remaining km, 103 shows waiting minutes, 102
        // shows the distance to the start and possibly an arrival time. Other values keep the
        // texts the layout defines.
        if (sub_status == 104) {
            tv_left.setText("全程约" + Utils.toFloat(result.getTotal_distance()) + "km ");
            tv_red.setText(Utils.toFloat(result.getRemain_distance()) + "km ");
        } else if (sub_status == 103) {
            tv_left.setText("等待时间 ");
            tv_red.setText(Utils.toInt(result.getWait_time()) + "分钟");
        } else if (sub_status == 102) {
            // Treated as seconds and scaled to milliseconds for DateUtil; the 1000L makes the
            // multiply happen in long, so e.g. 90 becomes 90000 without int overflow. A value of 0
            // falls to the distance-only wording.
            long estimate_arrived_time = Utils.toInt(result.getEstimate_arrived_time()) * 1000L;
            if (estimate_arrived_time == 0) {
                tv_left.setText("当前位置距离起点 ");
                tv_red.setText(Utils.toFloat(result.getDistance()) + "km");
            } else {
                tv_left.setText("距离起点" + Utils.toFloat(result.getDistance()) + "km 预计 ");
                tv_red.setText(DateUtil.formatDate("" + estimate_arrived_time, "HH:mm"));
                tv_right.setText(" 到达");
            }
        }

        // The marker icon is a transparent view, so only its info window is visible at the
        // driver's position.
        MarkerOptions options = new MarkerOptions();
        options.position(new LatLng(lat, lng));
        View view = getLayoutInflater().inflate(R.layout.marker_view_transparent, null);
        options.icon(BitmapDescriptorFactory.fromView(view));

        Marker myLocationMarker = aMap.addMarker(options);
        // The adapter applies to the whole map and returns this same label for any marker's info
        // window; each call replaces the adapter set by the previous poll.
        aMap.setInfoWindowAdapter(new AMap.InfoWindowAdapter() {
            @Override
            public View getInfoWindow(Marker marker) {
                return infoWindow;
            }

            @Override
            public View getInfoContents(Marker marker) {
                return null;
            }
        });


        // Opens the label at once; the next poll's aMap.clear() removes this marker along with its
        // label.
        myLocationMarker.showInfoWindow();
    }

    /**
     * 画线
     *
     * @param steps 分段列表
     */
    private void drawStepsPolyline(DriverOrderDetailBean.Steps steps) {
        // Clears everything on the map, then joins the start point, the middle points and the end
        // point into one green line, in that order. Each location must split on ',' into exactly
        // two parts, lng then lat; other entries are skipped, and if all are skipped an empty
        // polyline is still added.
        if (aMap == null || steps == null) return;
        aMap.clear();
        List<LatLng> latLngs = new ArrayList<>();
        DriverOrderDetailBean.Steps.StartPoint startPoint = steps.getStartPoint();
        DriverOrderDetailBean.Steps.EndPoint endPoint = steps.getEndPoint();
        List<DriverOrderDetailBean.Steps.Points> points = steps.getPoints();
        if (startPoint != null && startPoint.getLocation() != null && startPoint.getLocation().split(",").length == 2) {//起点
            String[] split = startPoint.getLocation().split(",");
            LogUtil.e("startPoint。。。split[0]=" + split[0] + "___split[1]=" + split[1]);
            // The split order is lng, lat, so split[1] becomes the latitude argument.
            latLngs.add(new LatLng(Utils.toDouble(split[1]), Utils.toDouble(split[0])));
        }
        if (points != null && !points.isEmpty()) {
            for (int i = 0, size = points.size(); i < size; i++) {//中间点
                DriverOrderDetailBean.Steps.Points point = points.get(i);
                if (point != null && point.getLocation() != null && point.getLocation().split(",").length == 2) {
                    String[] split = point.getLocation().split(",");
                    LogUtil.e("point。。。split[0]=" + split[0] + "___split[1]=" + split[1]);
                    latLngs.add(new LatLng(Utils.toDouble(split[1]), Utils.toDouble(split[0])));
                }
            }
        }
        if (endPoint != null && endPoint.getLocation() != null && endPoint.getLocation().split(",").length == 2) {//终点
            String[] split = endPoint.getLocation().split(",");
            LogUtil.e("endPoint。。。split[0]=" + split[0] + "___split[1]=" + split[1]);
            latLngs.add(new LatLng(Utils.toDouble(split[1]), Utils.toDouble(split[0])));
        }
        // Line width is 8 times App.DENSITY, truncated to int; a density of 2.75 gives 22.
        int width = (int) (8 * App.DENSITY);
        aMap.addPolyline(new PolylineOptions().addAll(latLngs).
                width(width).color(0xFF3DD36F).lineJoinType(PolylineOptions.LineJoinType.LineJoinRound));
    }

    /**
     * 画线、轨迹
     *
     * @param result
     */
    private void drawPollingLines(DriverOrderDetailPollingBean result) {
        // Clears the map, markers included, so pollingOrder_done has to add its markers after this
        // call. The steps and driving_steps groups are drawn green, bicycling_steps blue, and
        // past_steps grey.
        if (aMap == null || result == null) return;
        aMap.clear();

        int width = (int) (8 * App.DENSITY);

        List<DriverOrderDetailPollingBean.DrivingSteps> driving_steps = result.getDriving_steps();
        List<DriverOrderDetailPollingBean.Steps> steps = result.getSteps();
        List<DriverOrderDetailPollingBean.BicyclingSteps> bicycling_steps = result.getBicycling_steps();
        DriverOrderDetailPollingBean.PastSteps past_steps = result.getPast_steps();

        // Every step's polyline string can hold many points; the points of all steps are
        // concatenated into one line, and a group that yields no point adds no line.
        if (steps != null && !steps.isEmpty()) {
            ArrayList<LatLng> latLngs = new ArrayList<>();
            for (int i = 0, size = steps.size(); i < size; i++) {
                String polyline = steps.get(i).getPolyline();
                if (Utils.isValidString(polyline)) {
                    latLngs.addAll(getLatLngOfPolyline(polyline));
                }
            }
            if (!latLngs.isEmpty()) {
                aMap.addPolyline(new PolylineOptions().addAll(latLngs).
                        width(width).color(0xFF3DD36F));
            }
        }
        if (driving_steps != null && !driving_steps.isEmpty()) {
            ArrayList<LatLng> latLngs = new ArrayList<>();
            for (int i = 0, size = driving_steps.size(); i < size; i++) {
                String polyline = driving_steps.get(i).getPolyline();
                if (Utils.isValidString(polyline)) {
                    latLngs.addAll(getLatLngOfPolyline(polyline));
                }
            }
            if (!latLngs.isEmpty()) {
                aMap.addPolyline(new PolylineOptions().addAll(latLngs).
                        width(width).color(0xFF3DD36F));
            }
        }
        if (bicycling_steps != null && !bicycling_steps.isEmpty()) {
            ArrayList<LatLng> latLngs = new ArrayList<>();
            // When a fix is known, the bicycling line begins at it, linking the driver to the
            // first returned point.
            if (location != null) {
                latLngs.add(new LatLng(location.getLatitude(), location.getLongitude()));
            }
            for (int i = 0, size = bicycling_steps.size(); i < size; i++) {
                String polyline = bicycling_steps.get(i).getPolyline();
                if (Utils.isValidString(polyline)) {
                    latLngs.addAll(getLatLngOfPolyline(polyline));
                }
            }
            if (!latLngs.isEmpty()) {
                aMap.addPolyline(new PolylineOptions().addAll(latLngs).
                        width(width).color(0xFF239BFF));
            }
        }


        // Uses the same start, middle and end layout as drawStepsPolyline. Unlike the three groups
        // above, this line is added even when no point parses.
        if (past_steps != null) {
            List<LatLng> latLngs = new ArrayList<>();
            DriverOrderDetailPollingBean.PastSteps.StartPoint startPoint = past_steps.getStartPoint();
            DriverOrderDetailPollingBean.PastSteps.EndPoint endPoint = past_steps.getEndPoint();
            List<DriverOrderDetailPollingBean.PastSteps.Points> points = past_steps.getPoints();
            if (startPoint != null && startPoint.getLocation() != null && startPoint.getLocation().split(",").length == 2) {//起点
                String[] split = startPoint.getLocation().split(",");
                latLngs.add(new LatLng(Utils.toDouble(split[1]), Utils.toDouble(split[0])));
            }
            if (points != null && !points.isEmpty()) {
                for (int i = 0, size = points.size(); i < size; i++) {//中间点
                    DriverOrderDetailPollingBean.PastSteps.Points point = points.get(i);
                    if (point != null && point.getLocation() != null && point.getLocation().split(",").length == 2) {
                        String[] split = point.getLocation().split(",");
                        latLngs.add(new LatLng(Utils.toDouble(split[1]), Utils.toDouble(split[0])));
                    }
                }
            }
            if (endPoint != null && endPoint.getLocation() != null && endPoint.getLocation().split(",").length == 2) {//终点
                String[] split = endPoint.getLocation().split(",");
                latLngs.add(new LatLng(Utils.toDouble(split[1]), Utils.toDouble(split[0])));
            }
            aMap.addPolyline(new PolylineOptions().addAll(latLngs).
                    width(width).color(0xFFC9CED6));
        }

        // Re-read from this reply so the location icon matches it: the car while sub_status is
        // 104, the person icon otherwise.
        sub_status = Utils.toInt(result.getSub_status());
        if (sub_status == 104) {
            setMyLocation(true);
        } else {
            setMyLocation(false);
        }
    }

    /**
     * @param latLng lng,lat;lng,lat
     * @return 解析后的 latLngs
     */
    private ArrayList<LatLng> getLatLngOfPolyline(String latLng) {
        // Splits on ';' into points and each point on ',' into lng and lat, so "1.5,2.5;3.5,4.5"
        // yields LatLng(2.5,1.5) then LatLng(4.5,3.5). A piece that does not split into exactly
        // two parts, such as "1.5", is dropped.
        ArrayList<LatLng> latLngs = new ArrayList<>();

        String[] split = latLng.split(";");
        for (String s : split) {
            if (s == null || s.split(",").length != 2) continue;
            String[] ss = s.split(",");
            latLngs.add(new LatLng(Utils.toDouble(ss[1]), Utils.toDouble(ss[0])));
        }
        return latLngs;
    }


    /**
     * Forwards the fragment's resume to the map view; the null check covers calls after
     * onDestroyView cleared it.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (textureMapView != null) {
            textureMapView.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (textureMapView != null) {
            textureMapView.onPause();
        }
    }

    /**
     * Stores the map view's own state in the same Bundle that onActivityCreated later hands to
     * textureMapView.onCreate.
     */
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        textureMapView.onSaveInstanceState(outState);
    }

    /**
     * Destroys the map view and nulls the field so the null-checked lifecycle forwards skip it,
     * then stops EventBus delivery before the base class tears down the view.
     */
    @Override
    public void onDestroyView() {
        if (textureMapView != null) {
            textureMapView.onDestroy();
            textureMapView = null;
        }
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    /**
     * After detaching, clears the support Fragment's private mChildFragmentManager through
     * reflection, so this instance holds no child manager from its previous attach. A missing
     * field or denied access is rethrown as RuntimeException.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        try {
            Field childFragmentManager = Fragment.class.getDeclaredField("mChildFragmentManager");
            childFragmentManager.setAccessible(true);
            childFragmentManager.set(this, null);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }


    /**
     * 设置标题栏透明
     */
    private void setTitleTransparent() {
        // Makes the title bar see-through over the map and swaps in the round back icon, padded on
        // all sides by 2 times App.DENSITY. It also hides the title and cancel texts.
        // orderInfo_done calls it again on each reply, repeating the same fixed values.
        tl_title.setBackgroundColor(Color.TRANSPARENT);
        int padding = (int) (2 * App.DENSITY);
        img_back.setPadding(padding, padding, padding, padding);
        img_back.setImageResource(R.mipmap.src_back_round);
        setVisibility(tv_title, View.GONE);
        setVisibility(tv_cancel, View.GONE);
    }

    /**
     * 设置顶部导航内容
     *
     * @param result 订单详情bean
     */
    private void setTopNavigationContent(DriverOrderDetailPollingBean result) {
        // Fills the top bar with the destination, remaining km and minutes. Each call replaces the
        // button's listener, which captures this result, so navigation targets the destination
        // from the latest poll.
        setVisibility(rl_top_navigation, View.VISIBLE);
        tv_navigation_target_address.setText(Utils.getNotNull(result.getDestination()));
        tv_navigation_distance_time.setText("剩余距离 " + Utils.toFloat(result.getRemain_distance())
                + "km 预计 " + Utils.toInt(result.getDuration()) + " 分钟");
        bt_navigation.setOnClickListener(v -> {
            boolean installGdMap = Utils.isInstallGdMap(mActivity.getApplicationContext());
            boolean installBaiduMap = Utils.isInstallBaiduMap(mActivity.getApplicationContext());
            boolean installTencentMap = Utils.isInstallTencentMap(mActivity.getApplicationContext());
            // The chooser opens only when at least one supported navigation app is detected; each
            // detected app's row is made visible, and the rest keep the layout's visibility.
            if (installGdMap || installBaiduMap || installTencentMap) {
                Dialog dialog = DialogUtil.showBottomDialog(mActivity, R.layout.dialog_navigation_chooser);
                View ll_gaode = dialog.findViewById(R.id.ll_gaode);
                View ll_baidu = dialog.findViewById(R.id.ll_baidu);
                View ll_tencent = dialog.findViewById(R.id.ll_tencent);
                View tv_cancel = dialog.findViewById(R.id.tv_cancel);
                if (installGdMap) {
                    setVisibility(ll_gaode, View.VISIBLE);
                }
                if (installBaiduMap) {
                    setVisibility(ll_baidu, View.VISIBLE);
                }
                if (installTencentMap) {
                    setVisibility(ll_tencent, View.VISIBLE);
                }
                // One listener serves all four views: it dismisses the dialog, then launches the
                // app matching the tapped row; tv_cancel matches none of them, so tapping it only
                // dismisses.
                View.OnClickListener mapChooserListener = v1 -> {
                    dialog.dismiss();
                    if (v1 == ll_gaode) {//高德导航
                        Utils.startGaoDeNavigation(getActivity(), result.getDestination_lng(), result.getDestination_lat(), result.getDestination());
                    } else if (v1 == ll_baidu) {//百度导航
                        Utils.startBaiduNavigation(getActivity(), result.getDestination_lng(), result.getDestination_lat(), result.getDestination());
                    } else if (v1 == ll_tencent) {//腾讯导航
                        Utils.startTencentNavigation(getActivity(), result.getDestination_lng(), result.getDestination_lat(), result.getDestination());
                    }
                };
                ll_gaode.setOnClickListener(mapChooserListener);
                ll_baidu.setOnClickListener(mapChooserListener);
                ll_tencent.setOnClickListener(mapChooserListener);
                tv_cancel.setOnClickListener(mapChooserListener);

            } else {
                ToastUtil.shortShow("请安装高德、百度或腾讯地图进行导航");
            }

        });
    }

    /**
     * 驾驶须知
     *
     * @param content 驾驶须知内容
     */
    private void setDrivingNoticeContent(String content) {
        setVisibility(cv_driving_notice, View.VISIBLE);
        tv_driving_notice.setText(Utils.getNotNull(content));
    }

    /**
     * 客户信息
     *
     * @param startAddress 起点地址
     * @param avatar   头像路径
     * @param name     姓名
     * @param phone    手机号  展示
     * @param realPhone 真实 手机号
     */
    private void setGuestInfoContent(String startAddress, String avatar, String name, String phone, String realPhone) {
        // The shown number and the dialled number are kept apart: phone only fills the text, while
        // realPhone is captured by the call button's listener. The avatar is loaded only when it
        // is non-empty.
        setVisibility(cv_guest_info, View.VISIBLE);
        tv_guest_start_address.setText(Utils.getNotNull(startAddress));
        if (!"".equals(Utils.getNotNull(avatar))) {
            ImageLoader.loadCircle(mActivity, avatar, iv_guest_avatar);
        }
        tv_guest_name.setText(Utils.getNotNull(name));
        tv_guest_phone.setText(Utils.getNotNull(phone));
        iv_call_to_guest.setOnClickListener(v -> {
            CallPhoneUtil.callPhone(getActivity(), realPhone);
        });
    }

    /**
     * 客户信息-等待
     *
     * @param avatar       头像路径
     * @param name         姓名
     * @param phone        手机号  展示
     * @param real_phone   手机号 拨打电话 用
     * @param valet_num     代驾次数
     * @param wait_minutes 等待
     * @param wait_cost    cost
     */
    private void setGuestInfoWaitContent(String avatar, String name, String phone, String real_phone, String valet_num, String wait_minutes, String wait_cost) {
        // valet_num is wrapped in the ride-count wording, while wait minutes and wait fee are
        // shown as the raw reply strings. The call button dials real_phone, not the displayed
        // phone.
        setVisibility(cv_guest_info_wait, View.VISIBLE);
        if (!"".equals(Utils.getNotNull(avatar))) {
            ImageLoader.loadCircle(mActivity, avatar, iv_guest_avatar_wait);
        }
        tv_guest_name_wait.setText(Utils.getNotNull(name));
        tv_guest_phone_wait.setText(Utils.getNotNull(phone));
        tv_valet_num.setText("代驾次数" + Utils.getNotNull(valet_num) + "次");
        tv_wait_minutes.setText(Utils.getNotNull(wait_minutes));
        tv_wait_fee.setText(Utils.getNotNull(wait_cost));
        iv_call_to_guest_wait.setOnClickListener(v -> {
            CallPhoneUtil.callPhone(getActivity(), real_phone);
        });
    }

    private void setCancelOrderContent(String order_time, String start, String end, String reason) {
        setVisibility(cv_cancel_order, View.VISIBLE);

        // order_time goes to DateUtil.formatDate as is and is shown to the minute; the rule row
        // opens WebActivity on a fixed page with with_location set to false.
        tv_cancel_order_time.setText(DateUtil.formatDate(order_time, "yyyy-MM-dd HH:mm"));
        tv_cancel_start_address.setText(Utils.getNotNull(start));
        tv_cancel_end_address.setText(Utils.getNotNull(end));
        tv_cancel_reason.setText(Utils.getNotNull(reason));
        ll_cancel_rule.setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), WebActivity.class);
            intent.putExtra("title", "代驾取消扣费规则");
            intent.putExtra("with_location", false);
            intent.putExtra("url", "https://client.example/#/driver-cancel-rule");
            startActivity(intent);
        });
    }

    /**
     * 车费信息
     *
     * @param waitPay      是否待支付
     * @param priceInfo    信息
     * @param hasChargRule 是否有计价规则按钮
     */
    private void setPriceExpandableContent(boolean waitPay, DriverOrderDetailBean.PriceInfo priceInfo, boolean hasChargRule) {
        // Returns early on a null priceInfo, leaving the card hidden as the caller set it. Tapping
        // the title toggles the breakdown. Collapsing hides both the rows and the rule link;
        // expanding shows the rows, and shows the rule link only when hasChargRule is true.
        if (priceInfo == null) return;
        setVisibility(cv_price_expandable, View.VISIBLE);
        if (waitPay) {
            tv_wait_pay.setText("待支付");
        } else {
            tv_wait_pay.setText("");
        }
        ll_price_rule.setOnClickListener(v -> mPresenter.getChargeRuleUrl_());
        tv_pay_price.setText(Utils.getNotNull(priceInfo.getTotal_fee()));
        rl_expand_title.setOnClickListener(v -> {
            if (ll_expand_content.getVisibility() == View.VISIBLE) {
                setVisibility(ll_expand_content, View.GONE);
                setVisibility(ll_price_rule, View.GONE);
                iv_right_arrow.setImageResource(R.mipmap.arrow_right);
            } else {
                setVisibility(ll_expand_content, View.VISIBLE);
                iv_right_arrow.setImageResource(R.mipmap.arrow_down);
                if (hasChargRule) {
                    setVisibility(ll_price_rule, View.VISIBLE);
                }
            }
        });
        // Rows are rebuilt on every call, so repeated replies do not stack duplicate rows.
        ll_expand_content.removeAllViews();
        // Fees that parse to 0 are left out, and the rest keep this fixed order. For example,
        // start_fee "10", mileage_fee "0" and duration_fee "5" produce only the start fee and
        // duration fee rows.
        if (Utils.toFloat(priceInfo.getStart_fee()) != 0) {
            addExpandContentItem("起步费", priceInfo.getStart_fee(), "");
        }
        if (Utils.toFloat(priceInfo.getMileage_fee()) != 0) {
            addExpandContentItem("里程费", priceInfo.getMileage_fee(), "");
        }
        if (Utils.toFloat(priceInfo.getDuration_fee()) != 0) {
            addExpandContentItem("时长费", priceInfo.getDuration_fee(), "");
        }
        if (Utils.toFloat(priceInfo.getWaiting_fee()) != 0) {
            addExpandContentItem("等待费", priceInfo.getWaiting_fee(), "");
        }
        if (Utils.toFloat(priceInfo.getCancel_fee()) != 0) {
            addExpandContentItem("取消费", priceInfo.getCancel_fee(), "");
        }
        if (Utils.toFloat(priceInfo.getInsurance_fee()) != 0) {
            addExpandContentItem("保险费", priceInfo.getInsurance_fee(), "");
        }
        if (Utils.toFloat(priceInfo.getAgent_fee()) != 0) {
            addExpandContentItem("代理商扣除费", priceInfo.getAgent_fee(), "");
        }
        if (Utils.toFloat(priceInfo.getDriver_fee()) != 0) {
            addExpandContentItem("司机所得费", priceInfo.getDriver_fee(), "");
        }
    }

    /**
     * Inflates one price row and appends the currency unit to the raw price. The detail line is
     * hidden when detail is empty, and every call in this class passes "".
     */
    private void addExpandContentItem(String name, String price, String detail) {
        View item = getLayoutInflater().inflate(R.layout.item_expand_price_detail, null);
        TextView tv_price_name = item.findViewById(R.id.tv_price_name);
        TextView tv_price = item.findViewById(R.id.tv_price);
        TextView tv_price_detail = item.findViewById(R.id.tv_price_detail);
        tv_price_name.setText(Utils.getNotNull(name));
        tv_price.setText(price + "元");
        if ("".equals(Utils.getNotNull(detail))) {
            setVisibility(tv_price_detail, View.GONE);
        } else {
            setVisibility(tv_price_detail, View.VISIBLE);
            tv_price_detail.setText(detail);
        }
        ll_expand_content.addView(item);
    }

    /**
     * 底部右滑
     *
     * @param bottomSlipInfo 右滑信息
     */
    private void setBottomSlipContent(String bottomSlipInfo) {
        // Re-arms the slider: sliding on, arrow shown, complete icon hidden, which undoes
        // endService_done. The listener reads sub_status when a slide finishes, not when it is
        // set. At 102 it reports arrival with App's current lng and lat, at 103 it starts service,
        // and at 104 it ends service. Any other value does nothing.
        setVisibility(ll_slip_to_driving, View.VISIBLE);
        ll_slip_to_driving.setSlip(true);
        ll_slip_to_driving.setSlipRightArrowVisibility(true);
        setVisibility(iv_complete, View.GONE);
        setVisibility(tv_slip_tips, View.VISIBLE);
        tv_slip_tips.setText(Utils.getNotNull(bottomSlipInfo));
        ll_slip_to_driving.setSlipRightListener(() -> {
            if (sub_status == 102) {//右滑到达起点
                mPresenter.arriveStartoint_(orderID, App.getInstance().getLng(), App.getInstance().getLat());
            } else if (sub_status == 103) {//右滑开始服务
                mPresenter.startService_(orderID);
            } else if (sub_status == 104) {//右滑结束服务
                mPresenter.endService_(orderID);
            }
        });
    }

    @Override
    public void pollingOrder_done(DriverOrderDetailPollingBean result) {
        // A null reply returns before the next poll is scheduled, so polling halts until polling()
        // runs again.
        if (result == null) return;
        status = Utils.toInt(result.getStatus());
        sub_status = Utils.toInt(result.getSub_status());

        LogUtil.e("status=" + status + "__sub_status=" + sub_status);


        // The order matters: drawPollingLines clears the map, so both marker calls must come after
        // it.
        drawPollingLines(result);
        addStartEndMarker(result.getOrigin_lng(), result.getOrigin_lat(), result.getDestination_lng(), result.getDestination_lat(), result.getDestination());
        addMyLocationMarker(result);

        LogUtil.e("954.。。。。");
        // Schedules the next poll in 10 seconds for each non-null reply; the cancelled branches
        // below remove it again, and handleMessage skips it when canPolling is false.
        handlerPollingOrder.sendEmptyMessageDelayed(0, 10000);


        // Every card starts hidden and only the branch for sub_status shows its own. Sub_status
        // 101, 105 and any unlisted value leave all seven hidden.
        setVisibility(rl_top_navigation, View.GONE);
        setVisibility(cv_driving_notice, View.GONE);
        setVisibility(cv_guest_info, View.GONE);
        setVisibility(cv_guest_info_wait, View.GONE);
        setVisibility(cv_cancel_order, View.GONE);
        setVisibility(cv_price_expandable, View.GONE);
        setVisibility(ll_slip_to_driving, View.GONE);
        // Cancel is offered only while status is 10 or below and sub_status is not 104; e.g.
        // status 10 with 102 shows it, while status 10 with 104, or status 11, hides it.
        if (status > 10) {
            setVisibility(tv_cancel, View.GONE);
        } else {
            if (sub_status == 104) {
                setVisibility(tv_cancel, View.GONE);
            } else {
                setVisibility(tv_cancel, View.VISIBLE);
            }
        }
        // Each stage dialog is guarded by its own flag, so the 10-second polls show it once per
        // fragment instance.
        if (sub_status == 104) {//代驾中
            if (!isShowPickUp) {
                isShowPickUp = true;
                DialogUtil.showSingleButtonDialog(getActivity(), "已接到用户，请检查车辆后\n准备开车", "", "确定");
            }
            setTopNavigationContent(result);
            setBottomSlipContent("右滑，结束服务");
        } else if (sub_status == 103) {//已到达等待
            if (!isShowAtStart) {
                isShowAtStart = true;
                DialogUtil.showSingleButtonDialog(getActivity(), "已经到达用户指定位置\n请联系客人后耐心等候", "", "确定");
            }

            // Empty defaults keep the card showing when user_info is null.
            String avatar = "";
            String name = "";
            String mobile = "";
            String real_mobile = "";
            String valet_num = "";


            if (result.getUser_info() != null) {
                DriverOrderDetailPollingBean.UserInfo userInfo = result.getUser_info();
                avatar = userInfo.getAvatar();
                name = userInfo.getName();
                mobile = userInfo.getMobile();
                real_mobile = userInfo.getSubmit_mobile();
                valet_num = userInfo.getValet_num();
            }
            setGuestInfoWaitContent(avatar, name, mobile, real_mobile, valet_num, result.getWait_time(), result.getWait_fee());
            setBottomSlipContent("右滑，开始服务");
            setDrivingNoticeContent("免费等候10分钟，超时按照1分钟1元计价。");
            // The timeout dialog waits for the first reply whose wait_fee parses above 0, then
            // does not repeat.
            if (!isShowWaitTimeOut) {
                if (Utils.toFloat(result.getWait_fee()) > 0) {
                    isShowWaitTimeOut = true;
                    DialogUtil.showSingleButtonDialog(getActivity(), "等待时间超时", "您将获得相应的补偿", "确定");
                }
            }
        } else if (sub_status == 102) {//前往代驾起点

            if (!isShowToStart) {
                isShowToStart = true;
                DialogUtil.showSingleButtonDialog(getActivity(), "行程已开始\n请您尽快去往代驾起点", "", "确定");
            }

            String avatar = "";
            String name = "";
            String mobile = "";
            String real_mobile = "";
            if (result.getUser_info() != null) {
                DriverOrderDetailPollingBean.UserInfo userInfo = result.getUser_info();
                avatar = userInfo.getAvatar();
                name = userInfo.getName();
                mobile = userInfo.getMobile();
                real_mobile = userInfo.getSubmit_mobile();
            }

            setGuestInfoContent(result.getOrigin(), avatar, name, mobile, real_mobile);
            setBottomSlipContent("我已到代驾起点");
            setDrivingNoticeContent("出车注意安全，严格遵守道路交通法则，祝您一路平安。");
        } else if (sub_status == 101 || sub_status == 105) {

        } else if (sub_status == 202) {//用户取消订单（有扣费，显示查看规则）
            // Removes the poll queued a few lines above, ending polling for this cancelled order.
            handlerPollingOrder.removeMessages(0);
            if (!isShowUserCancelWithFee) {
                isShowUserCancelWithFee = true;
                Dialog dialog = DialogUtil.showSingleButtonDialog(getActivity(), "客人已取消订单\n您将获得相应的补偿", "查看规则 >", "确定");
                dialog.findViewById(R.id.tv_content).setOnClickListener(v -> {
                    dialog.dismiss();
                    mPresenter.getChargeRuleUrl_();
                });
            }
        } else if (sub_status == 400) {//用户取消订单（无扣费显示确定按钮。确定后返回首页）
            handlerPollingOrder.removeMessages(0);
            if (!isShowUserCancel) {
                isShowUserCancel = true;
                Dialog dialog = DialogUtil.showSingleButtonDialog(getActivity(), "客人已取消订单\n请返回首页重新接单", "", "确定");
                // Confirming clears the tracker's trace ID, calls track(), then leaves the screen.
                dialog.findViewById(R.id.bt_ok).setOnClickListener(v -> {
                    dialog.dismiss();
                    LocationTracker.getLocationTracker(getActivity()).clearTraceID().track();
                    mActivity.onBackPressed();
                });
            }
        }
    }

    /**
     * One-shot flags for the stage dialogs in pollingOrder_done; they live in the instance, so a
     * new fragment shows the dialogs again.
     */
    private boolean isShowToStart = false;
    private boolean isShowAtStart = false;
    private boolean isShowPickUp = false;
    private boolean isShowWaitTimeOut = false;
    private boolean isShowUserCancel = false;
    private boolean isShowUserCancelWithFee = false;
    /**
     * Gate read by handlerPollingOrder: cancelOrder_done sets it false and polling() sets it true.
     */
    private boolean canPolling = true;

    /**
     * 轮询订单状态
     */
    private Handler handlerPollingOrder = new Handler() {
        // Every message triggers one pollingOrder_ call when canPolling is set, whatever its what
        // value; all senders use what 0, which removeMessages(0) cancels.
        @Override
        public void handleMessage(Message msg) {
            if (canPolling) {
                mPresenter.pollingOrder_(orderID);
            }
        }
    };

    @Override
    public void orderInfo_done(DriverOrderDetailBean result) {
        if (result == null) return;
        setTitleTransparent();
        drawStepsPolyline(result.getSteps());
        addStartEndMarker(result.getOrigin_lng(), result.getOrigin_lat(), result.getDestination_lng(), result.getDestination_lat(), null);
        status = Utils.toInt(result.getStatus());
        sub_status = Utils.toInt(result.getSub_status());
        LogUtil.e("status=" + status + "__sub_status=" + sub_status);


        setVisibility(rl_top_navigation, View.GONE);
        setVisibility(cv_driving_notice, View.GONE);
        setVisibility(cv_guest_info, View.GONE);
        setVisibility(cv_guest_info_wait, View.GONE);
        setVisibility(cv_cancel_order, View.GONE);
        setVisibility(cv_price_expandable, View.GONE);
        setVisibility(ll_slip_to_driving, View.GONE);
        if (sub_status == 201 || sub_status == 300) {//待支付(车费)、已支付
            String avatar = "";
            String name = "";
            String mobile = "";
            String real_mobile = "";
            if (result.getUser_info() != null) {
                DriverOrderDetailBean.UserInfo userInfo = result.getUser_info();
                avatar = userInfo.getAvatar();
                name = userInfo.getName();
                mobile = userInfo.getMobile();
                // The displayed mobile is also the dialled one here, whereas the polling path
                // dials submit_mobile.
                real_mobile = userInfo.getMobile();
            }
            setGuestInfoContent(result.getOrigin(), avatar, name, mobile, real_mobile);
            setPriceExpandableContent(sub_status == 201, result.getPrice_info(), true);
        } else if (sub_status == 202 || sub_status == 400) {//已取消
            String cancel_type_name = "";
            String cancel_type = result.getCancel_type();
            // cancel_type "1" to "4" select the passenger, driver, operations or system wording;
            // anything else, null included, gets the generic cancelled text.
            if ("1".equals(cancel_type)) {
                cancel_type_name = "乘客取消订单";
            } else if ("2".equals(cancel_type)) {
                cancel_type_name = "司机取消订单";
            } else if ("3".equals(cancel_type)) {
                cancel_type_name = "运营取消订单";
            } else if ("4".equals(cancel_type)) {
                cancel_type_name = "系统取消订单";
            } else {
                cancel_type_name = "订单已取消";
            }
            setCancelOrderContent(result.getLast_time(), result.getOrigin(), result.getDestination(), cancel_type_name);
            if (sub_status == 202) {//乘客有取消费
                setPriceExpandableContent(true, result.getPrice_info(), false);
            }
        }


    }

    /**
     * Turns polling off so an already queued message does nothing, then reloads the order through
     * orderInfo_ to show the cancelled view. It also clears the tracker's trace ID before calling
     * track().
     */
    @Override
    public void cancelOrder_done(BaseResponse result) {
        canPolling = false;
        mPresenter.orderInfo_(orderID);
        LocationTracker.getLocationTracker(getActivity()).clearTraceID().track();
    }

    @Override
    public void arriveStartoint_done(BaseResponse result) {
        tv_title.setText("我已就位");
        polling();
    }

    @Override
    public void startService_done(XBean result) {
        tv_title.setText("代驾中");
        // 开始服务成功后保存 trace_id 并上报轨迹
        if (result != null && !TextUtils.isEmpty(result.getTrace_id())) {
            SPUtils.getInstance().put("trace_id", result.getTrace_id());
            LocationTracker.getLocationTracker(getActivity()).track();
        }
        // Polling restarts at once whether or not a trace_id was present in the reply.
        polling();
    }

    @Override
    public void endService_done(BaseResponse result) {
        tv_title.setText("代驾完成");
        ll_slip_to_driving.setSlip(false);
        ll_slip_to_driving.setSlipRightArrowVisibility(false);
        setVisibility(iv_complete, View.VISIBLE);
        setVisibility(tv_slip_tips, View.GONE);
        LocationTracker.getLocationTracker(getActivity()).clearTraceID().track();
    }

    @Override
    public void getChargeRuleUrl_done(XBean result) {
        // Opens the rule page only for a non-empty URL; both the price card link and the 202
        // dialog's content text lead here.
        if (!"".equals(Utils.getNotNull(result.getUrl()))) {
            Intent intent = new Intent(getActivity(), WebActivity.class);
            intent.putExtra("title", "代驾计价规则");
            intent.putExtra("url", result.getUrl());
            startActivity(intent);
        }
    }

    @Override
    public void showErrorMsg(String msg) {
        // After the base error handling, hides all seven cards; the null check on
        // rl_top_navigation skips this when the views are not bound.
        super.showErrorMsg(msg);
        if (rl_top_navigation != null) {
            setVisibility(rl_top_navigation, View.GONE);
            setVisibility(cv_driving_notice, View.GONE);
            setVisibility(cv_guest_info, View.GONE);
            setVisibility(cv_guest_info_wait, View.GONE);
            setVisibility(cv_cancel_order, View.GONE);
            setVisibility(cv_price_expandable, View.GONE);
            setVisibility(ll_slip_to_driving, View.GONE);
        }
    }

    private void polling() {
        // Re-enables polling and replaces any queued poll with an immediate one, whose reply then
        // schedules the following poll.
        canPolling = true;
        handlerPollingOrder.removeMessages(0);
        handlerPollingOrder.sendEmptyMessage(0);
    }

    /**
     * 开始定位
     */
    private void startLocation() {
        // Only posts a one-shot request; the fix comes back as an EventLocation to
        // onLocationChanged.
        EventBus.getDefault().post(new EventStartLocationOnce());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLocationChanged(EventLocation event) {
        location = event.getLocation();
        if (location == null) return;
        if (location.getErrorCode() != AMapLocation.LOCATION_SUCCESS) {
            location = null;
            return;
        }
    }

    @Override
    public boolean onBackPressedSupport() {
        // Stops EventBus delivery when back is pressed, before the base class handles it.
        EventBus.getDefault().unregister(this);
        return super.onBackPressedSupport();
    }
}
