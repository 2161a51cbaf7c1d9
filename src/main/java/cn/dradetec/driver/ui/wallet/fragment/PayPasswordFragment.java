/*
 * Two-step pay-password setup. The same fragment is shown twice: first with type 0 to take a new
 * six-digit password, then as a type 1 instance that carries that first entry for confirmation.
 * When the second entry is completed, it is compared with the carried password. A match goes to
 * the presenter, whose success callback stores the flag and leaves the screen. A mismatch clears
 * the input so the driver can retype.
 */
package cn.dradetec.driver.ui.wallet.fragment;

import android.os.Bundle;
import android.widget.TextView;

import cn.dradetec.driver.R;
import cn.dradetec.driver.base.BaseFragment;
import cn.dradetec.driver.contract.PayPasswordContract;
import cn.dradetec.driver.presenter.personal.PayPasswordPresenter;
import cn.dradetec.driver.widget.PasswordInputView;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;

/**
 * 设置支付密码：type 0 输入新密码，type 1 再次输入确认（password 为第一次输入的密码）
 */
public class PayPasswordFragment extends BaseFragment<PayPasswordPresenter> implements PayPasswordContract.View {

    /**
     * 0 means the first entry and 1 the confirmation; the value is read from the arguments in
     * initEventAndData and decides both the title and what a completed entry does.
     */
    private int type;
    private String password;

    /**
     * Both values travel in the arguments bundle, so a re-created fragment still knows its step.
     * For the first step password may be null, because it is only compared when type is 1.
     */
    public static PayPasswordFragment newInstance(int type, String password) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putString("password", password);
        PayPasswordFragment fragment = new PayPasswordFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_pay_password;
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
        // getArguments() holds these keys only when the fragment was built through newInstance.
        type = getArguments().getInt("type");
        password = getArguments().getString("password");
        ((TextView) mView.findViewById(R.id.tv_password_title)).setText(type == 0 ? "请设置6位支付密码" : "请再次输入支付密码");
        mView.findViewById(R.id.iv_back).setOnClickListener(v -> mActivity.onBackPressed());
        PasswordInputView input = mView.findViewById(R.id.password_input);
        input.setInputListener(new PasswordInputView.InputListener() {
            @Override
            public void onInputCompleted(String s) {
                if (type == 0) {
                    // The first entry is not kept on this screen; it travels only as the argument
                    // of the confirmation instance.
                    startWithPop(PayPasswordFragment.newInstance(1, s));
                } else if (s.equals(password)) {
                    mPresenter.setPassword(s);
                } else {
                    // Clearing fires onTextChanged again with an empty string, which is not six
                    // digits long, so completion is not triggered again.
                    input.setText("");
                    ToastUtils.showShort("两次输入的密码不一致");
                }
            }

            @Override
            public void afterTextChanged(String s) {
            }
        });
    }

    @Override
    public void setPasswordSuccess() {
        // The flag is written only after the presenter reports success, so a failed request leaves
        // it unchanged.
        SPUtils.getInstance().put("has_pay_password", true);
        ToastUtils.showShort("支付密码设置成功");
        mActivity.onBackPressed();
    }
}
