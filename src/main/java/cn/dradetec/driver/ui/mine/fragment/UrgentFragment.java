/*
 * Screen for a contact name and mobile number. It shows the values saved in SPUtils, keeps both
 * inputs locked until the button is tapped, and saves through ContactPresenter on the next tap.
 * The button's label is the mode flag: "保存" means edit mode, and any other text means view mode.
 * contactSuccess locks the inputs again, resets the label to "修改" and writes the entered values
 * back to SPUtils under the keys read at start.
 */
package cn.dradetec.driver.ui.mine.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dradetec.driver.R;
import cn.dradetec.driver.base.BaseFragment;
import cn.dradetec.driver.contract.ContactContract;
import cn.dradetec.driver.presenter.contact.ContactPresenter;
import cn.dradetec.driver.util.ToastUtil;

import com.blankj.utilcode.util.SPUtils;
import com.gyf.immersionbar.ImmersionBar;

public class UrgentFragment extends BaseFragment<ContactPresenter> implements ContactContract.View {


    @BindView(R.id.fragmnet_urgent_user)
    EditText urgentUser;
    @BindView(R.id.fragmnet_urgent_moblid)
    EditText urgentMobile;
    @BindView(R.id.urgent_ok)
    Button urgentOk;

    public static UrgentFragment newInstance() {
        return new UrgentFragment();
    }


    /**
     * change(0) locks both inputs by making them unfocusable and disabled. Any other value unlocks
     * them.
     */
    private void change(int i) {
        if (i == 0) {
            urgentUser.setFocusable(false);
            urgentUser.setFocusableInTouchMode(false);
            urgentUser.setEnabled(false);
            urgentMobile.setFocusable(false);
            urgentMobile.setFocusableInTouchMode(false);
            urgentMobile.setEnabled(false);
        } else {
            urgentUser.setEnabled(true);
            urgentUser.setFocusableInTouchMode(true);
            urgentUser.setFocusable(true);
            urgentMobile.setEnabled(true);
            urgentMobile.setFocusableInTouchMode(true);
            urgentMobile.setFocusable(true);
        }
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_setting_urgent;
    }

    @Override
    protected void initEventAndData() {

        ImmersionBar.with(this).init();
        // Missing keys give empty strings, so a first visit shows blank, locked fields.
        String user_name=SPUtils.getInstance().getString("contact_name","");
        String contact_mobile=SPUtils.getInstance().getString("contact_mobile","");
        urgentUser.setText(user_name);
        urgentMobile.setText(contact_mobile);
        change(0);
    }

    @OnClick({R.id.fragment_setting_urgent_retu})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fragment_setting_urgent_retu:
                mActivity.onBackPressed();
                break;
        }
    }

    /**
     * Trace: with any label other than "保存", a tap only unlocks the inputs and sets the label to
     * "保存". The next tap matches "保存" and sends getContact. The label stays "保存", so each later
     * tap sends again until contactSuccess resets it.
     */
    @OnClick(R.id.urgent_ok)
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.urgent_ok:
                change(1);
                if (urgentOk.getText().toString().equals("保存")) {
                    // Arguments go mobile first, then name.
                    mPresenter.getContact(urgentMobile.getText().toString(), urgentUser.getText().toString());
                }
                urgentOk.setText("保存");
                break;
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
    public void contactSuccess() {
        // onBackPressed runs first, and the views are updated afterwards. The SPUtils writes below
        // read the field text as it stands at this point.
        mActivity.onBackPressed();
        change(0);
        urgentOk.setText("修改");
        ToastUtil.show("保存成功");
        // These keys match the ones read in initEventAndData, so the next visit shows the saved
        // values.
        SPUtils.getInstance().put("contact_name",urgentUser.getText().toString());
        SPUtils.getInstance().put("contact_mobile",urgentMobile.getText().toString());
    }
}
