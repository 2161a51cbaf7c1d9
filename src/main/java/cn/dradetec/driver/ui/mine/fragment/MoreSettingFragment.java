/*
 * Settings page with three rows. About shows a short toast, logout hands off to
 * TokenUtil.loginToNewToken, and modify password opens ModifyPwFragment through start. The title
 * bar's left button goes back.
 */
package cn.dradetec.driver.ui.mine.fragment;

import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dradetec.driver.R;
import cn.dradetec.driver.base.SimpleFragment;
import cn.dradetec.driver.util.TokenUtil;
import cn.dradetec.driver.widget.TitlebarView;

import com.blankj.utilcode.util.ToastUtils;

public class MoreSettingFragment extends SimpleFragment implements TitlebarView.OnViewClick {
    @BindView(R.id.setting_title)
    TitlebarView title;

    public static MoreSettingFragment newInstance(){
        return new MoreSettingFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine_more_setting;
    }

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
        title.setOnViewClick(this);
    }

    @OnClick({R.id.setting_about, R.id.setting_logout, R.id.setting_modify_password})
    public void onClick(View view){
        // Clicks arrive here from the binding for the three listed ids only; any other id falls
        // through the switch and does nothing.
        switch (view.getId()) {
            case R.id.setting_about:
                ToastUtils.showShort("关于我们");
                break;
            case R.id.setting_logout:
                TokenUtil.loginToNewToken();
                break;
            case R.id.setting_modify_password:
                start(ModifyPwFragment.newInstance());
                break;
        }
    }

    @Override
    public void leftClick() {
        mActivity.onBackPressed();
    }

    /**
     * Left empty, so the title bar's right button does nothing on this page.
     */
    @Override
    public void rightClick() {

    }
}
