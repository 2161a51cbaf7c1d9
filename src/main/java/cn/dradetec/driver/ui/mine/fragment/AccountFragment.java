/*
 * Shows an account summary (today's orders, today's amount, month's orders) above a paged list of
 * account entries, fetched through the presenter ten at a time. initEventAndData wires up the
 * refresh layout and the list, then requests page 1. Pull-to-refresh, load-more and a FetchEvent
 * from the EventBus all go through fetAccount and share the page counter. accountSuccess replaces
 * the list when page is 1 and appends to it otherwise. Load-more stays off until a response shows
 * that more pages exist.
 */
package cn.dradetec.driver.ui.mine.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dradetec.driver.R;
import cn.dradetec.driver.base.RootFragment;
import cn.dradetec.driver.contract.AccountContract;
import cn.dradetec.driver.model.bean.AccountBean;
import cn.dradetec.driver.presenter.contact.AccountPresenter;
import cn.dradetec.driver.ui.home.event.FetchEvent;
import cn.dradetec.driver.ui.order.adapter.AccountAdapter;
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

public class AccountFragment extends RootFragment<AccountPresenter> implements AccountContract.View, OnRefreshLoadMoreListener {

    @BindView(R.id.warran_home)
    SmartRefreshLayout srHome;

    @BindView(R.id.view_main)
    RecyclerView accountRv;

    @BindView(R.id.account_order)
    TextView order;
    @BindView(R.id.account_sum)
    TextView sum;
    @BindView(R.id.account_month)
    TextView month;

    private AccountAdapter madapter;
    private List<AccountBean.ListBean> data = new ArrayList<>();

    /**
     * Page size and 1-based page number sent with every request; accountSuccess compares the
     * response against both to decide whether another page can be loaded.
     */
    private int limit = 10;
    private int page = 1;

    public static AccountFragment newInstance() {
        AccountFragment accountFragment = new AccountFragment();
        Bundle bundle = new Bundle();
        accountFragment.setArguments(bundle);
        return accountFragment;
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        // Registration is matched by unregister in onDestroy, so FetchEvent posts stop reaching a
        // destroyed fragment.
        EventBus.getDefault().register(this);
        madapter = new AccountAdapter(mContext, R.layout.fragment_account_img, data);
        // Load-more starts disabled and is only switched on by accountSuccess once a response
        // shows that more entries remain.
        srHome.setEnableLoadMore(false);
        srHome.setRefreshHeader(new ClassicsHeader(mActivity));
        srHome.setRefreshFooter(new ClassicsFooter(mActivity));
        srHome.setOnRefreshLoadMoreListener(this);
        accountRv.setLayoutManager(new LinearLayoutManager(mContext));
        accountRv.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.HORIZONTAL, SystemUtil.dp2px(10), ContextCompat.getColor(mContext, R.color.color_F5)));
        accountRv.setAdapter(madapter);
        madapter.setOnItemClickListener((adapter, view, i) -> {

        });

        stateLoading();
        fetAccount();

    }

    private void fetAccount() {
        mPresenter.getAccount(String.valueOf(limit), String.valueOf(page));
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The counter is advanced before the request, so accountSuccess sees page > 1 and appends
        // rather than replaces.
        page++;
        fetAccount();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page = 1;
        fetAccount();

    }

    @OnClick({R.id.my_retu})
    public void onclick(View view) {
        if (view.getId() == R.id.my_retu) {
            mActivity.onBackPressed();
        }
    }

    /**
     * Disables pull-to-refresh and closes the running refresh indicator after a 2000 ms delay;
     * accountSuccess turns refresh back on.
     */
    @Override
    public void stopRefresh() {
        srHome.setEnableRefresh(false);
        srHome.finishRefresh(2000);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_account;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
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
    public void accountSuccess(AccountBean bean) {

        order.setText(bean.getTodayOrder());
        sum.setText(bean.getTodayPrice());
        month.setText(bean.getMonthOrder());

        srHome.setEnableRefresh(true);
        srHome.setEnableLoadMore(true);

        stateMain();

        // With limit 10: a page of 7 items is the last page, and a total count of exactly 10 means
        // there is only one page. On page 2 with 10 items and count 20, 20 <= 2*10, so load-more
        // turns off. With count 25, 25 > 20, so load-more stays on.
        if (bean.getList().size() < limit) {
            srHome.setEnableLoadMore(false);
        } else if (bean.getCount() == limit) {
            srHome.setEnableLoadMore(false);
        } else if (bean.getList().size() == limit && bean.getCount() <= page * limit) {
            srHome.setEnableLoadMore(false);
        } else {
            srHome.setEnableLoadMore(true);
        }
        // Page 1 replaces the adapter data and ends the refresh animation; later pages append and
        // end the load-more animation.
        if (page == 1) {
            madapter.setNewData(bean.getList());
            srHome.finishRefresh();
        } else {
            madapter.addData(bean.getList());
            srHome.finishLoadMore();
        }
        // Checked after stateMain, so a zero total replaces the list with the empty view and also
        // turns refresh off.
        if (bean.getCount() == 0) {
            stateEmpty(R.mipmap.home_empty, "暂无数据");
            srHome.setEnableRefresh(false);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void fetch(FetchEvent event) {
        // Resets to page 1 so the response replaces the list instead of appending to it.
        stateLoading();
        page = 1;
        fetAccount();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
