/*
 * Hosts MainJtzFragment inside a side drawer and ties the drawer menu, the work-status toggle and
 * the environment switch to LocationPresenter. initEventAndData registers with EventBus, starts
 * LocationService, resumes push, connects IM and fills the drawer from SharedPreferences. Order
 * offers from a launch or new intent, a JPushEvent or an IMEvent all pass through showOrderDialog.
 * Presenter callbacks write results back to SPUtils and the views, and the first successful
 * location upload triggers the home list load. onDestroy undoes the EventBus registration and the
 * service start.
 */
package cn.dradetec.driver.ui.main.activity;

import android.content.Intent;
import android.support.constraint.ConstraintLayout;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dradetec.driver.R;
import cn.dradetec.driver.app.App;
import cn.dradetec.driver.app.sdk.im.IMEvent;
import cn.dradetec.driver.app.sdk.im.IMManager;
import cn.dradetec.driver.app.sdk.im.JPushEvent;
import cn.dradetec.driver.app.sdk.im.ResultCallback;
import cn.dradetec.driver.base.BaseActivity;
import cn.dradetec.driver.component.ImageLoader;
import cn.dradetec.driver.contract.LocationContract;
import cn.dradetec.driver.model.bean.ConfigInfoBean;
import cn.dradetec.driver.model.bean.DriverOrderGrabbingBean;
import cn.dradetec.driver.model.bean.WalletBean;
import cn.dradetec.driver.model.bean.XBean;
import cn.dradetec.driver.presenter.main.LocationPresenter;
import cn.dradetec.driver.push.PushUtils;
import cn.dradetec.driver.service.LocationService;
import cn.dradetec.driver.ui.commondialog.activity.CommonDialog;
import cn.dradetec.driver.ui.commondialog.activity.SendOrderDialog;
import cn.dradetec.driver.ui.commondialog.event.OrderDetailEvent;
import cn.dradetec.driver.ui.main.event.EventLocation;
import cn.dradetec.driver.ui.main.event.HeadIconEvent;
import cn.dradetec.driver.ui.main.fragment.MainHomeDetailFragment;
import cn.dradetec.driver.ui.main.fragment.MainJtzFragment;
import cn.dradetec.driver.ui.mine.fragment.AuthenticationIdentityFragment;
import cn.dradetec.driver.ui.mine.fragment.HistoryFragment;
import cn.dradetec.driver.ui.mine.fragment.PersFragment;
import cn.dradetec.driver.ui.mine.fragment.RejectedFragment;
import cn.dradetec.driver.ui.mine.fragment.RetuFragment;
import cn.dradetec.driver.ui.mine.fragment.ReviewFragment;
import cn.dradetec.driver.ui.mine.fragment.SettingFragment;
import cn.dradetec.driver.ui.mine.fragment.VerifiedFragment;
import cn.dradetec.driver.ui.mine.fragment.WarrantyFragment;
import cn.dradetec.driver.ui.wallet.fragment.JtzWalletFragment;
import cn.dradetec.driver.ui.web.WebActivity;
import cn.dradetec.driver.util.EnvUtil;
import cn.dradetec.driver.util.RxUtil;
import cn.dradetec.driver.util.TokenUtil;
import cn.dradetec.driver.util.Utils;
import cn.jpush.android.api.JPushInterface;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lxj.xpopup.XPopup;

import me.yokeyword.fragmentation.ISupportFragment;
import me.yokeyword.fragmentation.SupportFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页：侧滑菜单 + MainJtzFragment
 */
public class MainActivity extends BaseActivity<LocationPresenter> implements LocationContract.View {
    @BindView(R.id.drawer_layout)
    DrawerLayout mDrawer;
    @BindView(R.id.main_cl_left)
    ConstraintLayout cl;
    @BindView(R.id.main_phone)
    TextView mainPhone;
    @BindView(R.id.main_wei)
    TextView mainAuthStatus;
    @BindView(R.id.main_img)
    ImageView headIcon;
    @BindView(R.id.tv_work)
    TextView tvWorkStatus;
    @BindView(R.id.tv_work_two)
    TextView tvWorkStatusTwo;
    @BindView(R.id.iv_one)
    ImageView ivOne;
    @BindView(R.id.iv_two)
    ImageView ivTwo;
    @BindView(R.id.main_environment)
    TextView environment;

    /**
     * Mirrors the "isWork" preference and changes only in sendCommuteSuccess. It decides which
     * work label a tap may act on.
     */
    private boolean isWork;
    /**
     * Kept so onNewIntent and sendLocationSuccess reach the same fragment that was loaded as root.
     */
    private MainJtzFragment home;
    /** 是否已上报过定位 */
    private boolean located;

    @Override
    protected int getLayout() {
        return R.layout.activity_main;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected boolean isStatusBarDarkFont() {
        return true;
    }

    @Override
    protected void initEventAndData() {
        // Registers first so the Subscribe handlers below receive events from here on; onDestroy
        // unregisters.
        EventBus.getDefault().register(this);
        home = MainJtzFragment.newInstance();
        loadRootFragment(R.id.fl_container, home);
        // Request code 100 is passed through to the permission result.
        Utils.requestLocationPermissions(this, 100);
        // Paired with stopService in onDestroy, so the service runs as long as this activity.
        startService(new Intent(this, LocationService.class));
        // 退出登录时停止的推送在登录后恢复
        JPushInterface.resumePush(getApplicationContext());
        connectIM();

        mainPhone.setText(TokenUtil.getMobile());
        // An absent value reads as an empty string, which setAuthStatus shows as not
        // authenticated.
        setAuthStatus(SPUtils.getInstance().getString("auth_status"));
        setHeadIcon();
        // An absent preference reads false, so a new login starts in the off-work state until a
        // commute request succeeds.
        isWork = SPUtils.getInstance().getBoolean("isWork");
        setWorkStatus();
        // Shows the production label only when the current base URL equals RELEASE_HOST.
        environment.setText(EnvUtil.RELEASE_HOST.equals(EnvUtil.getBaseUrl()) ? "正式环境" : "测试环境");
        // Status 0 only refreshes the cached auth status; status 1, sent from the identity menu,
        // also navigates.
        mPresenter.fetchConfigInfo(0);
        // Covers a launch from a push notification; later intents to the running activity arrive
        // through onNewIntent.
        showPushedOrder(getIntent());
    }

    /**
     * singleTask：推送通知或换绑手机号后回到已打开的首页
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls see this intent instead of the original launch
        // intent.
        setIntent(intent);
        if (intent.hasExtra("status")) {
            mainPhone.setText(TokenUtil.getMobile());
            // Starting home with SINGLETASK pops every fragment above it, which returns to the
            // order list.
            home.start(home, ISupportFragment.SINGLETASK);
        }
        showPushedOrder(intent);
    }

    private void showPushedOrder(Intent intent) {
        // Only intents with the jpush extra open a dialog; missing ids default to 0.
        if (intent.getBooleanExtra("jpush", false)) {
            // Both ids are stored on App before the dialog is shown.
            App.getInstance().setEventId(intent.getIntExtra("eventId", 0));
            App.getInstance().setOrderId(intent.getIntExtra("orderId", 0));
            showOrderDialog(intent.getIntExtra("eventId", 0), intent.getStringExtra("extra"));
        }
    }

    private void connectIM() {
        String token = SPUtils.getInstance().getString("rongim_token");
        // With no stored token no connect is attempted, and the callbacks below take no action on
        // any outcome.
        if (TextUtils.isEmpty(token)) {
            return;
        }
        IMManager.getInstance().connect(token, new ResultCallback<String>() {
            @Override
            public void onSuccess(String s) {
            }

            @Override
            public void onFail(int errorCode) {
            }

            @Override
            public void onTokenIncorrect() {
            }
        });
    }

    public void onOpenDrawer() {
        mDrawer.openDrawer(GravityCompat.START);
    }

    private void startFragment(ISupportFragment fragment) {
        // Closes the drawer before pushing onto the top fragment's stack. The cast throws
        // ClassCastException if the top fragment is not a SupportFragment.
        mDrawer.closeDrawers();
        ((SupportFragment) getTopFragment()).start(fragment);
    }

    private void setAuthStatus(String authStatus) {
        // Only the string "2" shows as authenticated; "1", "3", empty and null all show the other
        // label.
        mainAuthStatus.setText("2".equals(authStatus) ? "已认证" : "未认证");
    }

    private void setHeadIcon() {
        ImageLoader.loadCircle(this, SPUtils.getInstance().getString("head_icon"), headIcon);
    }

    private void setWorkStatus() {
        // Exactly one label is selected and one icon visible; e.g. isWork true selects tv_work and
        // shows ivOne. INVISIBLE keeps the hidden icon's layout space.
        tvWorkStatus.setSelected(isWork);
        tvWorkStatusTwo.setSelected(!isWork);
        ivOne.setVisibility(isWork ? View.VISIBLE : View.INVISIBLE);
        ivTwo.setVisibility(isWork ? View.INVISIBLE : View.VISIBLE);
    }

    /**
     * 40001 新订单，60005 派单
     */
    private void showOrderDialog(int eventId, String extra) {
        // Any other eventId is ignored and no dialog opens.
        if (eventId == 40001) {
            CommonDialog.start(this, extra);
        } else if (eventId == 60005) {
            SendOrderDialog.start(this, extra);
        }
    }

    @OnClick({R.id.tv_work, R.id.tv_work_two, R.id.main_environment, R.id.main_mine_center, R.id.main_my_wallet,
            R.id.main_warranty, R.id.main_platform, R.id.main_history_order, R.id.main_setting, R.id.main_identity,
            R.id.main_driver_auth, R.id.logout})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_work:
                // A commute request is sent only by tapping the unselected state; tapping the
                // current state does nothing.
                if (!isWork) {
                    mPresenter.sendCommute();
                }
                break;
            case R.id.tv_work_two:
                if (isWork) {
                    mPresenter.sendCommute();
                }
                break;
            case R.id.main_environment:
                // Stores the opposite host under base_host and flips the label at once; e.g. when
                // on release it stores DEBUG_HOST and shows the test label.
                boolean release = EnvUtil.RELEASE_HOST.equals(EnvUtil.getBaseUrl());
                SPUtils.getInstance().put("base_host", release ? EnvUtil.DEBUG_HOST : EnvUtil.RELEASE_HOST);
                environment.setText(release ? "测试环境" : "正式环境");
                ToastUtils.showShort("已切换环境，重启应用后生效");
                break;
            case R.id.main_mine_center:
                startFragment(PersFragment.newInstance());
                break;
            case R.id.main_my_wallet:
                startFragment(JtzWalletFragment.newInstance());
                break;
            case R.id.main_warranty:
                startFragment(WarrantyFragment.newInstance());
                break;
            case R.id.main_platform:
                startFragment(RetuFragment.newInstance());
                break;
            case R.id.main_history_order:
                startFragment(HistoryFragment.newInstance());
                break;
            case R.id.main_setting:
                startFragment(SettingFragment.newInstance());
                break;
            case R.id.main_identity:
                // Status 1 makes fetchConfigInfoSuccess open a screen chosen by the auth status.
                mPresenter.fetchConfigInfo(1);
                break;
            case R.id.main_driver_auth:
                mPresenter.getDriverAuthUrl_();
                break;
            case R.id.logout:
                // The body runs only after the user confirms.
                new XPopup.Builder(this).asConfirm("提示", "确定要退出登录吗？", () -> {
                    // Push and IM shut down before the server logout. loginToNewToken runs on both
                    // the success and the error path, so local logout does not depend on the
                    // network call succeeding.
                    PushUtils.deleteJPush(getApplicationContext());
                    IMManager.getInstance().logout();
                    // 与设置页的退出登录一样：服务器先注销当前凭证
                    App.getAppComponent().getDataManager().fetchLogout().compose(RxUtil.rxSchedulerHelper())
                            .subscribe(response -> TokenUtil.loginToNewToken(), e -> TokenUtil.loginToNewToken());
                }).show();
                break;
            default:
                break;
        }
    }

    /**
     * MAIN thread mode lets push events, like the IM events below, open dialogs directly whatever
     * thread posted them.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onJPushEvent(JPushEvent event) {
        showOrderDialog(event.getEventId(), event.getExtra());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onIMEvent(IMEvent event) {
        showOrderDialog(event.getEventId(), event.getExtra());
    }

    /**
     * 派单弹窗：0 快递订单详情（1、2、3 由 MainJtzFragment 处理）
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderDetailEvent(OrderDetailEvent event) {
        if (event.getType() == 0) {
            startFragment(MainHomeDetailFragment.newInstance(event.getOrderId()));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLocationEvent(EventLocation event) {
        // Sends the coordinates of the posted location as decimal strings.
        mPresenter.sendLocation(String.valueOf(event.getLocation().getLatitude()),
                String.valueOf(event.getLocation().getLongitude()));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHeadIconEvent(HeadIconEvent event) {
        setHeadIcon();
    }

    @Override
    protected void onDestroy() {
        // Undoes the registration and service start made in initEventAndData.
        EventBus.getDefault().unregister(this);
        stopService(new Intent(this, LocationService.class));
        super.onDestroy();
    }

    @Override
    public void orderGrabbing_done(DriverOrderGrabbingBean o) {
    }

    @Override
    public void requestGetDriverBalanceSuccess(WalletBean bean, int status) {
    }

    @Override
    public void fetchConfigInfoSuccess(ConfigInfoBean bean, int status) {
        // Cached first so the next launch shows the latest status without waiting for the network.
        SPUtils.getInstance().put("auth_status", bean.getAuth_status());
        setAuthStatus(bean.getAuth_status());
        // e.g. auth_status "1" with status 1 opens ReviewFragment; null or any other unmatched
        // value falls through to VerifiedFragment.
        if (status == 1) {
            if ("2".equals(bean.getAuth_status())) {
                startFragment(AuthenticationIdentityFragment.newInstance("2"));
            } else if ("1".equals(bean.getAuth_status())) {
                startFragment(ReviewFragment.newInstance());
            } else if ("3".equals(bean.getAuth_status())) {
                startFragment(RejectedFragment.newInstance());
            } else {
                startFragment(VerifiedFragment.newInstance());
            }
        }
    }

    @Override
    public void getDriverAuthUrl_done(XBean o) {
        // Opens the returned URL in WebActivity under a fixed title.
        Intent intent = new Intent(this, WebActivity.class);
        intent.putExtra("title", "司机认证");
        intent.putExtra("url", o.getUrl());
        startActivity(intent);
    }

    @Override
    public void sendLocationSuccess() {
        // 首次定位后加载订单列表
        if (!located) {
            // located belongs to this activity instance, so the list loads once after the first
            // upload and not on every location event.
            located = true;
            home.fetchHomeList();
        }
    }

    @Override
    public void sendCommuteSuccess(String commuteStatus) {
        // The callback carries only a message string, so the state is toggled locally. It is
        // persisted so initEventAndData restores it on the next launch.
        isWork = !isWork;
        SPUtils.getInstance().put("isWork", isWork);
        setWorkStatus();
        ToastUtils.showShort(commuteStatus);
    }
}
