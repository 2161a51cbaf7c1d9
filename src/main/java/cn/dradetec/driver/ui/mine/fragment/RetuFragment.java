/*
 * Shows the fragment_about_retu layout; its one click target, the view with id
 * fragment_about_retu, goes back through the host activity. Nothing is loaded in initEventAndData,
 * and the status bar uses dark font on white with content below the bar.
 */
package cn.dradetec.driver.ui.mine.fragment;

import android.view.View;

import butterknife.OnClick;

import cn.dradetec.driver.R;
import cn.dradetec.driver.base.SimpleFragment;

public class RetuFragment extends SimpleFragment {


    public static RetuFragment newInstance() {
        return new RetuFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_about_retu;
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

    @OnClick(R.id.fragment_about_retu)
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.fragment_about_retu:
                mActivity.onBackPressed();
                break;
        }
    }
}
