/*
 * Shows the user's withdrawal records in a list that supports pull-to-refresh and load-more. Setup
 * in initEventAndData registers for FetchEvent, builds the adapter and list, and asks the
 * presenter for page 1. Refresh, load-more and FetchEvent all call fetchWithdrawalList with the
 * page counter. withdrawalListSuccess then replaces or appends the adapter rows depending on
 * whether that counter is 1. The page field is the state shared between request and response, so
 * it must be set before each request. The EventBus registration made during setup is undone in
 * onDestroy.
 */
package cn.dradetec.driver.ui.wallet.fragment;

import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dradetec.driver.R;
import cn.dradetec.driver.base.RootFragment;
import cn.dradetec.driver.contract.ApplyWithdrawContract;
import cn.dradetec.driver.model.bean.WalletBean;
import cn.dradetec.driver.model.bean.WithdrawalsBean;
import cn.dradetec.driver.presenter.wallet.ApplyWithdrawPresenter;
import cn.dradetec.driver.ui.home.event.FetchEvent;
import cn.dradetec.driver.ui.wallet.adapter.WithdrawAdapter;
import cn.dradetec.driver.util.SystemUtil;
import cn.dradetec.driver.widget.RecycleViewDivider;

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
 * desc : 申请提现 页面 fragment
 */

public class WithdrawFragment extends RootFragment<ApplyWithdrawPresenter> implements ApplyWithdrawContract.View, OnRefreshLoadMoreListener {

    /**
     * 交易记录
     */
    @BindView(R.id.view_main)
    RecyclerView rv;
    @BindView(R.id.withdraw_home)
    SmartRefreshLayout srHome;

    /**
     * One-based page number sent with each request, and read again when the response arrives to
     * choose between replacing and appending rows.
     */
    private int page = 1;

    private WithdrawAdapter mAdapter;
    /**
     * Backing list handed to the adapter when it is created; later updates go through the
     * adapter's setNewData and addData.
     */
    private List<WithdrawalsBean.DataBean> data = new ArrayList<>();

    public static WithdrawFragment newInstance() {
        return new WithdrawFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_wihdraw;
    }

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
        return true;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        EventBus.getDefault().register(this);
        mAdapter = new WithdrawAdapter(data);
        // Load-more stays off until the first response shows a full page.
        srHome.setEnableLoadMore(false);
        srHome.setRefreshHeader(new ClassicsHeader(mActivity));
        srHome.setRefreshFooter(new ClassicsFooter(mActivity));
        srHome.setOnRefreshLoadMoreListener(this);
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        rv.addItemDecoration(
                new RecycleViewDivider(mContext, 0,
                        SystemUtil.dp2px(15),
                        ContextCompat.getColor(mContext, R.color.color_F5)));
        rv.setAdapter(mAdapter);
        // The loading state stays on screen until withdrawalListSuccess switches to the main
        // content.
        stateLoading();
        mPresenter.fetchWithdrawalList(String.valueOf(page));
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The page advances before the request, so its response is appended instead of replacing
        // the list.
        page += 1;
        mPresenter.fetchWithdrawalList(String.valueOf(page));
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page = 1;
        mPresenter.fetchWithdrawalList(String.valueOf(page));
    }

    @Override
    public void withdrawallSuccess() {
    }

    @Override
    public void withdrawalListSuccess(WithdrawalsBean withdrawalsBean) {
        // Refresh is turned back on here because stopRefresh may have switched it off.
        srHome.setEnableRefresh(true);
        srHome.setEnableLoadMore(true);
        stateMain();
        // A page of fewer than 10 rows is taken as the last one: 10 rows on page 1 keep load-more
        // on, and then 4 rows on page 2 turn it off.
        if (withdrawalsBean.getData().size() < 10) {
            srHome.setEnableLoadMore(false);
        } else {
            srHome.setEnableLoadMore(true);
        }
        if (page == 1) {
            // Page 1 replaces all rows, so a refresh drops any pages appended earlier.
            mAdapter.setNewData(withdrawalsBean.getData());
            srHome.finishRefresh();
            srHome.finishLoadMore();
        } else {
            mAdapter.addData(withdrawalsBean.getData());
            srHome.finishRefresh();
            srHome.finishLoadMore();
        }
    }

    @Override
    public void stopRefresh() {
        // Disables pull-to-refresh and closes the running refresh animation after a 2000 ms delay;
        // the next withdrawalListSuccess turns refresh back on.
        srHome.setEnableRefresh(false);
        srHome.finishRefresh(2000);
    }

    @Override
    public void balanceSuccess(WalletBean walletBean) {

    }

    @Override
    public void balanceFailed() {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void fetch(FetchEvent event) {
        // 收到刷新事件，重新加载第一页
        page = 1;
        mPresenter.fetchWithdrawalList(String.valueOf(page));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in initEventAndData, so the destroyed fragment receives no
        // more FetchEvents.
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.iv_back})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back: {
                mActivity.onBackPressed();
                break;
            }
            default:
                break;
        }
    }
}
