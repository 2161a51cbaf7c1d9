/*
 * Shows R.layout.fragment_setting_binding below a white status bar with dark icons. Its only
 * behaviour is that tapping the return image goes back through the host activity.
 */
package cn.dradetec.driver.ui.mine.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dradetec.driver.R;
import cn.dradetec.driver.base.SimpleFragment;

public class BindingFragment extends SimpleFragment {
    @BindView(R.id.fragment_setting_binding_retu)
    ImageView img;
    @Override
    protected int getLayoutId() {
        return  R.layout.fragment_setting_binding;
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
    public static BindingFragment newInstance() {
        return new BindingFragment();
    }

    @OnClick(R.id.fragment_setting_binding_retu)
    public void onclick(View view){
        switch (view.getId()){
            case R.id.fragment_setting_binding_retu:
                mActivity.onBackPressed();
                break;
        }
    }
}
