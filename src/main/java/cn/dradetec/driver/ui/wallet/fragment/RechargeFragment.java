/*
 * Top-up screen. It checks that an amount was typed, asks the presenter for a payment order, and
 * in the view callback passes the returned order string to the Alipay SDK. The SDK call blocks, so
 * it runs on a new thread and posts the outcome back to the UI thread. There, only a result status
 * of "9000" is reported as a completed top-up.
 */
package cn.dradetec.driver.ui.wallet.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dradetec.driver.R;
import cn.dradetec.driver.base.BaseFragment;
import cn.dradetec.driver.contract.RechargeContract;
import cn.dradetec.driver.model.bean.XBean;
import cn.dradetec.driver.presenter.mine.RechargePresenter;

import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.ToastUtils;

import java.util.Map;

/**
 * 余额充值（支付宝）
 */
public class RechargeFragment extends BaseFragment<RechargePresenter> implements RechargeContract.View {
    @BindView(R.id.tv_hint)
    TextView tv_hint;
    @BindView(R.id.edit_recharge_amount)
    EditText edit_recharge_amount;
    @BindView(R.id.bt_recharge_now)
    Button bt_recharge_now;

    public static RechargeFragment newInstance() {
        return new RechargeFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recharge;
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
    protected void initEventAndData() {
    }

    @OnClick({R.id.bt_recharge_now, R.id.iv_back})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                mActivity.onBackPressed();
                break;
            case R.id.bt_recharge_now:
                // Only emptiness is checked here; any other non-empty text is passed to the
                // presenter as typed.
                String amount = edit_recharge_amount.getText().toString().trim();
                if (TextUtils.isEmpty(amount)) {
                    ToastUtils.showShort("请输入充值金额");
                } else if (!isFastClick()) {
                    mPresenter.recharge_(amount, "1");
                }
                break;
            default:
                break;
        }
    }

    /**
     * 服务端返回支付宝订单串，调起支付宝支付
     */
    @Override
    public void recharge_done(XBean xBean) {
        // payV2 waits for the driver to finish in the Alipay UI and must not run on the main
        // thread, hence the separate thread.
        new Thread(() -> {
            Map<String, String> result = new PayTask(mActivity).payV2(xBean.getAlipay_str(), true);
            // Toasts and navigation have to run on the UI thread, so the result is handed back to
            // it.
            mActivity.runOnUiThread(() -> {
                // The constant comes first, so a missing resultStatus gives false instead of a
                // NullPointerException. Every other status shows "not completed".
                if ("9000".equals(result.get("resultStatus"))) {
                    ToastUtils.showShort("充值成功");
                    mActivity.onBackPressed();
                } else {
                    ToastUtils.showShort("支付未完成");
                }
            });
        }).start();
    }
}
