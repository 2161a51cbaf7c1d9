/*
 * Shows a paged list of warranty records with a text search and a time filter. Every query goes
 * through fetchList, which sends the current page, limit, time and search values to the presenter.
 * A new search, a filter choice or a pull-to-refresh resets page to 1, and load-more increases it
 * by one. fetchWarrantyListSuccess replaces the list on page 1 and appends otherwise, then decides
 * whether load-more stays available. The loading popup appears for every request except a
 * pull-to-refresh.
 */
package cn.dradetec.driver.ui.mine.fragment;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dradetec.driver.R;
import cn.dradetec.driver.base.RootFragment;
import cn.dradetec.driver.contract.WarrantyContract;
import cn.dradetec.driver.model.bean.WarrantyBean;
import cn.dradetec.driver.presenter.warranty.WarrantyPresenter;
import cn.dradetec.driver.ui.mine.dialog.TopframePopup;
import cn.dradetec.driver.ui.order.adapter.WarrantyAdapter;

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

/**
 * 质保
 */
public class WarrantyFragment extends RootFragment<WarrantyPresenter> implements OnRefreshLoadMoreListener, WarrantyContract.View {
    @BindView(R.id.warranty_num)
    EditText warrantEt;
    @BindView(R.id.warran_home)
    SmartRefreshLayout srHome;
    @BindView(R.id.view_main)
    RecyclerView warrantyRv;
    @BindView(R.id.warran_filter)
    ImageView warranFilter;
    LoadingPopupView loadingPopupView;

    private TopframePopup mPopup;
    private WarrantyAdapter mAdapter;
    /**
     * This list is handed to the adapter at construction. Later data arrives through setNewData
     * and addData.
     */
    private List<WarrantyBean.ListBean> list = new ArrayList<>();
    /**
     * page is 1-based. limit is the page size of 10 sent with every request and used in the
     * load-more test.
     */
    private int page = 1;
    private int limit = 10;
    /**
     * time stays empty until a filter option is chosen and is sent as-is. search follows the text
     * field.
     */
    private String time = "";
    private String search = "";

    public static WarrantyFragment newInstance () {
        return new WarrantyFragment();
    }

    @Override
    protected int getLayoutId () {
        return R.layout.frangment_warran;
    }

    @Override
    protected String getStatusBarColor () {
        return "#FFFFFF";
    }

    @Override
    protected boolean isBelowStatusBar () {
        return true;
    }

    @Override
    protected boolean isStatusBarDarkFont () {
        return true;
    }

    @Override
    protected void initInject () {
        getFragmentComponent().inject(this);
    }

    @Override
    protected void initEventAndData () {
        super.initEventAndData();

        mAdapter = new WarrantyAdapter(R.layout.warran_wupin, list);
        warrantyRv.setLayoutManager(new LinearLayoutManager(mActivity));
        warrantyRv.setAdapter(mAdapter);

        // Load-more starts disabled. The first successful response decides whether it is enabled.
        srHome.setEnableLoadMore(false);
        srHome.setRefreshHeader(new ClassicsHeader(mContext));
        srHome.setRefreshFooter(new ClassicsFooter(mContext));
        srHome.setOnRefreshLoadMoreListener(this);

        warrantEt.setOnEditorActionListener(new android.widget.TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction (android.widget.TextView v, int actionId, KeyEvent event) {
                // On the keyboard's search action, the current text is taken, the query restarts
                // from page 1 and the list is fetched. Returning false leaves the keyboard's
                // default handling in place.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search = warrantEt.getText().toString();
                    page = 1;
                    fetchList();
                }
                return false;
            }
        });
        warrantEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged (CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged (CharSequence s, int start, int before, int count) {
                // Keeps search equal to the typed text even without pressing search. A later
                // refresh, load-more or filter choice therefore sends the new text.
                search = warrantEt.getText().toString();
            }

            @Override
            public void afterTextChanged (Editable s) {

            }
        });

        showLoading();
        fetchList();
    }

    @OnClick({R.id.warranty_retu, R.id.warran_filter})
    public void onClick (View view) {
        switch (view.getId()) {
            case R.id.warranty_retu:
                mActivity.onBackPressed();
                break;
            case R.id.warran_filter:
                filterData();
                break;
        }
    }

    private void filterData () {
        // The popup and its listener are created once. Each option sets its own time value,
        // restarts at page 1 and fetches, keeping the current search text.
        if (mPopup == null) {
            mPopup = new TopframePopup(mContext);
            mPopup.setOnPopupClickListener(new TopframePopup.OnPopupClickListener() {
                @Override
                public void chooseThree () {
                    time = "0";
                    page = 1;
                    fetchList();
                }

                @Override
                public void chooseSeven () {
                    time = "1";
                    page = 1;
                    fetchList();
                }

                @Override
                public void chooseThirty () {
                    time = "2";
                    page = 1;
                    fetchList();
                }
            });
        }
        mPopup.showPopupWindow(warranFilter);
    }

    @Override
    public void onLoadMore (@NonNull RefreshLayout refreshLayout) {
        // Requests the next page. The response is appended because page is no longer 1.
        page += 1;
        fetchList();
    }

    @Override
    public void onRefresh (@NonNull RefreshLayout refreshLayout) {
        page = 1;
        fetchList();
    }

    private void fetchList () {
        // During a pull-to-refresh the header already shows progress, so the popup is not shown.
        if (srHome.getState() != RefreshState.Refreshing) {
            showLoading();
        }
        mPresenter.fetchWarrantyList(page, limit, time, search);
    }

    private void showLoading () {
        // Built once with both outside touches and the back key disabled, so the popup stays until
        // hideLoading dismisses it.
        if (loadingPopupView == null) {
            loadingPopupView = new XPopup.Builder(getContext())
                    .dismissOnTouchOutside(false)
                    .dismissOnBackPressed(false)
                    .asLoading("正在加载中");
        }
        loadingPopupView.show();
    }

    @Override
    public void hideLoading () {
        // Dismisses only a visible popup, and waits 500 ms before doing so.
        if (loadingPopupView.isShow()) {
            loadingPopupView.delayDismiss(500L);
        }
    }

    @Override
    public void fetchWarrantyListSuccess (WarrantyBean warrantyBean) {
        // Re-enables pull-to-refresh, because stopRefresh turns it off.
        srHome.setEnableRefresh(true);
        srHome.setEnableLoadMore(true);
        stateMain();
        // Load-more stays on only for a full page when the reported count is not exactly one page
        // and more rows remain. With limit 10: 10 items, count 25 on page 1 gives 25 > 10, so on.
        // The same on page 2 with count 20 gives 20 > 20 false, so off. Any response with fewer
        // than 10 items turns it off, as does a count of exactly 10.
        if (warrantyBean.getList().size() >= limit && warrantyBean.getCount() != limit && (warrantyBean.getList().size() != limit || warrantyBean.getCount() > page * limit)) {
            srHome.setEnableLoadMore(true);
        } else {
            srHome.setEnableLoadMore(false);
        }
        // Page 1 replaces the adapter data and ends the refresh animation. Later pages append and
        // end the load-more animation.
        if (page == 1) {
            mAdapter.setNewData(warrantyBean.getList());
            srHome.finishRefresh();
        } else {
            mAdapter.addData(warrantyBean.getList());
            srHome.finishLoadMore();
        }

    }

    @Override
    public void stopRefresh () {
        // Turns pull-to-refresh off and ends the current refresh after a 2000 ms delay. The next
        // successful list response turns refresh back on.
        srHome.setEnableRefresh(false);
        srHome.finishRefresh(2000);
    }

}
