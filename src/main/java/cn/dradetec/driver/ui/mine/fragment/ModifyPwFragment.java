/*
 * Shows a change-password form with old, new and repeat fields and hands the entered values to an
 * injected ModifyPwPresenter. initEventAndData keeps the submit button disabled and dimmed until
 * all three fields hold text. A click then runs checkInput and, if it passes, calls toModifyPw.
 * The presenter reports back through modifyPwSuccess, which leaves the screen, and the title bar's
 * left button also goes back.
 */
package cn.dradetec.driver.ui.mine.fragment;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dradetec.driver.R;
import cn.dradetec.driver.base.BaseFragment;
import cn.dradetec.driver.contract.ModifyPwContract;
import cn.dradetec.driver.presenter.mine.ModifyPwPresenter;
import cn.dradetec.driver.util.ToastUtil;
import cn.dradetec.driver.widget.TitlebarView;

import com.blankj.utilcode.util.ToastUtils;

public class ModifyPwFragment extends BaseFragment<ModifyPwPresenter> implements ModifyPwContract.View, TitlebarView.OnViewClick {

    @BindView(R.id.modify_pw_et_old)
    EditText etOld;
    @BindView(R.id.modify_pw_et_new)
    EditText etNew;
    @BindView(R.id.modify_pw_et_new_check)
    EditText etNewCheck;
    @BindView(R.id.modify_pw_submit)
    TextView tvSubmit;
    @BindView(R.id.modify_pw_title)
    TitlebarView titlebarView;

    public static ModifyPwFragment newInstance(){
        return new ModifyPwFragment();
    }

    /**
     * Must run before the presenter is used: the fragment component fills mPresenter through
     * ModifyPwFragment_MembersInjector.
     */
    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine_modify_pw;
    }

    /**
     * Lays the page below a white status bar with dark icons, so the icons stay visible against
     * the white.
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
    protected void initEventAndData() {
        // Starts disabled because the fields are empty when the page opens and the watcher reacts
        // only to later edits.
        tvSubmit.setEnabled(false);
        // One watcher is shared by all three fields, so an edit to any field re-checks all three;
        // alpha 0.3 marks the disabled state and 1 the enabled one.
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (etOld.getText().length() > 0 && etNew.getText().length() > 0 && etNewCheck.getText().length() > 0) {
                    tvSubmit.setAlpha(1);
                    tvSubmit.setEnabled(true);
                } else {
                    tvSubmit.setAlpha(0.3f);
                    tvSubmit.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        etNew.addTextChangedListener(textWatcher);
        etOld.addTextChangedListener(textWatcher);
        etNewCheck.addTextChangedListener(textWatcher);
        titlebarView.setOnViewClick(this);
    }

    @OnClick({R.id.modify_pw_submit})
    public void onClick(View view){
        // The three values are trimmed before being sent, in the order old, new, repeat.
        if (checkInput()) mPresenter.toModifyPw(etOld.getText().toString().trim(), etNew.getText().toString().trim(), etNewCheck.getText().toString().trim());
    }

    /**
     * Unlike the watcher, this trims first: a field holding only spaces, say "  ", enables the
     * button yet fails here with a toast and false. The checks stop at the first empty field.
     */
    private boolean checkInput(){
        if (TextUtils.isEmpty(etOld.getText().toString().trim())) {
            ToastUtils.showShort("请输入旧密码");
            return false;
        }
        if (TextUtils.isEmpty(etNew.getText().toString().trim())) {
            ToastUtils.showShort("请输入新密码");
            return false;
        }
        if (TextUtils.isEmpty(etNewCheck.getText().toString().trim())) {
            ToastUtils.showShort("请再次输入新密码");
            return false;
        }
        return true;
    }

    @Override
    public void modifyPwSuccess() {
        // Goes back first, then shows the success toast.
        mActivity.onBackPressed();
        ToastUtil.shortShow("修改成功");
    }

    @Override
    public void leftClick() {
        mActivity.onBackPressed();
    }

    @Override
    public void rightClick() {

    }
}
