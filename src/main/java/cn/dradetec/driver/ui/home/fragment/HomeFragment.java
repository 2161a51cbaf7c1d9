/*
 * Home screen showing a paged order list with three tabs whose choice sets the sort type and hour
 * filter sent to the presenter. Taps on the all and near tabs go through selectTab and reload. The
 * time tab opens TimePopup, and its row click comes back over EventBus as a TimeSelectEvent, which
 * getTimePos turns into type and time. Every reload resets pageNo to 1 and calls getHomeList.
 * getHomeListSuccess replaces the list for page one, appends for later pages, and turns load-more
 * on or off by comparing the page size. A FetchEvent received on the bus also reloads page one.
 */
package cn.dradetec.driver.ui.home.fragment;

import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dradetec.driver.R;
import cn.dradetec.driver.base.RootFragment;
import cn.dradetec.driver.contract.HomeContract;
import cn.dradetec.driver.model.bean.HomeBean;
import cn.dradetec.driver.presenter.home.HomePresenter;
import cn.dradetec.driver.ui.home.adapter.HomeAdapter;
import cn.dradetec.driver.ui.home.dialog.DialPopup;
import cn.dradetec.driver.ui.home.dialog.TimePopup;
import cn.dradetec.driver.ui.home.event.FetchEvent;
import cn.dradetec.driver.ui.home.event.TimeSelectEvent;
import cn.dradetec.driver.util.SystemUtil;
import cn.dradetec.driver.widget.RecycleViewDivider;
import cn.dradetec.driver.widget.TitlebarView;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.SimpleCallback;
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
 * 首页
 */
public class HomeFragment extends RootFragment<HomePresenter> implements HomeContract.View,
        OnRefreshLoadMoreListener, TitlebarView.OnViewClick {


    /**
     * Tab indexes stored in pos and switched on by selectTab.
     */
    public static final int TAB_ALL = 0;
    public static final int TAB_DISTANCE = 1;
    public static final int TAB_TIME = 2;

    @BindView(R.id.home_title)
    TitlebarView titleView;
    @BindView(R.id.home_tv_all)
    TextView tvAll;
    @BindView(R.id.home_line_all)
    View lineAll;
    @BindView(R.id.home_tv_near)
    TextView tvNear;
    @BindView(R.id.home_line_near)
    View lineNear;
    @BindView(R.id.home_tv_time)
    TextView tvTime;
    @BindView(R.id.home_line_time)
    View lineTime;
    @BindView(R.id.home_ll)
    LinearLayout ll;
    @BindView(R.id.sr_home)
    SmartRefreshLayout srHome;
    @BindView(R.id.view_main)
    RecyclerView rv;

    private HomeAdapter mAdapter;

    public DialPopup dialPopup;
    private TimePopup timePopup;
    /**
     * Index of the selected tab; onClick compares it before and after selectTab to skip reloading
     * the tab already shown.
     */
    public int pos;

    public int red = Color.parseColor("#C30005");
    public int black = Color.parseColor("#333131");

    /**
     * Backing list handed to the adapter at creation; later pages are swapped in or appended
     * through the adapter.
     */
    private List<HomeBean.ListBean> data = new ArrayList<>();
    /**
     * One-based page index sent to the presenter; reset to 1 on every fresh load.
     */
    private int pageNo = 1;
    /**
     * Also the threshold for detecting the last page in getHomeListSuccess.
     */
    private int pageSize = 10;

    /**
     * Sort type sent with each request: 1 is set for all, 2 for near, and 3 for a time filter
     * chosen in the popup.
     */
    private int type = 0;
    /**
     * Hour filter sent with each request; 0 unless a time filter was picked.
     */
    private int time = 0;

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    @Override
    protected void initInject() {
        // Registering here must be matched by the unregister in onDestroy, or the bus keeps a
        // reference to a destroyed fragment.
        getFragmentComponent().inject(this);
        EventBus.getDefault().register(this);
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
    protected void initEventAndData() {
        super.initEventAndData();

        initSrAndRv();

        // selectTab(TAB_ALL) sets type to 1, so it must run before the first request below; time
        // is still 0.
        selectTab(TAB_ALL);

        titleView.setOnViewClick(this);

        stateLoading();
        mPresenter.getHomeList(pageNo, pageSize, type, time);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    private void initSrAndRv() {
        mAdapter = new HomeAdapter(mContext, R.layout.item_home_list, data);

        // Load-more stays off until the first response shows whether a full page came back.
        srHome.setEnableLoadMore(false);
        srHome.setRefreshHeader(new ClassicsHeader(mContext));
        srHome.setRefreshFooter(new ClassicsFooter(mContext));
        srHome.setOnRefreshLoadMoreListener(this);

        rv.setLayoutManager(new LinearLayoutManager(mContext));
        rv.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.HORIZONTAL,
                SystemUtil.dp2px(15), ContextCompat.getColor(mContext, R.color.color_F5)));
        rv.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener((adapter, view, position) -> {
        });
    }

    @Override
    public void leftClick() {
    }

    @Override
    public void rightClick() {
        // The popup is built once and reused on later taps.
        if (dialPopup == null) {
            dialPopup = new DialPopup(mContext, "400 000 0000");
        }
        dialPopup.showPopupWindow();
    }

    @OnClick({R.id.home_tv_all, R.id.home_tv_near, R.id.home_tv_time})
    public void onClick(View view) {
        // 先切换页标签（更新排序类型），再按新类型获取
        int last = pos;
        switch (view.getId()) {
            case R.id.home_tv_all:
                selectTab(TAB_ALL);
                if (last != TAB_ALL) {
                    // 跳转网络获取
                    fetch();
                }
                break;
            case R.id.home_tv_near:
                selectTab(TAB_DISTANCE);
                if (last != TAB_DISTANCE) {
                    // 跳转网络获取
                    fetch();
                }
                break;
            case R.id.home_tv_time:
                // This tab neither selects nor fetches here; the popup's onShow callback
                // highlights it, and a row choice triggers the reload in getTimePos.
                showTimeSelect(view);
                break;
        }
    }

    private void showTimeSelect(View anchor) {
        if (timePopup == null) {
            // The popup is created once, anchored to the view passed on the first call, and its
            // show and dismiss callbacks switch the time tab's colour and arrow.
            timePopup = (TimePopup) new XPopup.Builder(mContext)
                    .dismissOnTouchOutside(true)
                    .atView(anchor)
                    .setPopupCallback(new SimpleCallback() {
                        @Override
                        public void onShow() {
                            setTabTime(true);
                        }

                        @Override
                        public void onDismiss() {
                            setTabTime(false);
                        }
                    })
                    .asCustom(new TimePopup(mContext));
        }
        timePopup.show();
    }

    /**
     * 弹出悬浮层返回选择的时间后，通过此方法调用的popup关闭动画
     *
     * @param event 选中的项目
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getTimePos(TimeSelectEvent event) {
        time = event.getPosition();

        // Each case overwrites both fields: for example position 3 gives type 3 and time 4, and
        // position 0 gives type 1 and time 0, the same as the all tab. Any other position keeps
        // the earlier type and leaves the raw position in time.
        switch (event.getPosition()) {
            case 0:
                type = 1;
                time = 0;
                break;
            case 1:
                type = 3;
                time = 1;
                break;
            case 2:
                type = 3;
                time = 2;
                break;
            case 3:
                type = 3;
                time = 4;
                break;
            case 4:
                type = 3;
                time = 6;
                break;
            case 5:
                type = 3;
                time = 8;
                break;
            default:
                break;
        }
        // type类型： 按距离排序type=2，按时间排序type=3
        // time类型：1小时内传递1，2小时内传递2，4小时内传递4，6小时内传递6，8小时以上传递8

        setTabTime(true);
        // Dismissing here closes the popup, because TimePopup does not close itself on a click.
        if (timePopup.isShow()) {
            timePopup.dismiss();
        }
        // Fetches page one with the type and time just set.
        fetch();
    }

    /**
     * 设置tvTime的颜色和右侧图标
     *
     * @param selected 当前是否被选中
     */
    private void setTabTime(boolean selected) {
        if (selected) {
            tvTime.setTextColor(red);
            tvTime.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.home_up), null);
            // Only the selected branch changes pos; the unselected branch restores the colour and
            // icon but leaves pos and the underline alone.
            selectTab(TAB_TIME);
        } else {
            tvTime.setTextColor(black);
            tvTime.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.home_down), null);
        }
    }

    /**
     * 切换选中的页标签，更新文字颜色、下划线和排序类型
     *
     * @param position 页标签位置
     */
    public void selectTab(int position) {
        switch (position) {
            case TAB_ALL:
                pos = TAB_ALL;
                tvAll.setTextColor(red);
                tvNear.setTextColor(black);
                tvTime.setTextColor(black);
                lineAll.setVisibility(View.VISIBLE);
                lineNear.setVisibility(View.GONE);
                lineTime.setVisibility(View.GONE);
                // Both non-time tabs reset the time tab's colour and arrow through
                // setTabTime(false), which does not recurse because its false branch does not call
                // selectTab.
                setTabTime(false);
                type = 1;
                break;
            case TAB_DISTANCE:
                pos = TAB_DISTANCE;
                tvAll.setTextColor(black);
                tvNear.setTextColor(red);
                tvTime.setTextColor(black);
                lineAll.setVisibility(View.GONE);
                lineNear.setVisibility(View.VISIBLE);
                lineTime.setVisibility(View.GONE);
                setTabTime(false);
                type = 2;
                break;
            case TAB_TIME:
                pos = TAB_TIME;
                tvAll.setTextColor(black);
                tvNear.setTextColor(black);
                tvTime.setTextColor(red);
                lineAll.setVisibility(View.GONE);
                lineNear.setVisibility(View.GONE);
                lineTime.setVisibility(View.VISIBLE);
                // The time case does not touch type, leaving type and time to getTimePos.
                break;
            default:
                break;
        }
    }

    /**
     * 获取分页查询数据完成
     *
     * @param bean 数据类
     */
    @Override
    public void getHomeListSuccess(HomeBean bean) {

        // Refresh is turned back on here after stopRefresh turned it off.
        srHome.setEnableRefresh(true);
        stateMain();
        // A short page means the end: 7 items with pageSize 10 turns load-more off, while exactly
        // 10 keeps it on even if the next page comes back empty.
        if (bean.getList().size() < pageSize) {
            srHome.setEnableLoadMore(false);
        } else {
            srHome.setEnableLoadMore(true);
        }

        // Page one replaces the adapter data and ends the pull-down; later pages append and end
        // the load-more spinner.
        if (pageNo == 1) {
            mAdapter.setNewData(bean.getList());
            srHome.finishRefresh();
        } else {
            mAdapter.addData(bean.getList());
            srHome.finishLoadMore();
        }

    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The page index is advanced before the request, and the current type and time carry over.
        pageNo += 1;
        mPresenter.getHomeList(pageNo, pageSize, type, time);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // A pull-down keeps the current tab's type and time and only restarts from page one.
        pageNo = 1;
        mPresenter.getHomeList(pageNo, pageSize, type, time);
    }

    /**
     * 停止刷新并暂时禁用下拉刷新
     */
    @Override
    public void stopRefresh() {
        srHome.setEnableRefresh(false);
        // Passes a 2000 ms delay before the refresh header closes.
        srHome.finishRefresh(2000);
    }

    /**
     * 收到刷新事件后重新加载第一页
     *
     * @param event 刷新事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void fetch(FetchEvent event) {
        // Same steps as the private fetch(), so a bus-driven reload keeps the current type and
        // time.
        pageNo = 1;
        stateLoading();
        mPresenter.getHomeList(pageNo, pageSize, type, time);
    }

    /**
     * Shows the loading state and requests page one with the current filters.
     */
    private void fetch() {
        pageNo = 1;
        stateLoading();
        mPresenter.getHomeList(pageNo, pageSize, type, time);
    }
}
