/*
 * Read-only page that fills three text views from the default SPUtils store when the fragment
 * initialises, using the keys idcard_name, idcard and agent. A back view returns to the previous
 * screen.
 */
package cn.dradetec.driver.ui.mine.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dradetec.driver.R;
import cn.dradetec.driver.base.SimpleFragment;

import com.blankj.utilcode.util.SPUtils;

public class PassedFragment extends SimpleFragment{

    @BindView(R.id.fragment_passed_user)
    TextView user;
    @BindView(R.id.fragment_passed_card)
    TextView card;
    @BindView(R.id.fragment_passed_name)
    TextView agentName;

    public static PassedFragment newInstance(){
        return new PassedFragment();
    }


    @Override
    protected void initEventAndData() {

        // The values are read once here, so later changes to the stored strings show only after
        // the page is created again.
        user.setText(SPUtils.getInstance().getString("idcard_name"));
        card.setText(SPUtils.getInstance().getString("idcard"));
        agentName.setText(SPUtils.getInstance().getString("agent"));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_passed;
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

    @OnClick({R.id.fragment_setting_retu})
    public void onclick(View view){
        switch (view.getId()) {
            case R.id.fragment_setting_retu:
                mActivity.onBackPressed();
                break;
        }
    }
}
