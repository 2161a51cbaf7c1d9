/*
 * Shows a driving order that is waiting for the driver to start, with its price, route, distances
 * and an auto-cancel countdown. initEventAndData reads the order id from the arguments, asks the
 * presenter to poll the order and connects the slide-right gesture to a start request. The
 * presenter answers through the *_done callbacks. A cancel leaves through the activity's back
 * action, a start replaces this screen with DrivingDetailsFragment, and a poll result either fills
 * the views and starts the countdown or moves straight to the details screen. The countdown timer
 * is shared state: it is cancelled before it is replaced and again on destroy.
 */
package cn.dradetec.driver.ui.main.fragment.driving;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dradetec.driver.R;
import cn.dradetec.driver.app.App;
import cn.dradetec.driver.base.BaseFragment;
import cn.dradetec.driver.contract.DrivingBeginIndexContract;
import cn.dradetec.driver.model.bean.DriverOrderDetailPollingBean;
import cn.dradetec.driver.model.http.response.BaseResponse;
import cn.dradetec.driver.presenter.driving.DrivingBeginIndexPresenter;
import cn.dradetec.driver.util.Utils;
import cn.dradetec.driver.widget.SlipRightLinearLayout;

import java.lang.reflect.Field;

public class DrivingBeginIndexFragment extends BaseFragment<DrivingBeginIndexPresenter>
        implements DrivingBeginIndexContract.View {


    @BindView(R.id.tv_cancel_driving)
    TextView tv_cancel_driving;
    @BindView(R.id.tv_driving_price)
    TextView tv_driving_price;
    @BindView(R.id.tv_count_down)
    TextView tv_count_down;
    @BindView(R.id.tv_driving_distance_info)
    TextView tv_driving_distance_info;
    @BindView(R.id.tv_begin_title)
    TextView tv_begin_title;
    @BindView(R.id.tv_end_title)
    TextView tv_end_title;
    @BindView(R.id.tv_distance_km)
    TextView tv_distance_km;
    @BindView(R.id.ll_slip_to_driving)
    SlipRightLinearLayout ll_slip_to_driving;
    /**
     * Set from the arguments in initEventAndData; every presenter call and the details screen use
     * it.
     */
    private  String orderID;
    /**
     * At most one live timer; a new one replaces it on each poll result with status 105.
     */
    private CountDownTimer countDownTimer;
    /**
     * The id travels in the arguments Bundle rather than a field, so it survives the system
     * recreating the fragment.
     */
    public static DrivingBeginIndexFragment newInstance(String orderID) {
        Bundle args = new Bundle();
        DrivingBeginIndexFragment fragment = new DrivingBeginIndexFragment();
        args.putString("orderID", orderID);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_driving_begin;
    }

    @Override
    protected boolean isStatusBarDarkFont() {
        return false;
    }

    @Override
    protected String getStatusBarColor() {
        return "#B01323";
    }

    @Override
    protected boolean isBelowStatusBar() {
        return false;
    }

    @Override
    protected void initEventAndData() {
        // getArguments returns null unless the fragment was built through newInstance, so creating
        // it any other way fails here.
        orderID = getArguments().getString("orderID");
        mPresenter.pollingOrder_(orderID);
        // Longitude and latitude are read when the slide completes, not when the listener is set.
        ll_slip_to_driving.setSlipRightListener(() -> mPresenter.gotoStartoint_(orderID, App.getInstance().getLng(), App.getInstance().getLat()));
    }

    @OnClick({R.id.tv_cancel_driving})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel_driving:
                mPresenter.cancelOrder_(orderID);
                break;
        }
    }


    @Override
    public void onDetach() {
        super.onDetach();
        // Drop the child fragment manager so a later re-attach does not reuse a stale one
        try {
            Field childFragmentManager = Fragment.class.getDeclaredField("mChildFragmentManager");
            childFragmentManager.setAccessible(true);
            childFragmentManager.set(this, null);
        } catch (NoSuchFieldException
                | IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    public void cancelOrder_done(BaseResponse baseResponse) {
        // The response is not inspected; reaching this callback is enough to leave the screen.
        mActivity.onBackPressed();
    }

    @Override
    public void gotoStartoint_done(BaseResponse baseResponse) {
        // Passes true, the same value the poll path uses for every status other than 105 that is
        // not above 200.
        startWithPop(DrivingDetailsFragment.newInstance(orderID, true));
    }


    @Override
    public void pollingOrder_done(DriverOrderDetailPollingBean bean) {
        // The status selects one of three outcomes. Exactly 105 keeps this screen and shows the
        // order. Above 200, for example 201, opens the details with false. Anything else, for
        // example 150 or 0, opens the details with true.
        int sub_status = Utils.toInt(bean.getSub_status());
        if (sub_status == 105) {
            tv_driving_price.setText(Utils.getNotNull(bean.getEstimate_price()));
            tv_driving_distance_info.setText(Utils.getNotNull(bean.getCycling_distance()) + "km/约" + Utils.getNotNull(bean.getDuration()) + "分钟");
            tv_begin_title.setText(Utils.getNotNull(bean.getOrigin()));
            tv_end_title.setText(Utils.getNotNull(bean.getDestination()));
            tv_distance_km.setText(Utils.getNotNull(bean.getDriving_distance()) + "km");
            // Seconds left before auto-cancel; for example, 90 gives a 90000 ms timer that ticks
            // every 1000 ms.
            int remaining_time = Utils.toInt(bean.getRemaining_time());
            //开始倒计时
            if (countDownTimer != null) {
                // Every poll result with status 105 starts a new timer. The old one must be
                // stopped, or both would update the label and both would cancel the order on
                // expiry.
                countDownTimer.cancel();
            }
            countDownTimer = new CountDownTimer(remaining_time * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // unbind nulls this field, so a tick that arrives after the views are gone
                    // stops the timer instead of dereferencing null.
                    if (tv_count_down == null) {
                        cancel();
                        return;
                    }
                    // Shows whole seconds, truncated: 59999 ms left displays 59.
                    tv_count_down.setText("自动取消倒计时 " + millisUntilFinished / 1000 + " s");
                }

                @Override
                public void onFinish() {
                    // Expiry takes the same path as the cancel button, so cancelOrder_done then
                    // leaves the screen.
                    mPresenter.cancelOrder_(orderID);
                }
            }.start();
        } else {
            if (sub_status > 200) {
                startWithPop(DrivingDetailsFragment.newInstance(orderID, false));
            } else {
                startWithPop(DrivingDetailsFragment.newInstance(orderID, true));
            }
        }
    }

    @Override
    public void onDestroy() {
        // Stops the timer so onFinish cannot cancel the order after the fragment is destroyed.
        if(countDownTimer!=null){
            countDownTimer.cancel();
        }
        super.onDestroy();
    }
}
