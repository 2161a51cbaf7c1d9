/*
 * Lets the user withdraw part of the available balance to a linked Alipay account, showing what
 * would arrive after the fee rate. The balance arrives as the money argument and caps the input
 * field, while the rate comes from the presenter's config call. Linking runs as a chain: the
 * presenter fetches auth data, getAuthorization runs the Alipay auth on a worker thread, and the
 * handler passes a successful auth code back to the presenter. fetchAlipayAuthSuccess then caches
 * the avatar, nickname and a bound flag in SPUtils. A withdrawal is sent only when that flag is
 * set and the amount is at least 100.
 */
package cn.dradetec.driver.ui.wallet.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dradetec.driver.R;
import cn.dradetec.driver.base.BaseFragment;
import cn.dradetec.driver.component.ImageLoader;
import cn.dradetec.driver.contract.AliWithdrawContract;
import cn.dradetec.driver.model.bean.AlipayAuthorizationDataBean;
import cn.dradetec.driver.model.bean.AlipayBean;
import cn.dradetec.driver.model.bean.ConfigInfoBean;
import cn.dradetec.driver.presenter.mine.AliWithdrawPresenter;
import cn.dradetec.driver.ui.wallet.AuthResult;
import cn.dradetec.driver.util.AccurateCalculation;
import cn.dradetec.driver.util.ToastUtil;
import cn.dradetec.driver.util.Utils;
import cn.dradetec.driver.widget.CashierInputFilter;

import com.alipay.sdk.app.AuthTask;
import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.ConfirmPopupView;

import java.lang.ref.WeakReference;
import java.util.Map;

public class AliWithdrawFragment extends BaseFragment<AliWithdrawPresenter> implements AliWithdrawContract.View {

    /**
     * Tag set on messages that carry an auth result back to the main thread.
     */
    private static final int SDK_AUTH_FLAG = 2;

    @BindView(R.id.et_withdraw_money)
    EditText et_withdraw_money;
    @BindView(R.id.tv_can_use_money)
    TextView tv_can_use_money;
    @BindView(R.id.tv_can_use_money_details)
    TextView tv_can_use_money_details;
    @BindView(R.id.tv_hint)
    TextView tv_hint;
    @BindView(R.id.ali_icon)
    ImageView ali_icon;
    @BindView(R.id.withdraw_ali_name)
    TextView withdraw_ali_name;

    /**
     * Created anew on each auth attempt and cleared in onDestroy. The worker thread reads this
     * field just before sending, so a cleared field means the result is dropped.
     */
    private AliWithdrawHandler aliWithdrawHandler;

    /**
     * Built on first use and reused for later prompts.
     */
    private ConfirmPopupView confirmPopupView;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_application;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    /**
     * money is the available balance as text; it must parse as a number, since initEventAndData
     * passes it to Double.valueOf.
     */
    public static AliWithdrawFragment newInstance(String money) {
        Bundle args = new Bundle();
        args.putString("money", money);
        AliWithdrawFragment fragment = new AliWithdrawFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected boolean isStatusBarDarkFont() {
        return true;
    }

    @Override
    protected String getStatusBarColor() {
        return "#FFFFFF";
    }

    @Override
    protected boolean isBelowStatusBar() {
        return true;
    }

    /**
     * Fee rate in percent, empty until fetchConfigInfoSuccess sets it; while it is empty, the
     * preview reports that the rate could not be fetched.
     */
    private String rate = "";

    @Override
    protected void initEventAndData() {
        mPresenter.fetchConfigInfo();
        String money = getArguments().getString("money");
        // Input is filtered with the balance as its limit and the given over-limit message.
        et_withdraw_money.setFilters(new CashierInputFilter[]{new CashierInputFilter(Double.valueOf(money), "输入金额超过提现金额")});
        tv_can_use_money.setText("可用余额" + getArguments().getString("money") + "元");

        // Shows the account cached by an earlier successful link, or the placeholder icon and a
        // prompt to bind when nothing is cached.
        ImageLoader.load(this, SPUtils.getInstance().getString("ali_head_icon", ""), ali_icon, R.mipmap.alt_zhi);
        setAliName(SPUtils.getInstance().getString("ali_nick_name", ""));

        et_withdraw_money.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0) {
                    setVisibility(tv_hint, View.GONE);
                } else {
                    setVisibility(tv_hint, View.VISIBLE);
                }
                if (TextUtils.isEmpty(rate)) {
                    tv_can_use_money_details.setText("费率获取失败");
                } else {
                    // The fraction that arrives after the fee is 1 - rate/100; for example, rate
                    // 0.6 gives 0.994, so typing 100 previews roughly 99.4.
                    String sub = AccurateCalculation.sub("1", AccurateCalculation.div(rate, "100", 5), 5);
                    if (TextUtils.isEmpty(s.toString())) {
                        tv_can_use_money_details.setText("费率：" + rate + "%，实际到账0元");
                    } else {
                        String mul = AccurateCalculation.mul(sub, s.toString(), 3);
                        tv_can_use_money_details.setText("费率：" + rate + "%，实际到账" + mul + "元");
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    public void getAuthorization(final String authInfo) {
        // The Alipay auth call blocks, so it runs on a new thread. Its result map goes to a
        // handler created here on the calling thread, and handleMessage runs there.
        aliWithdrawHandler = new AliWithdrawHandler(this);

        Runnable authRunnable = new Runnable() {

            @Override
            public void run() {
                // 构造AuthTask 对象
                AuthTask authTask = new AuthTask(mActivity);
                // 调用授权接口，获取授权结果
                Map<String, String> result = authTask.authV2(authInfo, true);

                Message msg = new Message();
                msg.what = SDK_AUTH_FLAG;
                msg.obj = result;
                AliWithdrawHandler handler = aliWithdrawHandler;
                if (handler != null) {
                    handler.sendMessage(msg);
                }
            }
        };

        // 在子线程中调用授权
        Thread authThread = new Thread(authRunnable);
        authThread.start();
    }


    public void showSdkVersion(View v) {
        PayTask payTask = new PayTask(mActivity);
        payTask.getVersion();
    }

    /**
     * Holds the fragment only weakly, so a message still queued does not keep a destroyed fragment
     * in memory.
     */
    private static class AliWithdrawHandler extends Handler {
        private WeakReference<AliWithdrawFragment> mWeakReference;

        public AliWithdrawHandler(AliWithdrawFragment aliWithdrawFragment) {
            mWeakReference = new WeakReference<>(aliWithdrawFragment);
        }

        @Override
        public void handleMessage(Message msg) {
            AliWithdrawFragment aliWithdrawFragment = mWeakReference.get();
            @SuppressWarnings("unchecked")
            AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
            // resultStatus 为“9000”且result_code 为“200”时视为授权成功
            if (TextUtils.equals(authResult.getResultStatus(), "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                // 传给服务器auth_code，绑定成功
                aliWithdrawFragment.mPresenter.fetchAlipayAuth(authResult.getAuthCode());
            } else {
                // 授权失败
                ToastUtil.shortShow("支付宝授权失败");
            }
        }
    }

    @OnClick({R.id.withdraw_sure, R.id.application_on, R.id.cl_auth, R.id.withdraw_all})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.withdraw_all:
                // Fills in the full balance; the text watcher then updates the hint and the fee
                // preview.
                et_withdraw_money.setText(getArguments().getString("money"));
                break;

            case R.id.application_on:
                KeyboardUtils.hideSoftInput(mActivity);
                mActivity.onBackPressed();
                break;

            case R.id.withdraw_sure:
                withdrawMoney();
                break;

            case R.id.cl_auth:
                // With no bound flag stored (getBoolean defaults to false), linking starts at
                // once; an account that is already bound must confirm re-linking first.
                if (!SPUtils.getInstance().getBoolean("alipay_status")) {
                    getAuthInfo();
                } else {
                    showConfirmPopup();
                }
                break;
        }
    }

    private void showConfirmPopup() {
        if (confirmPopupView == null) {
            // The popup does not close on outside touches, so only its buttons dismiss it;
            // confirming starts the same linking chain.
            confirmPopupView = new XPopup.Builder(getContext())
                    .dismissOnTouchOutside(false)
                    .asConfirm("授权提醒", "确定是否要重新授权", () -> {
                        getAuthInfo();
                    });
        }
        confirmPopupView.show();
    }

    private void getAuthInfo() {
        mPresenter.fetchAlipayAuthorizationData();
    }

    @Override
    public void fetchWithdrawSuccess() {
        // Leaves the page and then sets result 1001 for the page that opened it.
        ToastUtils.showShort("成功");
        mActivity.onBackPressed();
        setFragmentResult(1001, null);
    }

    @Override
    public void fetchAlipayAuthSuccess(AlipayBean bean) {
        ImageLoader.load(this, bean.getAvatar(), ali_icon, R.mipmap.alt_zhi);
        setAliName(bean.getNickname());
        // Persisting all three values lets the next visit show the account and lets withdrawMoney
        // pass its bound check.
        SPUtils.getInstance().put("ali_head_icon", bean.getAvatar());
        SPUtils.getInstance().put("ali_nick_name", bean.getNickname());
        SPUtils.getInstance().put("alipay_status", true);
    }

    private void setAliName(String name) {
        // A valid name is shown in the main text colour; otherwise the hint colour and a prompt to
        // bind are shown.
        if (Utils.isValidString(name)) {
            withdraw_ali_name.setTextColor(getResources().getColor(R.color.text_main));
            withdraw_ali_name.setText(name);
        } else {
            withdraw_ali_name.setTextColor(getResources().getColor(R.color.text_hint));
            withdraw_ali_name.setText("未绑定支付宝账户，点击绑定");
        }
    }

    @Override
    public void fetchAlipayAuthorizationData(AlipayAuthorizationDataBean bean) {
        getAuthorization(bean.getBiz_param());
    }

    @Override
    public void fetchPayPwdSuccess() {
        // Submits the trimmed amount once the presenter reports that the payment password step
        // succeeded.
        mPresenter.fetchWithdraw(et_withdraw_money.getText().toString().trim());
    }

    @Override
    public void fetchConfigInfoSuccess(ConfigInfoBean bean) {
        rate = bean.getRate();
        tv_can_use_money_details.setText("费率：" + rate + "%");
    }

    private void withdrawMoney() {
        // Checks run in order: an unbound account stops first, then an empty amount or one under
        // 100. So 99.99 is rejected and 100 is sent.
        if (!SPUtils.getInstance().getBoolean("alipay_status")) {
            ToastUtils.showShort("请先绑定支付宝账号");
            return;
        }
        if (TextUtils.isEmpty(et_withdraw_money.getText().toString().trim()) ||
                Double.parseDouble(et_withdraw_money.getText().toString().trim()) < 100) {
            ToastUtils.showShort("提现金额至少100元");
            return;
        }
        mPresenter.fetchWithdraw(et_withdraw_money.getText().toString());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != aliWithdrawHandler) {
            // Drops any auth result still queued and nulls the field, so a worker thread that
            // finishes later finds no handler and sends nothing.
            aliWithdrawHandler.removeCallbacksAndMessages(null);
            aliWithdrawHandler = null;
        }
    }

}
