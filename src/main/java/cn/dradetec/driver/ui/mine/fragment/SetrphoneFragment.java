/*
 * Screen where the user enters a phone number and a second text field, asks for a verification
 * code, and submits both. Both clicks go through onclick to the injected SetrphonePresenter. The
 * presenter answers through veriSetrPhone, which opens MainActivity, and through
 * verificationSuccess, which starts a countdown on the code view. The @BindView fields are filled
 * by SetrphoneFragment_ViewBinding before any click can reach onclick.
 */
package cn.dradetec.driver.ui.mine.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dradetec.driver.R;
import cn.dradetec.driver.base.BaseFragment;
import cn.dradetec.driver.contract.SetrphoneContract;
import cn.dradetec.driver.presenter.contact.SetrphonePresenter;
import cn.dradetec.driver.ui.main.activity.MainActivity;
import cn.dradetec.driver.util.SendCodeUtil;
import cn.dradetec.driver.widget.CountDownTimerUtils;

public class SetrphoneFragment extends BaseFragment<SetrphonePresenter> implements SetrphoneContract.View {

    @BindView(R.id.setrphone_code)
    TextView timeButton;

    @BindView(R.id.setrphone_user)
    EditText user;
    @BindView(R.id.setrphone_phone)
    EditText phone;
    @BindView(R.id.fragment_authen_ok)
    Button aurhenOk;

    public static SetrphoneFragment newInstance() {
        return new SetrphoneFragment();
    }

    @OnClick({R.id.fragment_authen_ok, R.id.setrphone_code})
    public void onclick(View view) {
        // ext stays empty and is passed as the fourth argument of getVerification.
        String ext="";
        switch (view.getId()) {
            case R.id.fragment_authen_ok:
                // Sends the phone and user texts as typed; no empty or format check is done here.
                mPresenter.getSetrPhone(phone.getText().toString(), user.getText().toString());      //验证新手机
                break;
            case R.id.setrphone_code:
                // The signature is derived from this same time value, and both go into one
                // request, so they belong together; the final "2" is passed to the presenter
                // unchanged.
                String time = SendCodeUtil.getTime();
                String sign = SendCodeUtil.getSignature(time);
                mPresenter.getVerification(SendCodeUtil.getDeviceId(), time, ext, sign, phone.getText().toString(), "2");


                break;
        }
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_setrphone;
    }

    @Override
    protected void initEventAndData() {


    }


    /**
     * These three overrides ask BaseFragment for content below the status bar, a white bar and a
     * dark status bar font.
     */
    @Override
    protected boolean isBelowStatusBar() {
        return true;
    }

    @Override
    protected String getStatusBarColor() {
        return "#FFFFFF";
    }

    @Override
    protected boolean isStatusBarDarkFont() {
        return true;
    }

    @Override
    public void veriSetrPhone() {
        // Starts MainActivity on top of the current activity without finishing it, with an int
        // extra "status" set to 0.
        Intent intent=new Intent();
        intent.setClass(mActivity, MainActivity.class);
        intent.putExtra("status",0);
        startActivity(intent);

    }

    @Override
    public void verificationSuccess() {
        // A 60000 ms span with a 1000 ms step gives 60 one-second ticks on timeButton, and a new
        // timer is created on each success.
        CountDownTimerUtils countDownTimerUtils =new CountDownTimerUtils(timeButton,60000,1000);
        countDownTimerUtils.start();
    }

}
