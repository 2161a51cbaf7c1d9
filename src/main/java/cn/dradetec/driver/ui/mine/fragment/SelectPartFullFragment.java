/*
 * Asks for full-time or part-time work status with idType fixed at "2". It either continues to
 * operator selection or submits the identity request itself. The radio listener keeps authStatus
 * at "0" or "1". The next button starts SelectAgentFragment for "0" and calls the presenter for
 * any other value. The presenter reports success through fetchCommitIdentityAuthSuccess, which
 * opens AuthenticationIdentityFragment.
 */
package cn.dradetec.driver.ui.mine.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dradetec.driver.R;
import cn.dradetec.driver.base.BaseFragment;
import cn.dradetec.driver.contract.SelectPartContract;
import cn.dradetec.driver.presenter.mine.SelectPartFullPresenter;

/**
 * 描    述：跑腿:请选择工作状态
 * 快递：请选择工作状态
 */
public class SelectPartFullFragment extends BaseFragment<SelectPartFullPresenter> implements SelectPartContract.View {

    @BindView(R.id.part_time_radiobtn)
    RadioButton partTimeBtn;
    @BindView(R.id.full_time_radiobtn)
    RadioButton fullTimeBtn;
    @BindView(R.id.radio_group_work_status)
    RadioGroup radioGroupWorkStatus;
    private String authStatus = "0";// * 工作状态：0:全职 1：兼职

    /**
     * The Bundle is empty; nothing is read from the arguments.
     */
    public static SelectPartFullFragment newInstance() {

        Bundle args = new Bundle();

        SelectPartFullFragment fragment = new SelectPartFullFragment();
        fragment.setArguments(args);
        return fragment;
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
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_select_part_full;
    }

    @Override
    protected void initEventAndData() {
        // Only a change of selection updates authStatus, so it stays "0" until a button is
        // checked.
        radioGroupWorkStatus.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.full_time_radiobtn:
                        authStatus = "0";
                        break;
                    case R.id.part_time_radiobtn:
                        authStatus = "1";
                        break;
                }
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.tv_next_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                mActivity.onBackPressed();
                break;
            case R.id.tv_next_btn:
                // 全职先选择运营商
                if ("0".equals(authStatus)) {
                    // Passes authStatus "0" and idType "2"; with source absent,
                    // SelectAgentFragment's OK then calls fetchCommitIdentityAuth("0", "2",
                    // agent).
                    start(SelectAgentFragment.newInstance("0", "2"));
                } else {
                    // 兼职直接提交身份认证
                    mPresenter.fetchCommitIdentityAuth("1", "2", "0");
                }
                break;
        }
    }

    /**
     * Reached after the part-time request fetchCommitIdentityAuth("1", "2", "0"); no loading
     * dialog was opened here, so there is none to close.
     */
    @Override
    public void fetchCommitIdentityAuthSuccess() {
        start(AuthenticationIdentityFragment.newInstance("2"));
    }
}
