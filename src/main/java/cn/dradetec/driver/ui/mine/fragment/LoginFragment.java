/*
 * A login screen with a white status bar and dark status-bar text, built from fragment_login; it
 * binds a note, a login button and a phone input, and initEventAndData sets up nothing.
 */
package cn.dradetec.driver.ui.mine.fragment;

import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import cn.dradetec.driver.R;
import cn.dradetec.driver.base.SimpleFragment;

public class LoginFragment extends SimpleFragment {

    @BindView(R.id.login_login_note)
    TextView note;
    @BindView(R.id.login_login_login)
    TextView login;
    @BindView(R.id.login_login_phone)
    EditText phone;
    /**
     * Takes no arguments, so the new fragment has an empty argument bundle.
     */
    public static LoginFragment newInstance(){

        return new LoginFragment();
    }
    @Override
    protected void initEventAndData() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_login;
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

}
