/*
 * A blank screen built from fragment_message_to, with a white status bar and dark text; it binds
 * no views and sets up nothing in initEventAndData.
 */
package cn.dradetec.driver.ui.mine.fragment;

import cn.dradetec.driver.R;
import cn.dradetec.driver.base.SimpleFragment;

public class MessageToFragment extends SimpleFragment {

    public static MessageToFragment newInstance() {

        return new MessageToFragment();
    }

    @Override
    protected void initEventAndData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_message_to;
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
