/*
 * Handles a verification step for the phone number stored under the "mobile" preference. The user
 * asks for a code, enters text in exte, and submits it together with the type given to
 * newInstance. The presenter then calls back into this fragment: sendCodeSuccess starts a
 * 60-second countdown on the code button, and submitNewPhoneSuccess opens the next screen chosen
 * by type.
 */
package cn.dradetec.driver.ui.mine.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dradetec.driver.R;
import cn.dradetec.driver.base.BaseFragment;
import cn.dradetec.driver.contract.VeriFicationContract;
import cn.dradetec.driver.presenter.contact.VeriFicationPresenter;
import cn.dradetec.driver.ui.wallet.fragment.PayPasswordFragment;
import cn.dradetec.driver.util.SendCodeUtil;
import cn.dradetec.driver.widget.CountDownTimerUtils;

import com.blankj.utilcode.util.SPUtils;

public class AuthenticationFragment extends BaseFragment<VeriFicationPresenter> implements VeriFicationContract.View {

    @BindView(R.id.authentication_code)
    TextView timeButton;

    @BindView(R.id.autton_exte)
    EditText exte;

    @BindView(R.id.auth_hint)
    TextView tbHint;

    private CountDownTimerUtils countDownTimerUtils;

    /**
     * Read from the arguments in initEventAndData; 1 and 2 pick the next screen in
     * submitNewPhoneSuccess, and any other value leaves the user on this screen.
     */
    private int type;

    public static AuthenticationFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt("type", type);

        AuthenticationFragment fragment = new AuthenticationFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_authentication;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        // getArguments is non-null when the fragment comes from newInstance; a missing "type" key
        // reads as 0.
        type = getArguments().getInt("type");
        tbHint.setText("更换手机号需要先验证您的手机号：" + SPUtils.getInstance().getString("mobile"));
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


    @OnClick({R.id.authentication_code, R.id.fragment_authentication_no, R.id.fragment_authentication_to})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.authentication_code:
                // The same timestamp goes both into the request and into getSignature, so the
                // signature matches the time that is sent.
                String time = SendCodeUtil.getTime();
                mPresenter.getCode(SendCodeUtil.getDeviceId(), time, "", SendCodeUtil.getSignature(time), SPUtils.getInstance().getString("mobile"), "4");
                break;
            case R.id.fragment_authentication_no:
                mActivity.onBackPressed();
                hideSoftInput();
                break;
            case R.id.fragment_authentication_to:
                mPresenter.submitNewPhone(exte.getText().toString(), type);
                break;
            default:
                break;
        }
    }

    @Override
    public void submitNewPhoneSuccess() {
        switch (type) {
            case 1:
                // start pushes the next fragment on top of this one, while startWithPop below also
                // removes this fragment from the stack.
                start(SetrphoneFragment.newInstance());
                break;
            case 2:
                startWithPop(PayPasswordFragment.newInstance(0, ""));
                break;
            default:
                break;
        }
    }

    @Override
    public void sendCodeSuccess() {
        // 60000 ms in total with a 1000 ms tick, which gives sixty one-second steps driving
        // timeButton.
        countDownTimerUtils = new CountDownTimerUtils(timeButton, 60000, 1000);
        countDownTimerUtils.start();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops the countdown from acting on the button after the fragment is gone.
        if (countDownTimerUtils != null) {
            countDownTimerUtils.cancel();
            countDownTimerUtils = null;
        }
    }
}
