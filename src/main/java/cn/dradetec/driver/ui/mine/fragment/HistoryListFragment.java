/*
 * Shows a paged list of history orders for the order status passed to newInstance, inside a
 * pull-to-refresh layout. initEventAndData reads the status, registers on EventBus, builds the
 * adapter and loads page 1. fetHistoryList sends the current page, page size and filter fields to
 * the presenter, which answers through getHistoryList, stopRefresh and hideLoading. Pull-down,
 * FetchEvent and history reset page to 1, while load-more moves it forward, so page decides
 * whether a reply replaces the rows or is appended to them. Tapping a row posts a
 * HistoryListDetailEvent with that row's id and order type.
 */
package cn.dradetec.driver.ui.mine.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import cn.dradetec.driver.R;
import cn.dradetec.driver.base.RootFragment;
import cn.dradetec.driver.contract.HistoryListContract;
import cn.dradetec.driver.model.bean.HistoryBean;
import cn.dradetec.driver.presenter.history.HistoryListPresenter;
import cn.dradetec.driver.ui.home.event.FetchEvent;
import cn.dradetec.driver.ui.mine.event.HistoryListDetailEvent;
import cn.dradetec.driver.ui.mine.event.HistoryPopupEvent;
import cn.dradetec.driver.ui.order.adapter.HistoryAdapter;
import cn.dradetec.driver.util.LogUtil;
import cn.dradetec.driver.util.SystemUtil;
import cn.dradetec.driver.widget.RecycleViewDivider;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HistoryListFragment extends RootFragment<HistoryListPresenter> implements HistoryListContract.View, OnRefreshLoadMoreListener {
    @BindView(R.id.view_main)
    RecyclerView rv;
    @BindView(R.id.history_home)
    SmartRefreshLayout srHome;

    /**
     * Backing list handed to the adapter; it starts empty until the first reply arrives.
     */
    private List<HistoryBean.ListBean> data = new ArrayList<>();

    private HistoryAdapter mAdapter;

    /**
     * Replaced from the arguments in initEventAndData; 0 picks the adapter flag true, and any
     * other value picks false.
     */
    private int orderStatus = 0;
    /**
     * Page size; a reply shorter than this turns load-more off.
     */
    private int limit = 10;
    /**
     * One-based page number; 1 means the reply replaces the list, and any higher value means it is
     * appended.
     */
    private int page = 1;
    /**
     * These filter fields are sent as they are; they stay empty until history() fills them from a
     * HistoryPopupEvent.
     */
    private String search = "";
    private String orderStartTime = "";
    private String orderEndTime = "";
    private String completeStartTime = "";
    private String completeEndTime = "";

    /**
     * Built on the first showLoading and reused for later loads.
     */
    LoadingPopupView loadingPopupView;
    /**
     * Keeps the status in the arguments bundle under "orderStatus", which is where
     * initEventAndData reads it back.
     */
    public static HistoryListFragment newInstance(int orderStatus) {
        HistoryListFragment historyListFragment = new HistoryListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("orderStatus",orderStatus);
        historyListFragment.setArguments(bundle);
        return historyListFragment;
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();

        // Expects non-null arguments, so the fragment must be created through newInstance.
        orderStatus = getArguments().getInt("orderStatus");
        // EventBus throws if the same subscriber registers twice, so registration is skipped when
        // it is already done.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        if (orderStatus == 0) {
            mAdapter = new HistoryAdapter(mContext, R.layout.fragment_history_itm, data,true);
        }else {
            mAdapter = new HistoryAdapter(mContext, R.layout.fragment_history_itm, data,false);
        }
        // Load-more stays off until the first reply shows a full page.
        srHome.setEnableLoadMore(false);
        srHome.setRefreshHeader(new ClassicsHeader(mActivity));
        srHome.setRefreshFooter(new ClassicsFooter(mActivity));;
        srHome.setOnRefreshLoadMoreListener(this);
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        rv.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.HORIZONTAL, SystemUtil.dp2px(15.0F), ContextCompat.getColor(mContext, R.color.color_F5)));
        rv.setAdapter(mAdapter);
        // The clicked row is looked up in the adapter's own data by position, so it matches what
        // is on screen after paging.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            EventBus.getDefault().post(new HistoryListDetailEvent(
                    ((HistoryBean.ListBean)adapter.getData().get(position)).getId(),
                    ((HistoryBean.ListBean)adapter.getData().get(position)).getOrder_type()));
        });
        fetHistoryList();
    }

    private void fetHistoryList(){
        // A pull-down already shows the header spinner, so the popup only appears for loads
        // started in other ways.
        if(srHome.getState()!= RefreshState.Refreshing)
            showLoading();
        mPresenter.getHistoryList(String.valueOf(orderStatus),String.valueOf(page),String.valueOf(limit),search,
                orderStartTime,orderEndTime,completeStartTime,completeEndTime);
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_historylist;
    }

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

    @Override
    public void getHistoryList(HistoryBean bean) {

        // Turns pull-down back on, because stopRefresh may have turned it off.
        srHome.setEnableRefresh(true);//启用下拉刷新功能
        srHome.setEnableLoadMore(true);
        stateMain();


        // With limit 10, a reply of 7 rows turns load-more off as the last page, and a reply of 10
        // rows leaves it on.
        if (bean.getList().size() < limit) {
            srHome.setEnableLoadMore(false);
        } else {
            srHome.setEnableLoadMore(true);
        }
        // Page 1 replaces the rows and ends the refresh animation; later pages append and end the
        // load-more animation.
        if (page == 1) {
            mAdapter.setNewData(bean.getList());
            srHome.finishRefresh();
        } else {
            mAdapter.addData(bean.getList());
            srHome.finishLoadMore();
        }
    }

    /**
     * Turns pull-down off and closes the header after 2000 ms; getHistoryList turns it on again.
     */
    @Override
    public void stopRefresh() {
        srHome.setEnableRefresh(false);
        srHome.finishRefresh(2000);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

        // The page is advanced before the fetch, so the request asks for the next page, for
        // example page 2 after page 1.
        page++;
        fetHistoryList();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {

        page = 1;
        fetHistoryList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void fetch(FetchEvent event) {
        LogUtil.d("FetchEvent", getTopFragment().toString());
        // Reloads from page 1 only when getTopFragment() returns a HistoryListFragment; otherwise
        // the event is only logged.
        if (getTopFragment() instanceof HistoryListFragment) {
            page = 1;
            fetHistoryList();
        }
    }

    /**
     * The event's two order-start times become the order time range, and its two end times become
     * the completion time range; paging restarts at 1.
     */
    public void history(HistoryPopupEvent event){
        search = event.getSearchString();
        orderStartTime = event.getOrderStartTimeOne();
        orderEndTime = event.getOrderStartTimeTwo();
        completeStartTime = event.getOrderEndTimeOne();
        completeEndTime = event.getOrderEndTimeTwo();
        page = 1;
        fetHistoryList();

    }
    private void showLoading() {
        if (loadingPopupView == null) {
            loadingPopupView = new XPopup.Builder(getContext())
                    .asLoading("正在加载中");
        }
        loadingPopupView.show();
    }

    /**
     * Only a popup that is showing gets dismissed, 500 ms later.
     */
    @Override
    public void hideLoading() {
        if (loadingPopupView.isShow())
            loadingPopupView.delayDismiss(500L);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initEventAndData, so the destroyed fragment gets no more
        // events.
        EventBus.getDefault().unregister(this);
    }
}
