/*
 * Shows one delivery order to the courier: a map with the courier's position and the pickup and
 * drop-off points, the order fields, and two action buttons whose labels follow the order status.
 * The order id comes from the fragment arguments. initEventAndData asks the presenter for the
 * detail, and fetchMainSuccess fills the views, draws the route and calls changeUiStatus. Button
 * presses are routed by their current label through clickEvent, either to the presenter or to the
 * quote popup. Most presenter success callbacks just fetch the detail again so the screen redraws
 * from fresh data, while printing arrives as a PrintEvent on the EventBus and runs on a background
 * thread.
 */
package cn.dradetec.driver.ui.main.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.Group;
import android.support.design.widget.BottomSheetBehavior;
import android.support.v4.app.Fragment;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dradetec.driver.R;
import cn.dradetec.driver.app.App;
import cn.dradetec.driver.base.BaseFragment;
import cn.dradetec.driver.contract.MainDetailContract;
import cn.dradetec.driver.model.bean.ExpressPreviewBean;
import cn.dradetec.driver.model.bean.MainDetailBean;
import cn.dradetec.driver.model.bean.WeightPriceBean;
import cn.dradetec.driver.presenter.main.MainDetailPresenter;
import cn.dradetec.driver.ui.main.activity.ScanActivity;
import cn.dradetec.driver.ui.main.dialog.EntryPopup;
import cn.dradetec.driver.ui.main.dialog.ExpressNumPopup;
import cn.dradetec.driver.ui.main.dialog.QuotePopup;
import cn.dradetec.driver.ui.main.event.RefreshPaidEvent;
import cn.dradetec.driver.ui.print.PrintExpressActivity;
import cn.dradetec.driver.ui.print.event.PrintEvent;
import cn.dradetec.driver.util.DateUtil;
import cn.dradetec.driver.util.LogUtil;
import cn.dradetec.driver.util.bitmap.BitmapUtil;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolylineOptions;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.LoadingPopupView;

import cpcl.PrinterHelper;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the presenter's view and also as the map's info-window adapter, so the route marker's
 * distance label is drawn by getInfoWindow below.
 */
public class MainHomeDetailFragment extends BaseFragment<MainDetailPresenter> implements MainDetailContract.View, AMap.InfoWindowAdapter {

    @BindView(R.id.map)
    TextureMapView textureMapView;
    @BindView(R.id.tv_deliver_phone)
    TextView deliverPhone;
    @BindView(R.id.tv_deliver_address_value)
    TextView deliverAddress;
    @BindView(R.id.tv_deliver)
    TextView deliverName;
    @BindView(R.id.ll_item)
    LinearLayout llItem;
    @BindView(R.id.home_detail_offered)
    TextView offeredTv;
    @BindView(R.id.home_detail_have_order)
    TextView haveOrderTv;
    @BindView(R.id.home_detail_arrow_three)
    ImageView arrowThree;
    @BindView(R.id.home_detail_arrow_four)
    ImageView arrowFour;
    @BindView(R.id.home_detail_user_pay)
    TextView paidTv;
    @BindView(R.id.home_detail_express)
    TextView express;
    @BindView(R.id.home_detail_weight)
    TextView weightTv;
    @BindView(R.id.home_detail_goods_type)
    TextView goodsType;
    @BindView(R.id.home_detail_receiver_value)
    TextView receiverName;
    @BindView(R.id.home_detail_receiver_address)
    TextView receiverAddress;
    @BindView(R.id.home_detail_entry)
    TextView entryTv;
    @BindView(R.id.home_detail_completed)
    TextView completedTv;
    @BindView(R.id.order_num_value)
    TextView orderNumber;
    @BindView(R.id.place_order_time_value)
    TextView orderTime;
    @BindView(R.id.get_time_value)
    TextView pickTime;
    @BindView(R.id.order_remark_value)
    TextView remarkTv;
    @BindView(R.id.order_pick_code_value)
    TextView pickCodeTv;
    @BindView(R.id.pick_code_group)
    Group group;
    @BindView(R.id.order_is_pack_value)
    TextView isPackTv;
    @BindView(R.id.main_detail_btn_left)
    TextView tvLeftBtn;
    @BindView(R.id.main_detail_btn_right)
    TextView tvRightBtn;
    @BindView(R.id.main_detail_price)
    TextView orderPrice;
    @BindView(R.id.main_detail_hint)
    TextView orderHint;

    @BindView(R.id.home_detail_arrow_one)
    ImageView arrowOne;
    @BindView(R.id.home_detail_arrow_two)
    ImageView arrowTwo;

    /**
     * Obtained in onActivityCreated. setUpMap and onDestroy both dereference it, so they rely on
     * the map view having been bound.
     */
    private AMap aMap;
    /**
     * Wraps llItem as a bottom sheet. Its peek height is computed once, after the first layout
     * pass.
     */
    private BottomSheetBehavior bottomSheetBehavior;
    /**
     * Parsed with Color.parseColor by setTvOrange each time a highlighted span is built.
     */
    private String orange = "#FD4C17";
    private String black = "#999999";
    //订单id
    private String orderId;
    //快递单号
    private String expressNum;
    //发起导航经纬度
    private String lat = "";
    /**
     * Both start empty and are filled only by fetchMainSuccess with the pickup coordinates, so the
     * navigation button refuses to start until the detail has loaded.
     */
    private String lng = "";
    //是否支付
    private boolean isPay;
    //快递员预设价格
    private String prePrice;


    /**
     * Stores the order id in the arguments Bundle, which initEventAndData reads back; arguments
     * survive fragment re-creation, unlike a field set directly.
     */
    public static MainHomeDetailFragment newInstance(String orderId) {
        Bundle args = new Bundle();
        args.putString("orderId", orderId);
        MainHomeDetailFragment fragment = new MainHomeDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragmnet_main_detail;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        // Registration must happen before any print or paid-refresh event can arrive; the matching
        // unregister is in onDestroy.
        EventBus.getDefault().register(this);
        // Must run before the detail fetch, because fetchMainSuccess calls quotePopup.setQuote and
        // would otherwise hit a null popup.
        initPopup();
        bottomSheetBehavior = BottomSheetBehavior.from(llItem);
        // Posted so the map view has been measured; before layout its height is zero and the peek
        // height would be wrong.
        textureMapView.post(() -> {
            FrameLayout.LayoutParams marginParams = (FrameLayout.LayoutParams) textureMapView.getLayoutParams();
            //获取状态栏高度的资源id
            int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
            int statusBarHeight = 0;
            if (resourceId > 0) statusBarHeight = getResources().getDimensionPixelOffset(resourceId);
            // The sheet peeks into whatever screen height the map and its margins leave. Example:
            // screen 2000, map 800, top margin 100, bottom margin 40 (halved to 20), status bar 60
            // gives res 980 and a peek of 1020 px.
            int res = textureMapView.getHeight() + marginParams.topMargin + (marginParams.bottomMargin / 2) + statusBarHeight;
            int bottom = getResources().getDisplayMetrics().heightPixels - res;
            bottomSheetBehavior.setPeekHeight(bottom);
        });
        bottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {

            }
        });
        // Fetched last, after the popups and sheet exist, because the result callback touches both
        // the views and quotePopup.
        orderId = getArguments().getString("orderId");
        mPresenter.fetchMainDetail(orderId);
    }

    //popup
    private EntryPopup entryPopup;
    /**
     * Each popup is created once in initPopup. quotePopup is also seeded by fetchMainSuccess,
     * updated by fetchGetWeightPrice and closed by the offer and check-price callbacks.
     */
    private QuotePopup quotePopup;
    private ExpressNumPopup expressNumPopup;

    /**
     * Wires each popup's callbacks to presenter requests for this orderId; the results come back
     * through the fetch*Success methods further down.
     */
    private void initPopup() {
        entryPopup = new EntryPopup(mActivity);
        entryPopup.setOnPopupClickListener(new EntryPopup.OnPopupClickListener() {
            @Override
            public void scan() {
                scanActivity();
            }

            @Override
            public void print() {
                mPresenter.fetchPreviewExpress(orderId);
            }

            @Override
            public void entry() {
                // Manual entry opens the number popup, whose submit callback sends the typed code
                // to fetchEntryExpress, the same request a successful scan makes.
                expressNumPopup.showPopupWindow();
            }
        });

        quotePopup = new QuotePopup(mActivity);
        quotePopup.setOnPopupClickListener(new QuotePopup.OnPopupClickListener() {
            @Override
            public void quote(String quotePrice, String weight) {
                mPresenter.fetchOfferPrice(orderId, quotePrice, weight);
            }

            @Override
            public void onWeightChange(String weight) {
                // Every weight edit asks the server for a price; the answer is pushed back into
                // the popup by fetchGetWeightPrice.
                mPresenter.fetchGetWeightPrice(orderId, weight);
            }

        });

        expressNumPopup = new ExpressNumPopup(mActivity);
        expressNumPopup.setOnPopupClickListener(expressCode -> mPresenter.fetchEntryExpress(orderId, expressCode));
    }

    /**
     * Request code for ScanActivity, matched again in onActivityResult.
     */
    public static final int SCAN_CODE = 300;

    /**
     * The left and right buttons share one handler; what they do depends only on the text
     * changeUiStatus last put on them.
     */
    @OnClick({R.id.back_iv, R.id.iv_deliver_phone, R.id.iv_navigation, R.id.main_detail_btn_left, R.id.main_detail_btn_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                mActivity.onBackPressed();
                break;
            case R.id.iv_deliver_phone:
                //拨打电话
                Intent intent = new Intent(Intent.ACTION_DIAL);
                // ACTION_DIAL only opens the dialer with the number filled in and places no call.
                // The number is read from the displayed text, so before the detail loads it is
                // just "tel:".
                Uri data = Uri.parse("tel:" + deliverPhone.getText().toString().trim());
                intent.setData(data);
                mActivity.startActivity(intent);
                break;
            case R.id.iv_navigation:
                //启动导航
                if (TextUtils.isEmpty(lat) || TextUtils.isEmpty(lng)) {
                    ToastUtils.showShort("无法发起导航");
                    break;
                }
                start(MapNavigationFragment.newInstance(lat, lng));
                break;
            case R.id.main_detail_btn_left:
            case R.id.main_detail_btn_right:
                // isFastClick from the base class drops rapid repeat taps, so one tap cannot send
                // two accept or quote requests.
                if (!isFastClick()) {
                    clickEvent(((TextView) view).getText().toString());
                }
                break;
        }

    }

    /**
     * The map is created here rather than in initEventAndData, and only when the view binding
     * produced a map view.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (textureMapView != null) {
            //创建地图
            textureMapView.onCreate(savedInstanceState);
            //获取地图对象
            aMap = textureMapView.getMap();
            //地图功能设置
            aMap.getUiSettings().setZoomControlsEnabled(false);
            //使用自定义的信息窗口
            aMap.setInfoWindowAdapter(this);
            // Returning true means the listener handles every marker click itself: markers with a
            // title toggle their window open, and untitled ones (pickup and drop-off) keep theirs
            // hidden.
            aMap.setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
                @Override
                public boolean onMarkerClick(Marker marker) {
                    if (TextUtils.isEmpty(marker.getTitle())) {
                        marker.hideInfoWindow();
                        return true;
                    }
                    marker.showInfoWindow();
                    return true;
                }
            });
            //没有保存的镜头位置时，以低倍数缩放显示
            if (getCameraPosition() == null) {
                aMap.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(getTarget(), 10f, 0, 0)));
            } else {
                aMap.moveCamera(CameraUpdateFactory.newCameraPosition(getCameraPosition()));
            }
        }
    }

    /**
     * 展示所有点
     */
    private void setUpMap(List<LatLng> latLngList, String distance) {
        // Expects at least three points in a fixed order: index 0 is the courier's stored
        // location, 1 the pickup node and 2 the drop-off node. The camera is fitted to all of them
        // with 200 px of padding.
        LatLngBounds.Builder latLngBounds = new LatLngBounds.Builder();
        for (int i = 0; i < latLngList.size(); i++) {
            latLngBounds.include(latLngList.get(i));
        }
        //自动放大缩小，使得传递点显示在地图上
        aMap.animateCamera(CameraUpdateFactory.newLatLngBounds(latLngBounds.build(), 200));

        //将地图字体与路线显示置顶
        aMap.setMapTextZIndex(2);
        //重新获取详情时先清除上次的路线与标记
        aMap.clear();
        //画线路
        aMap.addPolyline((new PolylineOptions())
                .addAll(latLngList).width(20)
                .setDottedLine(false).geodesic(true)
                .color(Color.argb(255, 254, 206, 190)));
        //当前位置，自定义小车图标
        aMap.addMarker((new MarkerOptions()).position(latLngList.get(0))
                .title(distance + "发货地").snippet("")
                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.order_detail_car))).showInfoWindow();
        // These two markers get no title, so the click listener above never opens an info window
        // for them.
        aMap.addMarker((new MarkerOptions()).position(latLngList.get(1))
                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.fragment_detail_hair)));
        aMap.addMarker((new MarkerOptions()).position(latLngList.get(2))
                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.fragment_detail_receive)));

    }

    /**
     * TextureMapView needs each host lifecycle step forwarded to it; onResume, onPause,
     * onSaveInstanceState and onDestroyView below do only that.
     */
    @Override
    public void onResume() {
        super.onResume();
        textureMapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        textureMapView.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        textureMapView.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroyView() {
        // The map is destroyed before super.onDestroyView so its view is still in place while it
        // releases its resources.
        textureMapView.onDestroy();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        setCameraPosition(aMap.getCameraPosition());
        // Pairs with the register in initEventAndData; after this, print and paid-refresh events
        // no longer reach this fragment.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        //通过反射清空子FragmentManager
        try {
            // Clears the support Fragment's private child-manager field after detaching. If that
            // field is absent or inaccessible, the failure surfaces as a RuntimeException rather
            // than being ignored.
            Field childFragmentManager = Fragment.class.getDeclaredField("mChildFragmentManager");
            childFragmentManager.setAccessible(true);
            childFragmentManager.set(this, null);
        } catch (NoSuchFieldException e) {
            throw new RuntimeException(e);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    private CameraPosition getCameraPosition() {
        return null;
    }

    private LatLng getTarget() {
        return null;
    }

    private void setCameraPosition(CameraPosition cameraPosition) {

    }

    /**
     * JSON snapshot of the last loaded detail, passed to the print screen. It is empty until the
     * first fetch succeeds.
     */
    private String orderInfo = "";

    /**
     * 0未接单，1已接单，2已报价，3已支付，4已完成，5已取消
     */
    @Override
    public void fetchMainSuccess(MainDetailBean bean) {
        // Serialised before anything else so the print preview always receives the same detail
        // that is on screen.
        orderInfo = GsonUtils.toJson(bean);
        prePrice = bean.getPreshared_price();
        quotePopup.setQuote(bean.getPredict_price(), bean.getWeight());
        // Any non-zero pay status counts as paid; changeUiStatus reads this only for the quoted
        // state's hint.
        isPay = bean.getPay_status() != 0;
        expressNum = bean.getExpress_number();
        deliverName.setText(bean.getDeliver_name());
        deliverPhone.setText(bean.getDeliver_mobile());
        deliverAddress.setText(bean.getDeliver_address());
        receiverName.setText(bean.getReceiver_name());
        receiverAddress.setText(bean.getReceiver_address());
        weightTv.setText(bean.getGoods_weight());
        goodsType.setText(bean.getGoods_type());
        express.setText(bean.getExpress_company());
        orderNumber.setText(bean.getOrder_number());
        orderTime.setText(DateUtil.formatDate(bean.getOrder_time(), "yyyy年MM月dd日 HH:mm"));
        pickTime.setText(bean.getEstimated_time());
        remarkTv.setText(bean.getRemark());
        pickCodeTv.setText(bean.getPickCode());
        isPackTv.setText(bean.isIs_pack() ? "是" : "否");
        //绘制多个点
        List<LatLng> latLngList = new ArrayList<>();
        // The courier's position comes from preferences stored elsewhere under "latitude" and
        // "longitude". Double.parseDouble throws if that value or any node coordinate is missing
        // or not numeric, which ends this method before the map or buttons update.
        latLngList.add(new LatLng(Double.parseDouble(SPUtils.getInstance().getString("latitude")), Double.parseDouble(SPUtils.getInstance().getString("longitude"))));
        latLngList.add(new LatLng(Double.parseDouble(bean.getStart_node_lat()), Double.parseDouble(bean.getStart_node_lng())));
        latLngList.add(new LatLng(Double.parseDouble(bean.getEnd_node_lat()), Double.parseDouble(bean.getEnd_node_lng())));
        // Redrawn on every fetch; setUpMap clears the previous route and markers first, so
        // refreshes do not stack overlays.
        setUpMap(latLngList, bean.getDistance());
        lat = bean.getStart_node_lat();
        lng = bean.getStart_node_lng();

        // A non-empty express number means a waybill already exists. It switches the button labels
        // to printed or completed instead of offering to print.
        boolean isHandPrint = !TextUtils.isEmpty(bean.getExpress_number());

        //状态展示
        switch (bean.getOrder_status()) {
            // Statuses arrive as strings "0" to "5". Any other value matches no case and leaves
            // the buttons and hint as they were.
            case "0":
                changeUiStatus(OrderStatus.NO_ORDER, isHandPrint);
                break;
            case "1":
                changeUiStatus(OrderStatus.HAVE_ORDER, isHandPrint);
                break;
            case "2":
                changeUiStatus(OrderStatus.QUOTED, isHandPrint);
                break;
            case "3":
                changeUiStatus(OrderStatus.PAID, isHandPrint);
                break;
            case "4":
                changeUiStatus(OrderStatus.COMPLETED, isHandPrint);
                break;
            case "5":
                changeUiStatus(OrderStatus.CANCELED, isHandPrint);
                break;
        }

    }


    @Override
    public void fetchReceiveOrderSuccess() {
        // Accepting, offering, entering an express number and payment confirmation all end the
        // same way: the detail is fetched again and the screen redraws from the server state.
        mPresenter.fetchMainDetail(orderId);
    }


    @Override
    public void fetchOfferPriceSuccess() {
        mPresenter.fetchMainDetail(orderId);
        // Closed only on success, so a failed offer leaves the popup open with the entered values.
        quotePopup.dismiss();
    }


    @Override
    public void fetchEntryExpressSuccess() {
        mPresenter.fetchMainDetail(orderId);
    }

    @Override
    public void fetchPrintExpressSuccess(String imgUrl) {
        BitmapUtil.getBitmapFromUrl(imgUrl);
    }

    @Override
    public void fetchPayStatusSuccess() {
        mPresenter.fetchMainDetail(orderId);
    }

    @Override
    public void fetchPreviewExpressSuccess(ExpressPreviewBean bean) {
        // The print screen is started with request code 1004, which onActivityResult answers by
        // refetching the detail. orderInfo is the snapshot taken in fetchMainSuccess.
        Intent intent = new Intent(mActivity, PrintExpressActivity.class);
        intent.putExtra("previewUrl", bean.getPrintTemplate());
        intent.putExtra("previewInfo", GsonUtils.toJson(bean.getOrder()));
        intent.putExtra("orderInfo", orderInfo);
        startActivityForResult(intent, 1004);
    }

    @Override
    public void fetchCheckPriceSuccess() {
        quotePopup.dismiss();
    }

    @Override
    public void fetchGetWeightPrice(WeightPriceBean bean) {
        // Answers the weight-change request made from the quote popup by replacing the price shown
        // in it.
        quotePopup.setQuotePrice(bean.getPrice());
    }


    /**
     * The labels set here are the keys clickEvent switches on, so renaming a label means changing
     * the matching case there too.
     */
    public void changeUiStatus(OrderStatus orderStatus, boolean isHandPrint) {
        switch (orderStatus) {
            case NO_ORDER:
                tvRightBtn.setText("接单");
                tvLeftBtn.setVisibility(View.GONE);
                group.setVisibility(View.GONE);
                orderPrice.setVisibility(View.VISIBLE);
                // The orange span starts at index 5, the currency sign, and runs to the end. For
                // example, prePrice "12.5" gives a 10-character text, and indices 5 to 10 colour
                // the sign and the amount.
                setTvOrange(orderPrice, "预计收入：￥" + prePrice, 5, ("预计收入：￥" + prePrice).length());
                orderHint.setText("客户接到通知，快递员需在预约时间内去收包裹");
                break;
            case HAVE_ORDER:
                tvLeftBtn.setVisibility(View.VISIBLE);
                tvLeftBtn.setText("首次报价");
                // Before a waybill number exists the right button offers printing; afterwards it
                // shows a printed label that clickEvent has no case for, so tapping it does
                // nothing.
                if (isHandPrint) {
                    tvRightBtn.setText("已打印");
                } else {
                    tvRightBtn.setText("打印面单");
                }
                group.setVisibility(View.VISIBLE);
                orderPrice.setVisibility(View.VISIBLE);
                setTvOrange(orderPrice, "预计收入：￥" + prePrice, 5, ("预计收入：￥" + prePrice).length());
                orderHint.setText("快递员需要当面清点包裹后，才能给客户提交报价");
                break;
            case QUOTED:
                tvLeftBtn.setVisibility(View.VISIBLE);
                tvLeftBtn.setText("修改报价");
                if (isHandPrint) {
                    tvRightBtn.setText("已打印");
                } else {
                    tvRightBtn.setText("打印面单");
                }
                group.setVisibility(View.VISIBLE);
                orderPrice.setVisibility(View.VISIBLE);
                setTvOrange(orderPrice, "订单收入：￥" + prePrice, 5, ("订单金额：￥" + prePrice).length());
                if (isPay) {
                    // Indices 0 to 5 colour the first five characters, the paid or unpaid phrase,
                    // in orange.
                    setTvOrange(orderHint, "订单已支付，打印快递面单", 0, 5);
                } else {
                    setTvOrange(orderHint, "订单未支付，打印快递面单", 0, 5);
                }
                break;
            case PAID:
                tvLeftBtn.setVisibility(View.GONE);
                // With a waybill number the paid order shows as completed along with that number;
                // without one the button still offers printing.
                if (isHandPrint) {
                    tvRightBtn.setText("已完成");
                    orderHint.setText("订单已完成，快递单号：" + expressNum);
                } else {
                    setTvOrange(orderHint, "订单已支付，打印快递面单", 0, 5);
                    tvRightBtn.setText("打印面单");
                }
                group.setVisibility(View.VISIBLE);
                orderPrice.setVisibility(View.VISIBLE);
                setTvOrange(orderPrice, "订单收入：￥" + prePrice, 5, ("订单金额：￥" + prePrice).length());
                break;
            case COMPLETED:
                tvLeftBtn.setVisibility(View.GONE);
                tvRightBtn.setText("已完成");
                group.setVisibility(View.VISIBLE);
                orderPrice.setVisibility(View.VISIBLE);
                setTvOrange(orderPrice, "订单收入：￥" + prePrice, 5, ("订单金额：￥" + prePrice).length());
                orderHint.setText("订单已完成，快递单号：" + expressNum);
                break;
            case CANCELED:
                tvLeftBtn.setVisibility(View.GONE);
                tvRightBtn.setText("已取消");
                group.setVisibility(View.GONE);
                orderPrice.setVisibility(View.GONE);
                // Cancelled orders hide the price, hint and pick-code group, and their button
                // label matches a clickEvent case that does nothing.
                orderHint.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Mirrors the server's status strings "0" to "5" in order, as fetchMainSuccess maps them.
     */
    private enum OrderStatus {NO_ORDER, HAVE_ORDER, QUOTED, PAID, COMPLETED, CANCELED}

    @Override
    public View getInfoContents(Marker marker) {
        // Returning null here leaves the window entirely to getInfoWindow, which supplies the
        // whole view.
        return null;
    }

    /**
     * 自定义信息窗口，显示标记的标题
     */
    @Override
    public View getInfoWindow(Marker marker) {
        // A fresh view is inflated from the application context with no parent for each window
        // request, and it shows only the marker title, such as the distance text set in setUpMap.
        View view = LayoutInflater.from(App.getInstance().getBaseContext()).inflate(R.layout.map_info_window, null);
        TextView textView = view.findViewById(R.id.tv_map_distance);
        textView.setText(marker.getTitle());

        return view;
    }

    /**
     * Gives this screen a white status bar with dark icons and lays the content out below the bar.
     */
    @Override
    protected String getStatusBarColor() {
        return "#FFFFFF";
    }

    @Override
    protected boolean isBelowStatusBar() {
        return true;
    }

    @Override
    protected boolean isStatusBarDarkFont() {
        return true;
    }

    /**
     * 根据按钮文字处理点击：接单、报价、打印面单
     */
    private void clickEvent(String s) {
        // Dispatches on the button's current text. The modify-quote case falls through to the
        // first-quote case, so both open the quote popup, while the completed and cancelled labels
        // are accepted and ignored.
        switch (s) {
            case "接单":
                //接单
                mPresenter.fetchReceiveOrder(orderId);
                break;
            case "打印面单":
                mPresenter.fetchPreviewExpress(orderId);
                break;
            case "修改报价":
                //修改报价
            case "首次报价":
                quotePopup.showPopupWindow();
                break;
            case "已完成":
                break;
            case "已取消":
                break;
        }
    }

    @Override
    public void doAfterError() {
        // Any presenter error closes this screen by going back, instead of leaving a half-filled
        // detail.
        mActivity.onBackPressed();
    }

    /**
     * 开始扫码
     */
    private void scanActivity() {
        // Both camera and storage permission must already be granted. Otherwise the user is sent
        // to the app's settings page and no scan starts.
        if (PermissionUtils.isGranted(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            startActivityForResult(new Intent(mActivity, ScanActivity.class), SCAN_CODE);
        } else {
            ToastUtils.showShort("没有权限，请去设置里打开权限");
            PermissionUtils.launchAppDetailsSettings();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed activities are ignored for both request codes.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == SCAN_CODE) {
                if (data == null) return;
                Bundle bundle = data.getExtras();
                if (bundle == null) return;
                // Type 1 carries the decoded text, which is submitted as the express number; type
                // 2 reports a decode failure; any other type is ignored.
                if (bundle.getInt("result_type") == 1) {
                    String result = bundle.getString("result_string");
                    mPresenter.fetchEntryExpress(orderId, result);
                } else if (bundle.getInt("result_type") == 2) {
                    ToastUtils.showShort("解析二维码失败");
                }
            }
            // Coming back from the print screen with RESULT_OK reloads the order so its status and
            // number are current.
            if (requestCode == 1004) {
                mPresenter.fetchMainDetail(orderId);
            }
        }
    }

    /**
     * Shared by printImage and printImg and created on the first print event. printImg calls show
     * on it, so it must not run before printImage has set this up.
     */
    private LoadingPopupView loading;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void printImage(PrintEvent event) {
        // Built once with outside taps and back presses disabled, so the user cannot dismiss it
        // while the printer is busy.
        if (loading == null) {
            loading = new XPopup.Builder(getContext()).dismissOnTouchOutside(false).dismissOnBackPressed(false).asLoading("打印中，请稍等");
        }
        printImg(event.getBitmap());
    }

    private void printImg(Bitmap bitmap) {
        loading.show();
        // The printer calls block, so they run on the io scheduler while the result is handled on
        // the main thread where the views can be touched.
        Observable.create(new ObservableOnSubscribe<Integer>() {
            @Override
            public void subscribe(ObservableEmitter<Integer> emitter) throws Exception {
                int printHeight = bitmap.getHeight();
                LogUtil.d("Bitmap:width-" + bitmap.getWidth() + "| height:" + printHeight);
                // The print area height is the bitmap's height plus 50, all passed as strings. For
                // example, an 800-pixel-high label gives "850".
                PrinterHelper.printAreaSize("0", "200", "200", printHeight + 50 + "", "1");
                PrinterHelper.Expanded("0", "0", bitmap, 0, 0);
                emitter.onNext(PrinterHelper.Print());
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Integer>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Integer i) {
                        // A positive Print() result counts as success. The screen is marked
                        // completed locally without asking the server, and any other value or an
                        // exception only shows a failure toast.
                        if (i > 0) {
                            LogUtil.d("BLUE", "print success");
                            loading.dismiss();
                            changeUiStatus(OrderStatus.COMPLETED, true);
                        } else {
                            loading.dismiss();
                            ToastUtils.showShort("打印失败");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        loading.dismiss();
                        ToastUtils.showShort("打印失败");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 在此处setFragmentResult
     */
    @Override
    public boolean onBackPressedSupport() {
        // Reports result code 1000 with no data to the fragment that opened this one, before the
        // default back handling runs.
        setFragmentResult(1000, null);

        return super.onBackPressedSupport();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshPaidOrder(RefreshPaidEvent event) {
        // Uses the order id carried by the event rather than this fragment's orderId.
        mPresenter.fetchMainDetail(event.getOrderId());
    }

    /**
     * Colours the characters from start (inclusive) to end (exclusive) with the orange colour. The
     * span covers exactly that range, and both indices must lie within the text or setSpan throws.
     */
    private void setTvOrange(TextView textView, String text, int start, int end) {
        SpannableStringBuilder ssb = new SpannableStringBuilder(text);
        ssb.setSpan(new ForegroundColorSpan(Color.parseColor(orange)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(ssb);
    }


}
