/*
 * Shows the fragment_rejected layout with two actions: going back through the host activity, and
 * opening SelectAgentFragment in place of this screen. It loads no data, so initEventAndData is
 * empty, and its status bar settings are dark font, below the bar, on white.
 */
package cn.dradetec.driver.ui.mine.fragment;

import android.view.View;

import butterknife.OnClick;

import cn.dradetec.driver.R;
import cn.dradetec.driver.base.SimpleFragment;

public class RejectedFragment extends SimpleFragment {


    public static RejectedFragment newInstance() {
        return new RejectedFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_rejected;
    }

    @Override
    protected boolean isStatusBarDarkFont() {
        return true;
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
    protected void initEventAndData() {

    }

    @OnClick({R.id.fragment_setting_retu, R.id.rejected_no})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.fragment_setting_retu:
                mActivity.onBackPressed();
                break;
            case R.id.rejected_no:
                startWithPop(SelectAgentFragment.newInstance(2,"","","","",""));
                break;
        }
    }
}
