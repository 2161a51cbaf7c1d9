/*
 * Shows one tab of paged account flow entries, filtered by the type argument, with pull-to-refresh
 * and load-more. The date range first comes from the parent AccountFlowFragment and later from
 * RefreshTimeEvent or RefreshPageEvent over EventBus. Every fetch goes through the presenter,
 * which answers through fetchAccountFlowSuccess or stopRefresh. The shared page field decides what
 * a response does: page 1 replaces the list and higher pages append to it. Each response also
 * posts a RefreshAmountEvent carrying the income and expense totals.
 */
package cn.dradetec.driver.ui.wallet.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import cn.dradetec.driver.R;
import cn.dradetec.driver.base.RootFragment;
import cn.dradetec.driver.contract.AccountFlowContract;
import cn.dradetec.driver.model.bean.AccountFlowBean;
import cn.dradetec.driver.presenter.AccountFlowPresenter;
import cn.dradetec.driver.ui.main.fragment.RunOrderDetailFragment;
import cn.dradetec.driver.ui.main.fragment.driving.DrivingDetailsFragment;
import cn.dradetec.driver.ui.wallet.adapter.AccountFlowAdapter;
import cn.dradetec.driver.ui.wallet.event.RefreshAmountEvent;
import cn.dradetec.driver.ui.wallet.event.RefreshPageEvent;
import cn.dradetec.driver.ui.wallet.event.RefreshTimeEvent;
import cn.dradetec.driver.util.SystemUtil;
import cn.dradetec.driver.widget.RecycleViewDivider;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AccountFlowChildFragment extends RootFragment<AccountFlowPresenter>
        implements AccountFlowContract.ResponseView, OnRefreshLoadMoreListener {
    @BindView(R.id.view_main)
    RecyclerView rv;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout sr;


    private AccountFlowAdapter accountFlowAdapter = null;
    /**
     * Starts empty and is handed to the adapter. Responses for page 1 replace the adapter's data
     * through setNewData.
     */
    private List<AccountFlowBean.ItemBean> list = null;

    private String startTime = "";
    private String endTime = "";
    /**
     * One-based. It is reset to 1 on every new date range and on every pull-to-refresh.
     */
    private int page = 1;
    /**
     * Page size. A response shorter than this means there are no further pages.
     */
    private int limit = 20;

    /**
     * Taken from the arguments and compared as a string with String.valueOf(event.getType()) to
     * decide whether an event concerns this tab.
     */
    private String type;

    /**
     * The type is kept in the fragment arguments, which survive recreation. initEventAndData reads
     * it back, so the fragment must be built through this method.
     */
    public static AccountFlowChildFragment newInstance(String type) {
        Bundle args = new Bundle();
        args.putString("type", type);
        AccountFlowChildFragment fragment = new AccountFlowChildFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_account_flow_child;
    }

    @Override
    protected boolean isBelowStatusBar() {
        return false;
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
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();


        type = getArguments().getString("type");


        // Registration must happen before any refresh event can reach this tab, and it is undone
        // in onDestroy.
        EventBus.getDefault().register(this);

        sr.setRefreshHeader(new ClassicsHeader(mActivity));
        sr.setRefreshFooter(new ClassicsFooter(mActivity));
        sr.setOnRefreshLoadMoreListener(this);
        // Load-more stays off until the first response shows a full page.
        sr.setEnableLoadMore(false);
        list = new ArrayList<>();
        accountFlowAdapter = new AccountFlowAdapter(list);

        // Type 4 opens driving details by the item's id, and type 1 opens the run-order detail by
        // its order_id. Other types do nothing. The parent fragment must be an
        // AccountFlowFragment, or the cast fails.
        accountFlowAdapter.setOnItemClickListener((adapter, view, position) -> {
            // 跳转到订单详情
            AccountFlowBean.ItemBean item = accountFlowAdapter.getItem(position);
            int type = item.getType();
            if (type == 4) {
                ((AccountFlowFragment) getParentFragment()).start(DrivingDetailsFragment.newInstance(item.getId(), false));
            } else if (type == 1) {
                ((AccountFlowFragment) getParentFragment()).start(RunOrderDetailFragment.newInstance(String.valueOf(item.getOrder_id())));
            }
        });
        rv.setLayoutManager(new LinearLayoutManager(mActivity));
        // Adds a divider 1 dp thick in color_F5 between rows.
        rv.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.HORIZONTAL, SystemUtil.dp2px(1), ContextCompat.getColor(mContext, R.color.color_F5)));
        rv.setAdapter(accountFlowAdapter);


        page = 1;
        // The first load uses whatever range the parent holds at that moment.
        startTime = ((AccountFlowFragment) getParentFragment()).getStartTime();
        endTime = ((AccountFlowFragment) getParentFragment()).getEndTime();
        mPresenter.fetchAccountFlow(startTime, endTime, String.valueOf(page), String.valueOf(limit), type);

    }

    /**
     * The dates are stored and the page reset even when the type does not match. That way a later
     * pull-to-refresh on this tab uses the new range, but only the matching tab fetches now. For
     * example, an event of type 2 reaches a tab with type "2" and fetches page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshTimeEvent(RefreshTimeEvent event) {
        startTime = event.getStartTime();
        endTime = event.getEndTime();
        page = 1;

        if (type.equals(String.valueOf(event.getType()))) {
            mPresenter.fetchAccountFlow(startTime, endTime, String.valueOf(page), String.valueOf(limit), type);

        }
    }

    /**
     * Handled exactly like RefreshTimeEvent: store the range, reset to page 1, and fetch only when
     * the type matches.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshPageEvent(RefreshPageEvent event) {


        startTime = event.getStartTime();
        endTime = event.getEndTime();
        page = 1;

        if (type.equals(String.valueOf(event.getType()))) {
            mPresenter.fetchAccountFlow(startTime, endTime, String.valueOf(page), String.valueOf(limit), type);
        }


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void fetchAccountFlowSuccess(AccountFlowBean accountFlowBean) {
        // The totals are posted before the list changes, so listeners update on every successful
        // page, not just page 1.
        EventBus.getDefault().post(new RefreshAmountEvent(accountFlowBean.getIn(), accountFlowBean.getOut()));
        sr.setEnableRefresh(true);
        stateMain();
        // With limit 20, a page of 20 items turns load-more on, while a page of 7 turns it off.
        if (accountFlowBean.getLists().size() < limit) {
            sr.setEnableLoadMore(false);
        } else {
            sr.setEnableLoadMore(true);
        }

        // The page field that was sent with the request decides the mode. Page 1 replaces the data
        // and ends the refresh animation, and later pages append and end the load-more animation.
        if (page == 1) {

            accountFlowAdapter.setNewData(accountFlowBean.getLists());
            sr.finishRefresh();
        } else {
            accountFlowAdapter.addData(accountFlowBean.getLists());
            sr.finishLoadMore();
        }
    }

    @Override
    public void stopRefresh(AccountFlowBean accountFlowBean) {
        EventBus.getDefault().post(new RefreshAmountEvent(accountFlowBean.getIn(), accountFlowBean.getOut()));
        sr.setEnableRefresh(false);
        sr.setEnableLoadMore(false);
        sr.finishRefresh(2000);
    }


    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {

        page = 1;
        mPresenter.fetchAccountFlow(startTime, endTime, String.valueOf(page), String.valueOf(limit), type);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The page is advanced before the request, so fetchAccountFlowSuccess sees a value above 1
        // and appends.
        page++;
        mPresenter.fetchAccountFlow(startTime, endTime, String.valueOf(page), String.valueOf(limit), type);
    }


    // 获取当前月的开始时间
    public String getCurrentYearMonthStart() {
        // 年月
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM");
        // Formats the current year and month, then appends the first day at midnight, producing
        // text like "yyyy-MM-01 00:00:00" in the default time zone.
        return format.format(new Date(System.currentTimeMillis())) + "-01 00:00:00";

    }

    // 获取当前月的结束时间
    public String getCurrentYearMonthEnd() {
        Calendar ca = Calendar.getInstance();
        // 获取当前月最后一天
        ca.set(Calendar.DAY_OF_MONTH, ca.getActualMaximum(Calendar.DAY_OF_MONTH));// 设置当月的天数
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(ca.getTime()) + " 23:59:59";
    }
}
