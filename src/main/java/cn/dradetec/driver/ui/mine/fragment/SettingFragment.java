/*
 * Settings screen whose entries open sub-screens, start Bluetooth printing, go back, or log out.
 * Each listed view id reaches onClick through SettingFragment_ViewBinding. Navigation pushes new
 * fragment instances with start. Logout goes through the injected LogoutPresenter, which reports
 * back by calling fetchLogoutSuccess.
 */
package cn.dradetec.driver.ui.mine.fragment;

import android.bluetooth.BluetoothAdapter;
import android.view.View;

import butterknife.OnClick;

import cn.dradetec.driver.R;
import cn.dradetec.driver.base.BaseFragment;
import cn.dradetec.driver.contract.LogoutContract;
import cn.dradetec.driver.presenter.mine.LogoutPresenter;
import cn.dradetec.driver.ui.print.BluePrintActivity;
import cn.dradetec.driver.util.TokenUtil;

import com.blankj.utilcode.util.ToastUtils;

public class SettingFragment extends BaseFragment<LogoutPresenter>implements LogoutContract.View {



    public static SettingFragment newInstance() {
        return new SettingFragment();
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_setting;
    }

    @Override
    protected void initEventAndData() {

    }

    /**
     * All seven ids must exist in fragment_setting, because the binding looks each one up as
     * required and throws if one is absent.
     */
    @OnClick({R.id.tv_contact_man,
            R.id.bind_printer,
            R.id.fragment_setting_retu,
            R.id.platform_intro,
            R.id.contact_us,
            R.id.modify_mobile,
            R.id.logout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_contact_man:
                //紧急联系人
                start(UrgentFragment.newInstance());
                break;
            case R.id.bind_printer:
                openBluetooth();
                break;
            case R.id.fragment_setting_retu:
                mActivity.onBackPressed();
                break;
            case R.id.platform_intro:
                start(RetuFragment.newInstance());
                break;
            case R.id.contact_us:
                start(ContactFragment.newInstance());
                break;
            case R.id.modify_mobile:
                start(AuthenticationFragment.newInstance(1));
                break;
            case R.id.logout:
                // Nothing else happens on this click; the follow-up runs in fetchLogoutSuccess
                // when the presenter calls it.
                mPresenter.fetchLogout();

                break;
        }
    }

    /**
     * 打开蓝牙连接打印页面
     */
    private void openBluetooth() {
        // Three outcomes. With no adapter the user only sees a toast. With Bluetooth off, a toast
        // is shown and switching on is requested. With Bluetooth on, BluePrintActivity opens.
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null) {
            ToastUtils.showShort("设备不支持蓝牙");
        } else {
            if (!adapter.isEnabled()) {
                ToastUtils.showShort("蓝牙未开启");
                // enable() only starts switching Bluetooth on, so this branch does not open the
                // print screen; a later tap takes the else path once Bluetooth is on.
                adapter.enable();
            } else {
                BluePrintActivity.startBluePrint(mActivity);
            }
        }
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
    protected String getStatusBarColor() {
        return "#FFFFFF";
    }

    @Override
    public void fetchLogoutSuccess() {
        // After logout, this fragment's only step is TokenUtil.loginToNewToken.
        TokenUtil.loginToNewToken();
    }


}
