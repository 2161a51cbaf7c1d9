/*
 * Shows a paged, pull-to-refresh list of orders for the type passed in its arguments, filtered by
 * a keyword from the search box. Every load sends the current pageNo, pageSize, search and type to
 * the presenter, and the reply lands in getOrderListSuccess, which replaces the list when pageNo
 * is 1 and appends otherwise. Search, pull refresh and a FetchEvent all reset pageNo to 1 before
 * loading, while load-more increments it, so pageNo at reply time decides where the rows go.
 */
package cn.dradetec.driver.ui.order.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import butterknife.BindView;

import cn.dradetec.driver.R;
import cn.dradetec.driver.base.RootFragment;
import cn.dradetec.driver.contract.OrderTabContract;
import cn.dradetec.driver.model.bean.OrderListBean;
import cn.dradetec.driver.presenter.order.OrderTabPresenter;
import cn.dradetec.driver.ui.home.event.FetchEvent;
import cn.dradetec.driver.ui.order.adapter.OrderListAdapter;

import com.blankj.utilcode.util.ToastUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderListFragment extends RootFragment<OrderTabPresenter> implements OrderTabContract.View, OnRefreshLoadMoreListener {
    @BindView(R.id.order_et_search)
    EditText etSearch;
    @BindView(R.id.view_main)
    RecyclerView rv;
    @BindView(R.id.order_sr)
    SmartRefreshLayout sr;
    private OrderListAdapter mAdapter;
    private List<OrderListBean.ListBean> data = new ArrayList<>();
    /**
     * One-based page index of the most recent request.
     */
    private int pageNo = 1;
    /**
     * Rows per request, and also the threshold used to tell whether another page may exist.
     */
    private int pageSize = 10;
    /**
     * Null until the first search action, and sent to the presenter as it stands.
     */
    private String search;
    private int type = 1;
    private int itemSize;

    /**
     * Stores the type under the key "type", which initEventAndData reads back; OrderFragment
     * passes 1 to 4.
     */
    public static OrderListFragment newInstance(int type) {
        OrderListFragment fragment = new OrderListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        // Arguments are set only by newInstance; a fragment created without them has none to read
        // here.
        type = getArguments().getInt("type");
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search = etSearch.getText().toString();
                // a new search starts again from the first page
                pageNo = 1;
                mPresenter.getOrderList(String.valueOf(pageNo), String.valueOf(pageSize), search, String.valueOf(type));
                ToastUtils.showShort(etSearch.getText().toString());
                hideSoftInput();
            }
            // Returning false lets the editor's default action handling still run after the
            // search.
            return false;
        });

        mAdapter = new OrderListAdapter(R.layout.item_order_list, data);
        // Load-more stays off until the first reply shows a full page.
        sr.setEnableLoadMore(false);
        sr.setRefreshHeader(new ClassicsHeader(mContext));
        sr.setRefreshFooter(new ClassicsFooter(mContext));
        sr.setOnRefreshLoadMoreListener(this);
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        rv.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {

        });
        // The loading state stays until getOrderListSuccess switches to the main view.
        stateLoading();
        mPresenter.getOrderList(String.valueOf(pageNo), String.valueOf(pageSize), search, String.valueOf(type));
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
        // The page is advanced before the request so the reply is treated as an append.
        pageNo++;
        mPresenter.getOrderList(String.valueOf(pageNo), String.valueOf(pageSize), search, String.valueOf(type));
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        pageNo = 1;
        mPresenter.getOrderList(String.valueOf(pageNo), String.valueOf(pageSize), search, String.valueOf(type));
    }

    @Override
    public void getOrderListSuccess(OrderListBean bean) {
        // Re-enables pull refresh, which stopRefresh may have turned off.
        sr.setEnableRefresh(true);
        stateMain();
        // With pageSize 10, a reply of 10 rows keeps load-more on, while 7 rows marks the last
        // page and turns it off; a last page of exactly 10 allows one more load that returns fewer
        // rows.
        if (bean.getList().size() < pageSize) {
            sr.setEnableLoadMore(false);
        } else {
            sr.setEnableLoadMore(true);
        }
        // Page 1 replaces the whole list and closes the refresh header; later pages append and
        // close the load-more footer.
        if (pageNo == 1) {
            mAdapter.setNewData(bean.getList());
            sr.finishRefresh();
        } else {
            mAdapter.addData(bean.getList());
            sr.finishLoadMore();
        }
    }

    /**
     * Turns off pull refresh and closes the header after a 2000 ms delay; refresh comes back on
     * with the next successful reply.
     */
    @Override
    public void stopRefresh() {
        sr.setEnableRefresh(false);
        sr.finishRefresh(2000);
    }

    /**
     * Runs on the main thread because it changes views; it reloads from the first page with the
     * current search and type.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void fetch(FetchEvent event) {
        pageNo = 1;
        stateLoading();
        mPresenter.getOrderList(String.valueOf(pageNo), String.valueOf(pageSize), search, String.valueOf(type));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order_list;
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
}
