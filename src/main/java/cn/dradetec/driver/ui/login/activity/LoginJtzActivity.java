/*
 * Drives a phone-number and SMS-code login screen: the user enters a number, requests a code,
 * ticks the agreement toggle and submits, while the injected presenter does the network work and
 * calls back into this view. Requesting a code starts a 60-second countdown on the code button.
 * The countdown is held in a Disposable field that onDestroy releases. A successful login writes
 * the returned profile into SPUtils preferences, registers a push alias when one exists, and then
 * replaces this screen with MainActivity.
 */
package cn.dradetec.driver.ui.login.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dradetec.driver.R;
import cn.dradetec.driver.base.BaseActivity;
import cn.dradetec.driver.contract.LoginJtzContract;
import cn.dradetec.driver.model.bean.LoginJtzBean;
import cn.dradetec.driver.presenter.login.LoginJtzPresenter;
import cn.dradetec.driver.push.PushUtils;
import cn.dradetec.driver.ui.main.activity.MainActivity;
import cn.dradetec.driver.util.SendCodeUtil;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public class LoginJtzActivity extends BaseActivity<LoginJtzPresenter> implements LoginJtzContract.View {
    @BindView(R.id.deal_login)
    TextView loginDeal;
    @BindView(R.id.tv_get_code)
    TextView countdownTv;
    @BindView(R.id.et_login_phone)
    EditText mobile;
    @BindView(R.id.et_login_code)
    EditText code;
    /**
     * Countdown subscription from the latest getCode call; null until a code is requested and set
     * back to null in onDestroy after disposal.
     */
    Disposable disposable;

    @Override
    protected void initEventAndData() {
        // Colors the agreement text from character 7 to its end, so the layout string must be at
        // least 7 characters long or setSpan rejects the range; the toggle starts unselected,
        // meaning the agreement is not yet accepted.
        setTvRed(loginDeal, loginDeal.getText().toString(), 7, loginDeal.getText().toString().length());
        loginDeal.setSelected(false);
    }

    private void setTvRed(TextView tv, String mString, int mStart, int mEnd) {
        SpannableStringBuilder builder = new SpannableStringBuilder(mString);
        ForegroundColorSpan redSpan = new ForegroundColorSpan(Color.parseColor("#9B1D31"));
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps the color from spreading to text inserted at either edge
        // of the range.
        builder.setSpan(redSpan, mStart, mEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv.setText(builder);
    }

    @OnClick({R.id.tv_get_code, R.id.tv_login, R.id.deal_login, R.id.tv_user_agreement})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.deal_login:
                // The selected flag is the only record of whether the user accepted the agreement,
                // and checkLoginParam reads it.
                if (loginDeal.isSelected()) {
                    loginDeal.setSelected(false);
                } else {
                    loginDeal.setSelected(true);
                }
                break;
            case R.id.tv_user_agreement:
                startActivity(new Intent(LoginJtzActivity.this, UserAgreementActivity.class));
                break;
            case R.id.tv_get_code:
                // A blank number after trimming is the only case rejected here; the number's
                // format is not checked before the code request.
                if (!TextUtils.isEmpty(mobile.getText().toString().trim())) {
                    getCode();
                } else {
                    ToastUtils.showShort("请输入手机号");
                }
                break;
            case R.id.tv_login:
                // The login request is sent with the trimmed number and code only after every
                // check passes; the result comes back through fetchJtzLoginSuccess.
                if (checkLoginParam()) {
                    mPresenter.fetchJtzLogin(mobile.getText().toString().trim(), code.getText().toString().trim());
                }
                break;
            default:
                break;
        }
    }

    /**
     * Checks run in a fixed order (number, then code, then agreement) and stop at the first
     * failure, so each tap shows at most one prompt.
     */
    private boolean checkLoginParam() {
        if (TextUtils.isEmpty(mobile.getText().toString().trim())) {
            ToastUtils.showShort("请输入手机号");
            return false;
        }
        if (TextUtils.isEmpty(code.getText().toString().trim())) {
            ToastUtils.showShort("请输入验证码");
            return false;
        }
        if (!loginDeal.isSelected()) {
            ToastUtils.showShort("请先同意酒兔子骑手协议");
            return false;
        }
        return true;
    }

    private void getCode() {
        // One timestamp is both sent and signed, so the two values passed to fetchSendCode match.
        String timestamp = SendCodeUtil.getTime();
        mPresenter.fetchSendCode(
                SendCodeUtil.getDeviceId(),
                timestamp,
                "",
                SendCodeUtil.getSignature(timestamp),
                mobile.getText().toString(),
                "5"
        );
        // Disabling the button before the countdown starts stops a second tap from starting an
        // overlapping countdown or request.
        countdownTv.setEnabled(false);
        // intervalRange emits 0 through 60, the first value at once and then one per second, and
        // the label shows 60 minus the value, so it reads 60s at the tap and 0s sixty seconds
        // later. On completion the button is re-enabled and its label restored. observeOn moves
        // these text updates to the main thread.
        disposable = Observable.intervalRange(0, 61, 0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(aLong -> countdownTv.setText("重新获取" + (60 - aLong) + "s"))
                .doOnComplete(() -> {
                    countdownTv.setEnabled(true);
                    countdownTv.setText("获取验证码");
                }).subscribe();
    }

    @Override
    protected void onDestroy() {
        // Disposing stops the countdown so it no longer updates countdownTv after the screen is
        // gone.
        super.onDestroy();
        if (disposable != null) {
            disposable.dispose();
            disposable = null;
        }
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    public void fetchSendCodeSuccess() {
        ToastUtils.showShort("验证码发送成功");
    }

    @Override
    public void fetchJtzLoginSuccess(LoginJtzBean data) {
        // Preferences are written before toMain launches the next screen and finishes this one.
        saveLoginInfo(data);
        toMain();
    }

    /**
     * Stores the login response in the default SPUtils store, one key per field plus the whole
     * object as JSON under user; numeric ids are stored as strings.
     */
    private void saveLoginInfo(LoginJtzBean data) {
        SPUtils.getInstance().put("token", data.getToken());
        SPUtils.getInstance().put("driverid", String.valueOf(data.getDriverid()));
        SPUtils.getInstance().put("lieying_tid", String.valueOf(data.getLieying_tid()));
        SPUtils.getInstance().put("user", GsonUtils.toJson(data));
        SPUtils.getInstance().put("rongim_token", data.getRyToken());
        SPUtils.getInstance().put("head_icon", data.getAvatar());
        SPUtils.getInstance().put("name", data.getName());
        SPUtils.getInstance().put("idcard", data.getIdcard());
        SPUtils.getInstance().put("mobile", data.getMobile());
        SPUtils.getInstance().put("sex", data.getSex());
        SPUtils.getInstance().put("age", data.getAge());
        // Stored as a boolean that is true only when the server value equals 1.
        SPUtils.getInstance().put("isWork", data.getIsWork() == 1);//是否接单
        SPUtils.getInstance().put("alis", data.getAlias());
        SPUtils.getInstance().put("contact_mobile", data.getContact_mobile());
        SPUtils.getInstance().put("contact_name", data.getContact_name());
        SPUtils.getInstance().put("auth_status", data.getAuth_status());
        SPUtils.getInstance().put("errand_status", data.getAuth_status());
        SPUtils.getInstance().put("deliveryman_status", data.getAuth_status());
        SPUtils.getInstance().put("has_pay_password", data.isHaveDealPassword());
        // The push alias is registered only when it is non-empty, while the alis preference above
        // is written either way.
        if (!TextUtils.isEmpty(data.getAlias())) {
            PushUtils.setJPushAlias(getApplicationContext(), data.getAlias());
        }
    }

    @Override
    public void toMain() {
        Intent intent = new Intent();
        intent.setClass(this, MainActivity.class);
        intent.putExtra("jpush", false);
        startActivity(intent);
        // finish removes the login screen so Back from MainActivity does not return here; the fade
        // transition set right after it replaces the default animation.
        finish();
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_login_jtz;
    }

    @Override
    protected boolean isStatusBarDarkFont() {
        return true;
    }
}
