/*
 * Shows the driver's home order list, switching between delivery orders and driver orders, each
 * with waiting, received and finished tabs. Clicks, refresh gestures, screen visibility and
 * EventBus events mostly set shared state (nowOrderType, status, receiptStatus, page, distance,
 * finishTime) and then call fetchHomeList, which sends the matching presenter request. The replies
 * arrive through the contract callbacks. These fill or replace the adapter shown in the
 * RecyclerView and turn paging on or off. Choosing driver orders and showing the screen call
 * checkTerminalID, which asks the presenter for a tracking terminal ID when none is saved.
 */
package cn.dradetec.driver.ui.main.fragment;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dradetec.driver.R;
import cn.dradetec.driver.app.App;
import cn.dradetec.driver.base.RootFragment;
import cn.dradetec.driver.contract.MainJtzContract;
import cn.dradetec.driver.model.bean.DriverOrderBean;
import cn.dradetec.driver.model.bean.DriverOrderGrabbingBean;
import cn.dradetec.driver.model.bean.RunListBean;
import cn.dradetec.driver.model.bean.RunOrderBean;
import cn.dradetec.driver.model.bean.XBean;
import cn.dradetec.driver.presenter.main.MainJtzPresenter;
import cn.dradetec.driver.ui.a_set_of_recycler_view.ItemBean;
import cn.dradetec.driver.ui.a_set_of_recycler_view.TypeAdapter;
import cn.dradetec.driver.ui.a_set_of_recycler_view.items.ItemDriverOrderFinished;
import cn.dradetec.driver.ui.a_set_of_recycler_view.items.ItemDriverOrderReceived;
import cn.dradetec.driver.ui.a_set_of_recycler_view.items.ItemDriverOrderWaiting;
import cn.dradetec.driver.ui.commondialog.event.OrderDetailEvent;
import cn.dradetec.driver.ui.main.activity.MainActivity;
import cn.dradetec.driver.ui.main.adapter.RunOrderAdapter;
import cn.dradetec.driver.ui.main.fragment.driving.DrivingBeginIndexFragment;
import cn.dradetec.driver.ui.main.fragment.driving.DrivingDetailsFragment;
import cn.dradetec.driver.ui.main.track.LocationTracker;
import cn.dradetec.driver.util.SystemUtil;
import cn.dradetec.driver.util.Utils;
import cn.dradetec.driver.widget.RecycleViewDivider;

import com.amap.api.location.AMapLocationClient;
import com.blankj.utilcode.util.SPUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Receives the presenter's replies through MainJtzContract.View and pull-to-refresh and load-more
 * events through OnRefreshLoadMoreListener; the presenter comes from the fragment component in
 * initInject.
 */
public class MainJtzFragment extends RootFragment<MainJtzPresenter>
        implements MainJtzContract.View, OnRefreshLoadMoreListener {

    /**
     * 配送订单
     */
    private static final int DELIVERY_ORDER = 0;
    /**
     * 司机订单
     */
    private static final int DRIVER_ORDER = 1;
    /**
     * Sort bar holding the distance and remaining-time options; it is visible only while delivery
     * orders are listed.
     */
    @BindView(R.id.main_cl_type)
    ConstraintLayout mMainClType;
    @BindView(R.id.run_order)
    TextView mRunOrder;
    @BindView(R.id.express_order)
    TextView mDriverOrder;
    @BindView(R.id.main_menu)
    ImageView mMainMenu;
    @BindView(R.id.main_tv_wait_order)
    TextView mMainTvWaitOrder;
    @BindView(R.id.main_tv_received_order)
    TextView mMainTvReceivedOrder;
    @BindView(R.id.main_tv_finish_order)
    TextView mMainTvFinishOrder;
    @BindView(R.id.view_main)
    RecyclerView rv;
    @BindView(R.id.main_sr)
    SmartRefreshLayout sr;
    /**
     * Adapter over driverOrderList; each ItemBean carries a view type chosen from receiptStatus
     * and its own click listener.
     */
    private TypeAdapter driverAdapter;

    /**
     * 定位
     */
    private AMapLocationClient mLocationClient;
    /**
     * Adapter for delivery orders; fetchRunOrderListSuccess replaces its data on page 1 and
     * appends on later pages.
     */
    private RunOrderAdapter runOrderAdapter;
    /**
     * 选中颜色
     */
    private String orange = "#9B1D31";
    /**
     * 未选中颜色
     */
    private String black = "#999999";
    /**
     * 订单状态
     */
    private String status = "10";
    /**
     * 待抢单
     */
    private static final String WAIT_ORDER = "0";
    /**
     * 已抢单
     */
    private static final String RECEIVED_ORDER = "1";
    /**
     * 已完成
     */
    private static final String FINISH_ORDER = "2";
    /**
     * 页码
     */
    private int page = 1;
    /**
     * 每页条数
     */
    private String limit = "10";
    /**
     * 接单状态 默认左侧选中
     */
    private String receiptStatus = "0";
    /**
     * 1:距离最近,0:按剩余时间
     */
    private String distance = "1";
    /**
     * 剩余时间排序:1:启用,0:不启用
     */
    private String finishTime = "0";
    /**
     * Exactly one of these two sort options is selected at a time, matching the distance and
     * finishTime pair sent with the delivery request.
     */
    @BindView(R.id.main_type_distance)
    TextView tvDistance;
    @BindView(R.id.main_type_rest_time)
    TextView tvRestTime;
    /**
     * 司机订单集合
     */
    private List<ItemBean> driverOrderList = new ArrayList<>();
    /**
     * 跑腿
     */
    private List<RunOrderBean> runOrderList = new ArrayList<>();
    /**
     * 当前订单类型
     */
    private int nowOrderType = DELIVERY_ORDER;


    public static MainJtzFragment newInstance() {
        Bundle args = new Bundle();
        MainJtzFragment fragment = new MainJtzFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        // Registered here and unregistered in onDestroy, so toOrderDetail receives events only
        // between the two.
        EventBus.getDefault().register(this);
        // Load-more starts off and is turned on only once a list reply arrives.
        sr.setEnableLoadMore(false);
        sr.setRefreshHeader(new ClassicsHeader(mActivity));
        sr.setRefreshFooter(new ClassicsFooter(mActivity));
        sr.setOnRefreshLoadMoreListener(this);
        rv.setLayoutManager(new LinearLayoutManager(mActivity));
        rv.addItemDecoration(
            new RecycleViewDivider(mContext, LinearLayoutManager.HORIZONTAL, SystemUtil.dp2px(10.0F),
                ContextCompat.getColor(mContext, R.color.background_color)));
        // Both adapters wrap the list fields; driverOrderList_done changes driverOrderList in
        // place and then notifies driverAdapter. The first fetch is posted 1000 ms later and sends
        // nothing unless App already has valid coordinates.
        driverAdapter = new TypeAdapter(driverOrderList);
        runOrderAdapter = new RunOrderAdapter(runOrderList);
        tvDistance.setSelected(true);
        tvRestTime.setSelected(false);
        //默认显示配送订单
        rv.setAdapter(runOrderAdapter);
        //初始化数据
        sr.postDelayed(this::fetchHomeList, 1000);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private String getLat() {
        return App.getInstance().getLat();
    }

    private String getLng() {
        return App.getInstance().getLng();
    }

    /**
     * Only these ids are handled here. Every branch that changes the list sets page to 1 before
     * fetching, so a filter change always restarts from the first page.
     */
    @OnClick({R.id.main_bottom,R.id.main_menu, R.id.main_tv_wait_order, R.id.main_tv_received_order, R.id.main_tv_finish_order,
            R.id.run_order, R.id.express_order, R.id.main_type_distance, R.id.main_type_rest_time})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.main_bottom: {
                // autoRefresh ends up in onRefresh, which resets page and fetches.
                sr.autoRefresh();
                break;
            }
            case R.id.main_menu:
                ((MainActivity) mActivity).onOpenDrawer();
                break;
            // Each tab sets a driver status and a delivery receiptStatus together: waiting is "10"
            // and "0", received "20" and "1", finished "30" and "2", so either list type follows
            // the chosen tab; the terminal check runs only while driver orders are shown.
            case R.id.main_tv_wait_order:
                //待抢单
                if (rv.getAdapter() == driverAdapter) {
                    checkTerminalID();
                }
                mMainTvWaitOrder.setTextColor(Color.parseColor(orange));
                mMainTvReceivedOrder.setTextColor(Color.parseColor(black));
                mMainTvFinishOrder.setTextColor(Color.parseColor(black));
                receiptStatus = WAIT_ORDER;
                status = "10";
                page = 1;
                fetchHomeList();
                break;
            case R.id.main_tv_received_order:
                //已抢单
                if (rv.getAdapter() == driverAdapter) {
                    checkTerminalID();
                }
                mMainTvWaitOrder.setTextColor(Color.parseColor(black));
                mMainTvReceivedOrder.setTextColor(Color.parseColor(orange));
                mMainTvFinishOrder.setTextColor(Color.parseColor(black));
                receiptStatus = RECEIVED_ORDER;
                status = "20";
                page = 1;
                fetchHomeList();
                break;
            case R.id.main_tv_finish_order:
                //已完成
                if (rv.getAdapter() == driverAdapter) {
                    checkTerminalID();
                }
                mMainTvWaitOrder.setTextColor(Color.parseColor(black));
                mMainTvReceivedOrder.setTextColor(Color.parseColor(black));
                mMainTvFinishOrder.setTextColor(Color.parseColor(orange));
                receiptStatus = FINISH_ORDER;
                status = "30";
                page = 1;
                fetchHomeList();
                break;
            // Switching the list type swaps the adapter and the icons but keeps the current tab's
            // status values.
            case R.id.run_order:
                //跑腿订单
                rv.setAdapter(runOrderAdapter);
                mMainClType.setVisibility(View.VISIBLE);
                nowOrderType = DELIVERY_ORDER;
                changeTvImage(mDriverOrder, R.mipmap.express_unselected, black);
                changeTvImage(mRunOrder, R.mipmap.run_selected, orange);
                page = 1;
                fetchHomeList();
                break;
            // The sort bar is hidden because the driver request sends no distance or time sort.
            case R.id.express_order:
                //司机订单
                checkTerminalID();
                rv.setAdapter(driverAdapter);
                mMainClType.setVisibility(View.GONE);
                nowOrderType = DRIVER_ORDER;
                changeTvImage(mDriverOrder, R.mipmap.express_selected, orange);
                changeTvImage(mRunOrder, R.mipmap.run_unselected, black);
                page = 1;
                fetchHomeList();
                break;
            // distance and finishTime always change together, as "1"/"0" for nearest first or
            // "0"/"1" for remaining time; only the delivery request sends them.
            case R.id.main_type_distance:
                distance = "1";
                finishTime = "0";
                //距离最近
                tvDistance.setSelected(true);
                tvRestTime.setSelected(false);
                page = 1;
                fetchHomeList();
                break;
            case R.id.main_type_rest_time:
                //剩余时间
                distance = "0";
                finishTime = "1";
                tvDistance.setSelected(false);
                tvRestTime.setSelected(true);
                page = 1;
                fetchHomeList();
                break;
            default:
                break;
        }
    }

    /**
     * setCompoundDrawables uses the drawable's bounds as they are, so the bounds are first set to
     * its minimum size; the icon goes above the text, and color must be a string Color.parseColor
     * accepts, such as orange or black.
     */
    public void changeTvImage(TextView tv, int img, String color) {
        Drawable drawable = ContextCompat.getDrawable(mActivity, img);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tv.setCompoundDrawables(null, drawable, null, null);
        tv.setTextColor(Color.parseColor(color));
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main_home;
    }

    @Override
    protected boolean isStatusBarDarkFont() {
        return true;
    }

    @Override
    protected boolean isBelowStatusBar() {
        return false;
    }

    @Override
    protected String getStatusBarColor() {
        // Same value as the selected text color in orange.
        return "#9B1D31";
    }

    @Override
    public void orderGrabbing_done(DriverOrderGrabbingBean bean) {
        // A successful grab opens the begin screen for that order; a null bean leaves the screen
        // as it is.
        if (bean != null) {
            start(DrivingBeginIndexFragment.newInstance(bean.getId()));
        }
    }

    /**
     * 获取司机订单接单状态列表
     *
     * @param list 返回数据
     */
    @Override
    public void driverOrderList_done(List<DriverOrderBean> list) {
        // Both finish calls run first, so the refresh header and footer stop whatever the reply
        // holds.
        sr.finishRefresh();
        sr.finishLoadMore();
        // A first page with no data shows the empty state; on the received tab ("20") it also
        // clears the tracker's trace ID and restarts tracking.
        if (page == 1 && (list == null || list.isEmpty())) {
            stopRefresh();
            stateEmpty(R.mipmap.home_empty, "暂无订单");
            if ("20".equals(status)) {
                LocationTracker.getLocationTracker(mActivity).clearTraceID().track();
            }
        } else {
            sr.setEnableRefresh(true);
            sr.setEnableLoadMore(true);
            if (list != null && !list.isEmpty()) {
                // A reply is used only if its first item's order type equals the current status.
                // For example, a late reply of type "10" that arrives after switching to the "20"
                // tab is dropped.
                if (status.equals(list.get(0).getOrderType())) {
                    stateMain();
                    // Page 1 replaces the list; later pages add to it.
                    if (page == 1) {
                        driverOrderList.clear();
                    }
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        DriverOrderBean bean = list.get(i);
                        ItemBean itemBean = new ItemBean();
                        //判断订单状态
                        if(receiptStatus == WAIT_ORDER){
                            itemBean.setType(ItemDriverOrderWaiting.viewType);
                        }else if(receiptStatus == RECEIVED_ORDER){
                            itemBean.setType(ItemDriverOrderReceived.viewType);
                        }else if(receiptStatus == FINISH_ORDER){
                            itemBean.setType(ItemDriverOrderFinished.viewType);
                        }
                        itemBean.setObj(bean);
                        // The listener reads receiptStatus when the item is tapped, not when it is
                        // built. Waiting grabs the order through the presenter with the current
                        // coordinates, and orderGrabbing_done handles the reply. Received opens
                        // the begin screen when the sub-status is 105 and the detail screen with
                        // true otherwise. Finished opens the detail screen with false.
                        itemBean.setOnClickListener(v -> {
                            //待抢单调用抢单接口,已抢单按子状态进入对应页面,已完成进入详情
                            if(receiptStatus == WAIT_ORDER){
                                mPresenter.orderGrabbing_(getLng(),getLat(),bean.getId());
                            }else if(receiptStatus == RECEIVED_ORDER){
                                if(Utils.toInt(bean.getSub_status()) == 105){
                                    start(DrivingBeginIndexFragment.newInstance(bean.getId()));
                                }else {
                                    start(DrivingDetailsFragment.newInstance(bean.getId(), true));
                                }
                            }else if(receiptStatus == FINISH_ORDER){
                                start(DrivingDetailsFragment.newInstance(bean.getId(), false));
                            }
                        });
                        driverOrderList.add(itemBean);
                    }
                    // The whole list is redrawn because page 1 may have cleared it as well as
                    // added to it.
                    driverAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    public void fetchCompleteOrderSuccess() {
        // After an order is completed, the screen moves to the finished driver-order list.
        toCompleteList();
    }

    @Override
    public void fetchRunOrderListSuccess(RunListBean runListBean) {
        sr.setEnableRefresh(true);
        sr.setEnableLoadMore(true);
        stateMain();
        // A page shorter than the limit of 10 means there are no more pages. For example, 7 items
        // turns load-more off, while exactly 10 keeps it on for the next page.
        if (runListBean.getList().size() < 10) {
            sr.setEnableLoadMore(false);
        } else {
            sr.setEnableLoadMore(true);
        }
        if (page == 1) {
            runOrderAdapter.setNewData(runListBean.getList());
        } else {
            runOrderAdapter.addData(runListBean.getList());
        }
        sr.finishRefresh();
        sr.finishLoadMore();
    }

    @Override
    public void stopRefresh() {
        sr.setEnableLoadMore(false);
        // The refresh header closes after a 500 ms delay; load-more stays off until a later reply
        // turns it back on.
        sr.finishRefresh(500);
    }

    @Override
    public void fetchReceivedRunOrderSuccess(String id) {
        // Every detail screen opened here uses request code 1003; onFragmentResult ignores the
        // code and refreshes anyway.
        startForResult(RunOrderDetailFragment.newInstance(id), 1003);
    }

    /**
     * 获取到猎鹰终端编号
     */
    @Override
    public void getLieYinTid_done(XBean bean) {
        // Only a positive terminal ID is saved, under the key checkTerminalID reads. Once it is
        // saved, later checks send no request; tracking then starts.
        if (bean != null && Utils.toLong(bean.getTerminal_id()) > 0) {
            //保存终端tid
            SPUtils.getInstance().put("lieying_tid", bean.getTerminal_id());
            LocationTracker.getLocationTracker(getActivity()).track();
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // page goes up before the fetch, so the reply is treated as a later page and added to the
        // list.
        ++page;
        fetchHomeList();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page = 1;
        fetchHomeList();
    }

    /**
     * 获取当前状态的订单列表
     */
    public void fetchHomeList() {
        // Without valid coordinates in App no request is sent and no callback runs, so the lists
        // and paging stay as they were.
        if (Utils.isValidString(App.getInstance().getLng())
                && Utils.isValidString(App.getInstance().getLat())) {
            if (nowOrderType == DRIVER_ORDER) {
                // Driver orders are filtered only by status and page; the coordinates are sent
                // longitude first.
                mPresenter.driverOrderList_(status, getLng(), getLat(), String.valueOf(page));
            } else if (nowOrderType == DELIVERY_ORDER) {
                //获取跑腿订单
                runOrderAdapter.setOnItemClickListener((adapter, view, position) -> {
                    RunOrderBean runOrderBean = (RunOrderBean) adapter.getData().get(position);
                    startForResult(RunOrderDetailFragment.newInstance(runOrderBean.getId()), 1003);
                });
                runOrderAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                    if (view.getId() == R.id.tv_grab_order_btn) {
                        RunOrderBean runOrderBean = (RunOrderBean) adapter.getData().get(position);
                        mPresenter.fetchReceivedRunOrder(runOrderBean.getId());
                    }
                });
                // The delivery request uses receiptStatus rather than status, plus the sort flags,
                // page and limit, with the coordinates sent latitude first.
                mPresenter.fetchRunOrderList(receiptStatus, distance, String.valueOf(page), limit, getLat(),
                        getLng(), finishTime);
            }
        }
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        // Any return from a detail screen reloads the current list from page 1 through onRefresh.
        sr.autoRefresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void toOrderDetail(OrderDetailEvent detailEvent) {
        // Type 2 switches to received driver orders, types 1 and 3 open a delivery order detail,
        // and other types are ignored.
        switch (detailEvent.getType()) {
            case 2:
                toReceiveList();
                break;
            case 1: // SendOrderDialog: 跑腿订单详情
            case 3:
                startForResult(RunOrderDetailFragment.newInstance(detailEvent.getOrderId()), 1003);
                break;
        }
    }

    /**
     * Sets the same state as choosing driver orders and then the received tab, except that no
     * terminal check is made.
     */
    private void toReceiveList() {
        mMainTvWaitOrder.setTextColor(Color.parseColor(black));
        mMainTvReceivedOrder.setTextColor(Color.parseColor(orange));
        mMainTvFinishOrder.setTextColor(Color.parseColor(black));
        receiptStatus = RECEIVED_ORDER;
        status = "20";
        rv.setAdapter(driverAdapter);
        mMainClType.setVisibility(View.GONE);
        nowOrderType = DRIVER_ORDER;
        changeTvImage(mDriverOrder, R.mipmap.express_selected, orange);
        changeTvImage(mRunOrder, R.mipmap.run_unselected, black);
        page = 1;
        fetchHomeList();
    }

    /**
     * 转到完成订单列表页面
     */
    private void toCompleteList() {
        mMainTvWaitOrder.setTextColor(Color.parseColor(black));
        mMainTvReceivedOrder.setTextColor(Color.parseColor(black));
        mMainTvFinishOrder.setTextColor(Color.parseColor(orange));
        // Same steps as toReceiveList, but with the finished pair "2" and "30".
        receiptStatus = FINISH_ORDER;
        status = "30";
        rv.setAdapter(driverAdapter);
        mMainClType.setVisibility(View.GONE);
        nowOrderType = DRIVER_ORDER;
        changeTvImage(mDriverOrder, R.mipmap.express_selected, orange);
        changeTvImage(mRunOrder, R.mipmap.run_unselected, black);
        page = 1;
        fetchHomeList();
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        checkTerminalID();
        // runOrderAdapter stays null until initEventAndData has run, so the reload is skipped
        // before setup; each later return to the screen reloads from page 1.
        if (runOrderAdapter != null) {
            page = 1;
            fetchHomeList();
        }
        // Tracking is started again every time the screen becomes visible.
        LocationTracker.getLocationTracker(mActivity).track();
    }

    /**
     * 获取猎鹰终端tid
     */
    private void checkTerminalID() {
        // A missing entry reads as "0", which gives 0 and triggers the request; getLieYinTid_done
        // saves the result.
        long terminalID =
                Utils.toLong(SPUtils.getInstance().getString("lieying_tid", "0"));
        if (terminalID == 0) {
            mPresenter.getLieYinTid_();
        }
    }
}
