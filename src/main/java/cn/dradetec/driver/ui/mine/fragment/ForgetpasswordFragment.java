/*
 * A SimpleFragment that asks for a white status bar with dark icons and content below it. It binds
 * no views and does nothing in initEventAndData.
 */
package cn.dradetec.driver.ui.mine.fragment;

import cn.dradetec.driver.base.SimpleFragment;

public class ForgetpasswordFragment extends SimpleFragment {
    @Override
    protected int getLayoutId() {
        return 0;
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
    protected void initEventAndData() {

    }
}
