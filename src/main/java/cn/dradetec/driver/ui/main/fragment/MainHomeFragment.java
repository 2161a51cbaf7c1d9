/*
 * Shows a paged, sortable list of delivery orders for the driver. The list can switch between
 * express and errand orders and among the waiting, received and finished tabs. Each filter or sort
 * control changes one of the string request keys held in fields, sets pageNo back to 1 and calls
 * fetchHomeList, which sends every current key to the presenter. The presenter answers through the
 * MainHomeContract.View callbacks, where getHomeListSuccess either replaces or appends the adapter
 * data depending on the page. Opening or grabbing an order first checks locally stored status
 * values and then either goes ahead or shows an authentication popup. EventBus events, refresh
 * gestures and returning detail fragments all reload page 1.
 */
package cn.dradetec.driver.ui.main.fragment;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dradetec.driver.R;
import cn.dradetec.driver.base.RootFragment;
import cn.dradetec.driver.contract.MainHomeContract;
import cn.dradetec.driver.model.bean.MainHomeBean;
import cn.dradetec.driver.model.bean.MainHomeListBean;
import cn.dradetec.driver.model.bean.WalletBean;
import cn.dradetec.driver.presenter.main.MainHomePresenter;
import cn.dradetec.driver.ui.commondialog.event.InsuranceEvent;
import cn.dradetec.driver.ui.home.event.FetchEvent;
import cn.dradetec.driver.ui.main.activity.MainActivity;
import cn.dradetec.driver.ui.main.adapter.MainHomeAdapter;
import cn.dradetec.driver.ui.main.dialog.InsufficientBalancePopup;
import cn.dradetec.driver.ui.main.dialog.InsurancePopup;
import cn.dradetec.driver.ui.main.dialog.LoadingDialog;
import cn.dradetec.driver.ui.main.dialog.OrderStolenPopup;
import cn.dradetec.driver.ui.main.dialog.SelectOrderStatusPopup;
import cn.dradetec.driver.ui.main.dialog.SelectPopup;
import cn.dradetec.driver.ui.main.dialog.SelectStatusPopup;
import cn.dradetec.driver.ui.main.dialog.ToCompleteauthenticatePopup;
import cn.dradetec.driver.ui.main.enumpackage.SortType;
import cn.dradetec.driver.ui.wallet.fragment.RechargeFragment;
import cn.dradetec.driver.util.LogUtil;
import cn.dradetec.driver.util.SystemUtil;
import cn.dradetec.driver.widget.RecycleViewDivider;

import com.blankj.utilcode.util.SPUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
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

import q.rorbin.badgeview.Badge;
import q.rorbin.badgeview.QBadgeView;

/**
 * Implements the refresh listener, so pull-down and pull-up gestures reach onRefresh and
 * onLoadMore, and the contract view that the injected presenter reports results to.
 */
public class MainHomeFragment extends RootFragment<MainHomePresenter> implements OnRefreshLoadMoreListener, MainHomeContract.View {
    @BindView(R.id.express_order)
    TextView expressOrderImg;
    @BindView(R.id.run_order)
    TextView runOrderImg;
    @BindView(R.id.main_sr)
    SmartRefreshLayout sr;
    @BindView(R.id.view_main)
    RecyclerView rv;
    @BindView(R.id.main_type_time)
    TextView tabTime;
    @BindView(R.id.main_type_distance)
    TextView tabDistance;
    @BindView(R.id.main_type_rest_time)
    TextView tabRestTime;
    @BindView(R.id.main_type_status)
    TextView tvStatus;
    @BindView(R.id.main_type_default)
    TextView tvDefault;
    @BindView(R.id.main_tv_wait_order)
    TextView orderWait;
    @BindView(R.id.main_tv_received_order)
    TextView orderReceived;
    @BindView(R.id.main_tv_finish_order)
    TextView orderFinish;
    @BindView(R.id.main_complete_status)
    TextView tvCompleteTimeStatus;
    /**
     * Badges are created lazily by showBadgeView and reused afterwards, so null means no count has
     * been shown on that tab yet.
     */
    private Badge waitBadge;
    private Badge receivedBadge;
    private Badge finishBadge;
    /**
     * Hex colours parsed with Color.parseColor: orange marks the selected tab or order type, black
     * the unselected ones.
     */
    private String orange = "#FD4C17";
    private String black = "#313131";
    /**
     * initPopup builds it without showing it, showLoading shows it, hideLoading dismisses it, and
     * onDestroy nulls it.
     */
    BasePopupView loadingPopupView;
    /**
     * Created once in initPopup. Every selection callback sets its own highlight and resets the
     * highlights of other popups before reloading.
     */
    private SelectPopup selectTime, selectDistance, selectRest, selectFinishTime;
    private SelectStatusPopup selectErrandStatus;
    private SelectOrderStatusPopup selectStatus;
    private MainHomeAdapter adapter;
    /**
     * Handed to the adapter when it is built. Later data goes through setNewData and setMoreData,
     * not through this field.
     */
    private List<MainHomeListBean> list = new ArrayList<>();
    /**
     * One-based page index. When a result arrives, 1 means it replaces the list and any higher
     * value means it is appended.
     */
    private int pageNo = 1;
    /**
     * Also the load-more threshold: a page with fewer rows than this turns load more off.
     */
    private final int pageSize = 10;
    /**
     * Re-read from SPUtils on every item tap or grab tap, so a value stored elsewhere takes effect
     * on the next tap.
     */
    private String deliverymanStatus, authStatus, errandStatus;
    private String receiptStatus = "0";//订单类型 0：待接单 1：已接单 2：已完成
    private String orderType = "0";//跑腿标识 0：速递 1：跑腿
    /**
     * selectType leaves at most one of orderTime, distance, remainTime, orderStatus and finishTime
     * non-zero, so only one sort key is sent at a time.
     */
    private String orderTime = "0";//0:默认 1：由早到晚 2：由晚到早
    private String distance = "0";//0:默认 1:由近到远 2:由远到近
    private String remainTime = "0";//0:默认 1:由少到多 2:由多到少
    private String orderStatus = "0";//0:默认
    private String finishTime = "0";


    /**
     * Takes no arguments; all state starts from the field initialisers.
     */
    public static MainHomeFragment newInstance() {
        return new MainHomeFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main_home;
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
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    /**
     * Registers with EventBus, builds the list and popups, then shows loading and requests page 1
     * with every key at its default. initPopup must run before showLoading because it assigns the
     * shadowless loading popup, so showLoading only calls show() on it instead of building a
     * second one.
     */
    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        EventBus.getDefault().register(this);
        initListView();
        initPopup();
        showLoading();
        mPresenter.getHomeList(String.valueOf(pageNo), String.valueOf(pageSize), receiptStatus, orderType, orderTime, distance,
                remainTime, orderStatus, finishTime);
    }

    /**
     * On the first call each badge is bound to its tab's text view with the same styling; later
     * calls only update the number. It uses getActivity as the context, so the first call needs
     * the fragment attached.
     */
    private void showBadgeView(int waitNumber, int receivedNumber, int finishNumber) {
        if (waitBadge == null) {
            waitBadge = new QBadgeView(getActivity()).bindTarget(orderWait).setBadgeNumber(waitNumber)
                    .setShowShadow(false)
                    .setBadgePadding(2, true)
                    .setBadgeTextSize(10, true)
                    .setGravityOffset(0, 0, true)
                    .setBadgeGravity(Gravity.END | Gravity.TOP);
        } else {
            waitBadge.setBadgeNumber(waitNumber);
        }
        if (receivedBadge == null) {
            receivedBadge = new QBadgeView(getActivity()).bindTarget(orderReceived).setBadgeNumber(receivedNumber)
                    .setShowShadow(false)
                    .setBadgePadding(2, true)
                    .setBadgeTextSize(10, true)
                    .setGravityOffset(0, 0, true)
                    .setBadgeGravity(Gravity.END | Gravity.TOP);
        } else {
            receivedBadge.setBadgeNumber(receivedNumber);
        }
        if (finishBadge == null) {
            finishBadge = new QBadgeView(getActivity()).bindTarget(orderFinish).setBadgeNumber(finishNumber)
                    .setShowShadow(false)
                    .setBadgePadding(2, true)
                    .setBadgeTextSize(10, true)
                    .setGravityOffset(0, 0, true)
                    .setBadgeGravity(Gravity.END | Gravity.TOP);
        } else {
            finishBadge.setBadgeNumber(finishNumber);
        }
    }

    /**
     * Starts the presenter's auth-status request. type is 0 from the authenticate action, or 1 or
     * 2 from the identity action.
     */
    private void toAuth(int type) {
        mPresenter.fetchAuthStatus(type);
    }

    /**
     * Builds a new popup on every call, with the title and button text chosen by the caller. The
     * authenticate action always calls toAuth(0). The identity action maps idType "1" to toAuth(1)
     * and "2" to toAuth(2); any other idType does nothing.
     */
    public void showAuthPopup(String authStatus, String status, String idType, String title, String buttonText) {
        ToCompleteauthenticatePopup popup = new ToCompleteauthenticatePopup(mActivity, title, buttonText);
        popup.setOnPopupClickListener(new ToCompleteauthenticatePopup.OnPopupClickListener() {
            @Override
            public void toAuthentication() {
                toAuth(0);
            }

            @Override
            public void toSelectIdentity() {
                if (idType.equals("1")) {
                    toAuth(1);
                } else if (idType.equals("2")) {
                    toAuth(2);
                }
            }
        });
        popup.showPopupWindow();

    }

    /**
     * Load more starts disabled and only getHomeListSuccess enables it, after a full page. The
     * divider is 15 dp high and uses color_F5.
     */
    private void initListView() {
        sr.setEnableLoadMore(false);
        sr.setRefreshHeader(new ClassicsHeader(mActivity));
        sr.setRefreshFooter(new ClassicsFooter(mActivity));
        sr.setOnRefreshLoadMoreListener(this);
        rv.setLayoutManager(new LinearLayoutManager(mActivity));
        rv.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.HORIZONTAL, SystemUtil.dp2px(15), ContextCompat.getColor(mContext, R.color.color_F5)));
        adapter = new MainHomeAdapter(mActivity, list);
        adapter.setItemClickListener(new MainHomeAdapter.OnItemClickListener() {
            // Category 0 checks the stored auth and deliveryman values, category 1 the auth and
            // errand values, and other categories do nothing. For non-null values the four tests
            // in each case are mutually exclusive, so exactly one runs: if both values are "2" the
            // detail fragment opens, otherwise a popup shows. Example: auth "2" with deliveryman
            // "1" fails the first test, matches the second, and shows the popup titled 已认证 with
            // the button 去选择.
            @Override
            public void onItemClick(String orderId, int orderCategory) {
                switch (orderCategory) {
                    case 0://速递
                        authStatus = SPUtils.getInstance().getString("auth_status");
                        deliverymanStatus = SPUtils.getInstance().getString("deliveryman_status");
                        if (authStatus.equals("2") && deliverymanStatus.equals("2")) {
                            // The request code sent here is 1000 for express details, but
                            // onFragmentResult refreshes whatever the code is.
                            startForResult(MainHomeDetailFragment.newInstance(orderId), 1000);
                        }
                        if (!"2".equals(deliverymanStatus) && "2".equals(authStatus)) {
                            showAuthPopup(authStatus, deliverymanStatus, "1", "已认证", "去选择");
                        }
                        if (!authStatus.equals("2") && deliverymanStatus.equals("2")) {
                            showAuthPopup(authStatus, deliverymanStatus, "1", "去认证", "已选择");
                        }
                        if (!authStatus.equals("2") && !deliverymanStatus.equals("2")) {
                            showAuthPopup(authStatus, deliverymanStatus, "1", "去认证", "去选择");
                        }
                        break;
                    // Same as the express case, but reads errand_status, passes idType "2" to the
                    // popup, and opens the errand detail fragment with request code 1003.
                    case 1://跑腿
                        authStatus = SPUtils.getInstance().getString("auth_status");
                        errandStatus = SPUtils.getInstance().getString("errand_status");
                        if (authStatus.equals("2") && errandStatus.equals("2")) {
                            startForResult(RunOrderDetailFragment.newInstance(orderId), 1003);
                        }
                        if (!"2".equals(errandStatus) && "2".equals(authStatus)) {
                            showAuthPopup(authStatus, errandStatus, "2", "已认证", "去选择");
                        }
                        if (!authStatus.equals("2") && errandStatus.equals("2")) {
                            showAuthPopup(authStatus, errandStatus, "2", "去认证", "已选择");
                        }
                        if (!authStatus.equals("2") && !errandStatus.equals("2")) {
                            showAuthPopup(authStatus, errandStatus, "2", "去认证", "去选择");
                        }
                        break;
                }
            }

            // Uses the same gating as onItemClick, but when both values are "2" it asks the
            // presenter to take the order instead of opening details. isFastClick drops rapid
            // repeat taps, so a burst of taps sends a single request.
            @Override
            public void onGrabBtn(String orderId, int orderCategory) {
                switch (orderCategory) {
                    case 0://速递
                        authStatus = SPUtils.getInstance().getString("auth_status");
                        deliverymanStatus = SPUtils.getInstance().getString("deliveryman_status");
                        if (authStatus.equals("2") && deliverymanStatus.equals("2")) {
                            if (!isFastClick()) {
                                mPresenter.fetchReceiveOrder(orderId);
                            }
                        }
                        if (!"2".equals(deliverymanStatus) && "2".equals(authStatus)) {
                            showAuthPopup(authStatus, deliverymanStatus, "1", "已认证", "去选择");
                        }
                        if (!authStatus.equals("2") && deliverymanStatus.equals("2")) {
                            showAuthPopup(authStatus, deliverymanStatus, "1", "去认证", "已选择");
                        }
                        if (!authStatus.equals("2") && !deliverymanStatus.equals("2")) {
                            showAuthPopup(authStatus, deliverymanStatus, "1", "去认证", "去选择");
                        }
                        break;
                    case 1://跑腿
                        authStatus = SPUtils.getInstance().getString("auth_status");
                        errandStatus = SPUtils.getInstance().getString("errand_status");
                        if (authStatus.equals("2") && errandStatus.equals("2")) {
                            if (!isFastClick()) {
                                // Errand orders are taken through a separate presenter call from
                                // express orders; the status checks around it are the same.
                                mPresenter.fetchErrandOrder(orderId);
                            }
                        }
                        if (!"2".equals(errandStatus) && "2".equals(authStatus)) {
                            showAuthPopup(authStatus, errandStatus, "2", "已认证", "去选择");
                        }
                        if (!authStatus.equals("2") && errandStatus.equals("2")) {
                            showAuthPopup(authStatus, errandStatus, "2", "去认证", "已选择");
                        }
                        if (!authStatus.equals("2") && !errandStatus.equals("2")) {
                            showAuthPopup(authStatus, errandStatus, "2", "去认证", "去选择");
                        }
                        break;
                }
            }
        });
        rv.setAdapter(adapter);
    }

    /**
     * Builds a loading popup only when the field is null. Otherwise it re-shows the existing one,
     * which after initPopup is the shadowless version.
     */
    private void showLoading() {
        if (loadingPopupView == null) {
            loadingPopupView = new XPopup.Builder(getContext())
                    .dismissOnTouchOutside(false)
                    .asCustom(new LoadingDialog(mActivity))
                    .show();
        } else {
            loadingPopupView.show();
        }
    }

    /**
     * Dismisses after a 500 ms delay, and only when the popup is currently showing.
     */
    @Override
    public void hideLoading() {
        if (loadingPopupView.isShow()) {
            loadingPopupView.delayDismiss(500);
        }
    }

    /**
     * All three strings are parsed before showBadgeView runs, so one bad or null value throws
     * NumberFormatException before any badge changes. The error is logged and every badge keeps
     * its previous number. Example: "3", "x", "1" leaves all three badges unchanged.
     */
    @Override
    public void getBadgeNumber(String waitNumber, String receivedNumber, String finishNumber) {
        try {
            showBadgeView(Integer.parseInt(waitNumber), Integer.parseInt(receivedNumber), Integer.parseInt(finishNumber));
        } catch (NumberFormatException e) {
            LogUtil.e("exception", e.getMessage(), e);
        }
    }

    /**
     * Assigns the loading popup without showing it, then creates the six sort popups. Each
     * callback runs in the same order: highlight its own choice, reset the highlights of other
     * popups to 0, call selectType, set its own key, set pageNo to 1, and fetch. selectType must
     * come before the key is set, because for some types it zeroes that same key.
     */
    private void initPopup() {
        loadingPopupView = new XPopup.Builder(getContext())
                .dismissOnTouchOutside(false)
                .hasShadowBg(false)
                .asCustom(new LoadingDialog(mActivity));
        selectTime = new SelectPopup(mActivity, "由早到晚", "由晚到早");
        selectTime.setOnPopupClickListener(new SelectPopup.OnPopupClickListener() {
            @Override
            public void onPopupSelectOne() {
                selectTime.changeColor(1);
                selectDistance.changeColor(0);
                selectRest.changeColor(0);
                selectStatus.changeColor(0);
                selectErrandStatus.changeColor(0);
                selectFinishTime.changeColor(0);
                // selectType(TIME) zeroes every other sort key, so after the next line orderTime
                // is the only non-zero sort key: "1" for option one, "2" for option two.
                selectType(SortType.TIME);
                orderTime = "1";
                pageNo = 1;
                fetchHomeList();
            }

            @Override
            public void onPopupSelectTwo() {
                selectTime.changeColor(2);
                selectDistance.changeColor(0);
                selectRest.changeColor(0);
                selectStatus.changeColor(0);
                selectErrandStatus.changeColor(0);
                selectFinishTime.changeColor(0);
                selectType(SortType.TIME);
                orderTime = "2";
                pageNo = 1;
                fetchHomeList();
            }
        });
        selectFinishTime = new SelectPopup(mActivity, "由早到晚", "由晚到早");
        selectFinishTime.setOnPopupClickListener(new SelectPopup.OnPopupClickListener() {
            @Override
            public void onPopupSelectOne() {
                selectTime.changeColor(0);
                selectDistance.changeColor(0);
                selectRest.changeColor(0);
                selectStatus.changeColor(0);
                selectErrandStatus.changeColor(0);
                selectFinishTime.changeColor(1);
                // FINISH_TIME shares selectType's DEFAULT branch, which also zeroes finishTime;
                // the value survives only because it is set after the call. Example: finishTime
                // "2", then option one gives "0" from selectType and then "1".
                selectType(SortType.FINISH_TIME);
                finishTime = "1";
                pageNo = 1;
                fetchHomeList();
            }

            @Override
            public void onPopupSelectTwo() {
                selectTime.changeColor(0);
                selectDistance.changeColor(0);
                selectRest.changeColor(0);
                selectStatus.changeColor(0);
                selectErrandStatus.changeColor(0);
                selectFinishTime.changeColor(2);
                selectType(SortType.FINISH_TIME);
                finishTime = "2";
                pageNo = 1;
                fetchHomeList();
            }
        });
        // onClick shows this popup with an x offset of -30; the other sort popups are shown
        // without an offset.
        selectDistance = new SelectPopup(mActivity, "由近到远", "由远到近");
        selectDistance.setOnPopupClickListener(new SelectPopup.OnPopupClickListener() {
            @Override
            public void onPopupSelectOne() {
                selectDistance.changeColor(1);
                selectRest.changeColor(0);
                selectStatus.changeColor(0);
                selectErrandStatus.changeColor(0);
                selectTime.changeColor(0);
                selectFinishTime.changeColor(0);
                selectType(SortType.DISTANCE);
                distance = "1";
                pageNo = 1;
                fetchHomeList();
            }

            @Override
            public void onPopupSelectTwo() {
                selectDistance.changeColor(2);
                selectRest.changeColor(0);
                selectStatus.changeColor(0);
                selectErrandStatus.changeColor(0);
                selectTime.changeColor(0);
                selectFinishTime.changeColor(0);
                selectType(SortType.DISTANCE);
                distance = "2";
                pageNo = 1;
                fetchHomeList();
            }
        });
        selectRest = new SelectPopup(mActivity, "由少到多", "由多到少");
        selectRest.setOnPopupClickListener(new SelectPopup.OnPopupClickListener() {
            @Override
            public void onPopupSelectOne() {
                selectRest.changeColor(1);
                selectDistance.changeColor(0);
                selectStatus.changeColor(0);
                selectErrandStatus.changeColor(0);
                selectTime.changeColor(0);
                selectFinishTime.changeColor(0);
                selectType(SortType.REST_TIME);
                remainTime = "1";
                pageNo = 1;
                fetchHomeList();
            }

            @Override
            public void onPopupSelectTwo() {
                selectRest.changeColor(2);
                selectDistance.changeColor(0);
                selectStatus.changeColor(0);
                selectErrandStatus.changeColor(0);
                selectTime.changeColor(0);
                selectFinishTime.changeColor(0);
                selectType(SortType.REST_TIME);
                remainTime = "2";
                pageNo = 1;
                fetchHomeList();
            }
        });

        // Errand orders use this two-option popup, express orders the three-option selectStatus
        // below. Both write orderStatus, and onClick decides which to open from orderType.
        selectErrandStatus = new SelectStatusPopup(mActivity);
        selectErrandStatus.setOnPopupClickListener(new SelectStatusPopup.OnPopupClickListener() {
            @Override
            public void onPopupSelectOne() {
                selectErrandStatus.changeColor(1);
                selectRest.changeColor(0);
                selectDistance.changeColor(0);
                selectTime.changeColor(0);
                selectFinishTime.changeColor(0);
                selectType(SortType.STATUS);
                orderStatus = "1";
                pageNo = 1;
                fetchHomeList();
            }

            @Override
            public void onPopupSelectTwo() {
                selectErrandStatus.changeColor(2);
                selectRest.changeColor(0);
                selectDistance.changeColor(0);
                selectTime.changeColor(0);
                selectFinishTime.changeColor(0);
                selectType(SortType.STATUS);
                orderStatus = "2";
                pageNo = 1;
                fetchHomeList();
            }
        });

        // Its callbacks do not touch selectErrandStatus, and the errand popup's callbacks do not
        // touch this one, because only one of them is reachable for a given orderType.
        selectStatus = new SelectOrderStatusPopup(mActivity);
        selectStatus.setOnPopupClickListener(new SelectOrderStatusPopup.OnPopupClickListener() {
            @Override
            public void onPopupSelectOne() {
                selectStatus.changeColor(1);
                selectRest.changeColor(0);
                selectDistance.changeColor(0);
                selectTime.changeColor(0);
                selectFinishTime.changeColor(0);
                selectType(SortType.STATUS);
                orderStatus = "1";
                pageNo = 1;
                fetchHomeList();
            }

            @Override
            public void onPopupSelectTwo() {
                selectStatus.changeColor(2);
                selectRest.changeColor(0);
                selectDistance.changeColor(0);
                selectTime.changeColor(0);
                selectFinishTime.changeColor(0);
                selectType(SortType.STATUS);
                orderStatus = "2";
                pageNo = 1;
                fetchHomeList();
            }

            @Override
            public void onPopupSelectThree() {
                selectStatus.changeColor(3);
                selectRest.changeColor(0);
                selectDistance.changeColor(0);
                selectTime.changeColor(0);
                selectFinishTime.changeColor(0);
                selectType(SortType.STATUS);
                orderStatus = "3";
                pageNo = 1;
                fetchHomeList();
            }
        });
    }

    /**
     * setBounds is needed because setCompoundDrawables, unlike its WithIntrinsicBounds variant,
     * draws nothing for a drawable without bounds. The icon goes above the text and the other
     * three drawable slots are cleared.
     */
    public void changeTvImage(TextView tv, int id, String color) {
        Drawable img = ContextCompat.getDrawable(mActivity, id);
        img.setBounds(0, 0, img.getMinimumWidth(), img.getMinimumHeight());
        tv.setCompoundDrawables(null, img, null, null);
        tv.setTextColor(Color.parseColor(color));
    }

    /**
     * Each branch that changes a key sets pageNo to 1 before fetching, so a new filter always
     * starts from the first page. The sort tabs only open popups and un-highlight the default tab;
     * the reload waits until a popup option is chosen.
     */
    @OnClick({R.id.express_order, R.id.run_order, R.id.main_type_time, R.id.main_type_distance,
            R.id.main_type_rest_time, R.id.main_type_status, R.id.main_type_default,
            R.id.main_tv_wait_order, R.id.main_tv_received_order, R.id.main_tv_finish_order,
            R.id.main_menu, R.id.main_bottom, R.id.main_complete_status})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.main_bottom:
                // Scrolls to the top and reloads page 1; all filters stay as they are.
                rv.smoothScrollToPosition(0);
                pageNo = 1;
                fetchHomeList();
                break;
            case R.id.main_menu:
                ((MainActivity) mActivity).onOpenDrawer();
                break;
            case R.id.express_order:
                changeTvImage(expressOrderImg, R.mipmap.express_selected, orange);
                changeTvImage(runOrderImg, R.mipmap.run_unselected, black);
                // Switching between express and errand keeps every sort key and the current
                // receipt tab.
                orderType = "0";
                pageNo = 1;
                fetchHomeList();
                break;
            case R.id.run_order:
                changeTvImage(expressOrderImg, R.mipmap.express_unselected, black);
                changeTvImage(runOrderImg, R.mipmap.run_selected, orange);
                orderType = "1";
                pageNo = 1;
                fetchHomeList();
                break;
            case R.id.main_type_time:
                setDefaultColor(false);
                selectTime.showPopupWindow(R.id.main_type_time);
                break;
            case R.id.main_type_distance:
                setDefaultColor(false);
                selectDistance.setOffsetX(-30);
                selectDistance.showPopupWindow(R.id.main_type_distance);
                break;
            case R.id.main_type_rest_time:
                setDefaultColor(false);
                selectRest.showPopupWindow(R.id.main_type_rest_time);
                break;
            case R.id.main_type_status:
                setDefaultColor(false);
                // orderType "0" (express) opens the three-option status popup; any other value
                // opens the two-option errand popup.
                if ("0".equals(orderType)) {
                    selectStatus.showPopupWindow(R.id.main_type_status);
                } else {
                    selectErrandStatus.showPopupWindow(R.id.main_type_status);
                }
                break;
            case R.id.main_type_default:
                // Highlights the default tab and zeroes all five sort keys through selectType
                // before reloading page 1.
                setDefaultColor(true);
                pageNo = 1;
                selectType(SortType.DEFAULT);
                fetchHomeList();
                break;
            case R.id.main_tv_wait_order:
                orderWait.setTextColor(Color.parseColor(orange));
                orderReceived.setTextColor(Color.parseColor(black));
                orderFinish.setTextColor(Color.parseColor(black));
                tvDefault.setVisibility(View.VISIBLE);
                tabTime.setVisibility(View.VISIBLE);
                tabDistance.setVisibility(View.VISIBLE);
                tabRestTime.setVisibility(View.VISIBLE);
                // The waiting tab hides the status and completion-time sorts and resets
                // orderStatus along with them; the other sort keys carry over.
                tvStatus.setVisibility(View.GONE);
                tvCompleteTimeStatus.setVisibility(View.GONE);
                receiptStatus = "0";
                pageNo = 1;
                orderStatus = "0";
                fetchHomeList();
                break;
            case R.id.main_tv_received_order:
                orderWait.setTextColor(Color.parseColor(black));
                orderReceived.setTextColor(Color.parseColor(orange));
                orderFinish.setTextColor(Color.parseColor(black));
                tvDefault.setVisibility(View.VISIBLE);
                tabTime.setVisibility(View.VISIBLE);
                tabDistance.setVisibility(View.VISIBLE);
                tabRestTime.setVisibility(View.VISIBLE);
                // The received tab is the only tab that shows the status sort; orderStatus keeps
                // whatever value it already had.
                tvStatus.setVisibility(View.VISIBLE);
                tvCompleteTimeStatus.setVisibility(View.GONE);
                receiptStatus = "1";
                pageNo = 1;
                fetchHomeList();
                break;
            case R.id.main_tv_finish_order:
                orderWait.setTextColor(Color.parseColor(black));
                orderReceived.setTextColor(Color.parseColor(black));
                orderFinish.setTextColor(Color.parseColor(orange));
                tvDefault.setVisibility(View.VISIBLE);
                tabTime.setVisibility(View.VISIBLE);
                // The finished tab replaces the distance and remaining-time sorts with the
                // completion-time sort.
                tabDistance.setVisibility(View.GONE);
                tabRestTime.setVisibility(View.GONE);
                tvStatus.setVisibility(View.GONE);
                tvCompleteTimeStatus.setVisibility(View.VISIBLE);
                receiptStatus = "2";
                pageNo = 1;
                fetchHomeList();
                break;
            case R.id.main_complete_status:
                setDefaultColor(false);
                selectFinishTime.showPopupWindow(R.id.main_complete_status);
                break;
            default:
                break;
        }
    }

    /**
     * Delivered on the main thread. It reloads page 1 only while this fragment is the top
     * fragment, so an event that arrives while another fragment is on top causes no reload. The
     * top fragment is logged first.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void fetch(FetchEvent event) {
        LogUtil.d("FetchEvent", getTopFragment().toString());
        if (getTopFragment() instanceof MainHomeFragment) {
            pageNo = 1;
            fetchHomeList();
        }
    }

    /**
     * Shows the insurance popup for every event, without the empty-text check that
     * fetchInsuranceSuccess makes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showInsurance(InsuranceEvent event) {
        new InsurancePopup(mActivity, event.getInsuranceNumber()).showPopupWindow();
    }

    /**
     * Unregisters from EventBus to balance the register call in initEventAndData, and shuts down
     * the adapter.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        selectRest = null;
        selectDistance = null;
        selectStatus = null;
        selectTime = null;
        loadingPopupView = null;
        adapter.shutdown();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Advances pageNo before fetching so that getHomeListSuccess appends. Example: after page 1, a
     * pull-up requests page 2, and its rows go through setMoreData.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        pageNo = pageNo + 1;
        fetchHomeList();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        pageNo = 1;
        fetchHomeList();
    }

    /**
     * Re-enables refresh and load more, since stopRefresh may have turned both off. Load more
     * stays on only after a full page: 10 rows keeps it on, while 7 rows turns it off as the last
     * page. Page 1 replaces the adapter data and later pages append; both paths finish any running
     * refresh or load-more animation.
     */
    @Override
    public void getHomeListSuccess(MainHomeBean mainHomeBean) {
        sr.setEnableRefresh(true);
        sr.setEnableLoadMore(true);
        stateMain();
        if (mainHomeBean.getList().size() < pageSize) {
            sr.setEnableLoadMore(false);
        } else {
            sr.setEnableLoadMore(true);
        }
        if (pageNo == 1) {
            adapter.setNewData(mainHomeBean.getList());
            sr.finishRefresh();
            sr.finishLoadMore();
        } else {
            adapter.setMoreData(mainHomeBean.getList());
            sr.finishRefresh();
            sr.finishLoadMore();
        }
    }

    /**
     * Opens the detail page for the order just taken, using request code 1000 for express and 1003
     * for errand, as the item click does. Other categories do nothing.
     */
    @Override
    public void fetchReceiveOrderSuccess(String orderId, int orderCategory) {
        switch (orderCategory) {
            case 0://速递
                startForResult(MainHomeDetailFragment.newInstance(orderId), 1000);
                break;
            case 1://跑腿
                startForResult(RunOrderDetailFragment.newInstance(orderId), 1003);
                break;
            default:
                break;
        }
    }

    @Override
    public void fetchAuthStatusSuccess(WalletBean bean, int category) {

    }

    /**
     * TextUtils.isEmpty is true for both null and "", so neither shows a popup.
     */
    @Override
    public void fetchInsuranceSuccess(String insurance) {
        if (!TextUtils.isEmpty(insurance)) {
            new InsurancePopup(mActivity, insurance).showPopupWindow();
        }
    }

    /**
     * Only the two listed codes produce a popup; any other code is ignored. The balance popup's
     * action opens RechargeFragment with start rather than startForResult.
     */
    @Override
    public void showOrderStatusException(int status) {
        switch (status) {
            case 48003://余额不足
                InsufficientBalancePopup popup = new InsufficientBalancePopup(mActivity);
                popup.setOnPopupClickListener(new InsufficientBalancePopup.OnPopupClickListener() {
                    @Override
                    public void onStartRecharge() {
                        start(RechargeFragment.newInstance());
                    }
                });
                popup.showPopupWindow();
                break;
            case 43002://订单已被抢走
                OrderStolenPopup orderStolenPopup = new OrderStolenPopup(mActivity);
                orderStolenPopup.showPopupWindow();
                break;
            default:
                break;
        }
    }

    /**
     * Disables both gestures and ends the refresh animation after a 2000 ms delay. The next
     * getHomeListSuccess turns both gestures back on.
     */
    @Override
    public void stopRefresh() {
        sr.setEnableRefresh(false);
        sr.setEnableLoadMore(false);
        sr.finishRefresh(2000);
    }

    /**
     * Skips the loading popup while the pull-to-refresh header is in the Refreshing state, so a
     * pull gesture does not also show the dialog. Every reload sends all current keys, so the
     * request reflects the combined tab, order type and sort state.
     */
    private void fetchHomeList() {
        if (sr.getState() != RefreshState.Refreshing) {
            showLoading();
        }
        mPresenter.getHomeList(String.valueOf(pageNo), String.valueOf(pageSize), receiptStatus, orderType, orderTime, distance,
                remainTime, orderStatus, finishTime);
    }

    /**
     * Zeroes every sort key except the one that belongs to the chosen type. DEFAULT and
     * FINISH_TIME zero all five, so a FINISH_TIME caller must set finishTime afterwards. Example:
     * with distance "2", choosing TIME sets distance to "0" and leaves orderTime for the caller to
     * set.
     */
    private void selectType(SortType type) {
        switch (type) {
            case DEFAULT:
            case FINISH_TIME:
                orderTime = "0";
                distance = "0";
                remainTime = "0";
                orderStatus = "0";
                finishTime = "0";
                break;
            case TIME:
                distance = "0";
                remainTime = "0";
                orderStatus = "0";
                finishTime = "0";
                break;
            case DISTANCE:
                orderTime = "0";
                remainTime = "0";
                orderStatus = "0";
                finishTime = "0";
                break;
            case REST_TIME:
                orderTime = "0";
                distance = "0";
                orderStatus = "0";
                finishTime = "0";
                break;
            case STATUS:
                orderTime = "0";
                distance = "0";
                remainTime = "0";
                finishTime = "0";
                break;
            default:
                break;
        }
    }

    /**
     * Any result from a started fragment, whatever its request or result code, starts the header's
     * auto refresh, and the list is loaded again.
     */
    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        sr.autoRefresh();
    }

    /**
     * true paints the default tab's text orange and false paints it black; nothing else about the
     * tab changes.
     */
    private void setDefaultColor(boolean isChecked) {
        if (isChecked) {
            tvDefault.setTextColor(Color.parseColor(orange));
        } else {
            tvDefault.setTextColor(Color.parseColor(black));
        }
    }

    /**
     * Reloads page 1 with the current filters and always shows the loading popup. Unlike
     * fetchHomeList, it does not check the refresh state first.
     */
    public void refreshUi() {
        pageNo = 1;
        showLoading();
        mPresenter.getHomeList(String.valueOf(pageNo), String.valueOf(pageSize), receiptStatus, orderType, orderTime, distance,
                remainTime, orderStatus, finishTime);
    }
}
