/*
 * Shows the fragment_review layout with one action: auth_back goes back through the host activity.
 * It loads nothing and uses the same dark-font, white, below-the-bar status bar settings as its
 * sibling screens.
 */
package cn.dradetec.driver.ui.mine.fragment;

import android.view.View;

import butterknife.OnClick;

import cn.dradetec.driver.R;
import cn.dradetec.driver.base.SimpleFragment;

public class ReviewFragment extends SimpleFragment {


    public static ReviewFragment newInstance() {
        return new ReviewFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_review;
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

    @OnClick({R.id.auth_back})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.auth_back:
                mActivity.onBackPressed();
                break;
        }
    }
}
