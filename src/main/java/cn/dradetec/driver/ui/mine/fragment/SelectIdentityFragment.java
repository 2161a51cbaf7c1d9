/*
 * Asks the user to choose between the courier and runner identities and routes to the next step.
 * The identity radio group keeps idType at "1" or "2". The next button checks two status flags in
 * shared preferences before navigating. If the other identity's status is "1", it blocks with a
 * toast; if the chosen identity's status is "0", it opens SelectAgentFragment with authStatus "0";
 * any other value opens AuthenticationIdentityFragment directly. The back arrow defers to the
 * activity's back handling.
 */
package cn.dradetec.driver.ui.mine.fragment;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dradetec.driver.R;
import cn.dradetec.driver.base.SimpleFragment;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;

/**
 * 描    述：请选择角色的Fragment
 */
public class SelectIdentityFragment extends SimpleFragment {


    @BindView(R.id.cl_title)
    ConstraintLayout clTitle;
    @BindView(R.id.view_work_status_select)
    ConstraintLayout viewWorkStatusSelect;
    @BindView(R.id.view_identity_select)
    ConstraintLayout viewIdentitySelect;
    @BindView(R.id.tv_next_btn)
    TextView tvNextBtn;
    @BindView(R.id.part_time_radiobtn)
    RadioButton partTimeRadiobtn;
    @BindView(R.id.full_time_radiobtn)
    RadioButton fullTimeRadiobtn;
    @BindView(R.id.radio_group_work_status)
    RadioGroup radioGroupWorkStatus;
    @BindView(R.id.courier_radiobtn)
    RadioButton courierRadiobtn;
    @BindView(R.id.runner_radiobtn)
    RadioButton runnerRadiobtn;
    @BindView(R.id.radio_group_identity)
    RadioGroup radioGroupIdentity;
    // 1快递，2同城
    private String idType = "1";

    /**
     * Takes no arguments; the choice lives only in idType.
     */
    public static SelectIdentityFragment newInstance() {
        return new SelectIdentityFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_please_elect_identity;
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
        // Only a change of selection updates idType, so it keeps its "1" default until a button is
        // checked.
        radioGroupIdentity.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.courier_radiobtn:
                        idType = "1";
                        break;
                    case R.id.runner_radiobtn:
                        idType = "2";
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
                switch (idType) {
                    case "1":// 快递
                        // Example: errand_status "1" shows the blocking toast. With errand_status
                        // "2" and deliveryman_status "0", it opens
                        // SelectAgentFragment.newInstance("0", "1"), whose source reads as 0, so
                        // its OK calls fetchCommitIdentityAuth("0", "1", agent).
                        if (!SPUtils.getInstance().getString("errand_status").equals("1")) {
                            if ("0".equals(SPUtils.getInstance().getString("deliveryman_status"))) {
                                // Returning here skips the direct jump below, so only one fragment
                                // is started.
                                start(SelectAgentFragment.newInstance("0", "1"));
                                return;
                            }
                            // Any deliveryman_status other than "0" goes straight to
                            // authentication, passing idType, which is "1" here.
                            start(AuthenticationIdentityFragment.newInstance(idType));
                        } else {
                            ToastUtils.showShort("您的跑腿身份正在认证，不能同时认证多个身份，请通过后再试");
                            return;
                        }
                        break;
                    case "2":// 跑腿
                        // Mirror of the courier branch, with the two preference keys swapped and
                        // idType "2".
                        if (!SPUtils.getInstance().getString("deliveryman_status").equals("1")) {
                            if ("0".equals(SPUtils.getInstance().getString("errand_status"))) {
                                start(SelectAgentFragment.newInstance("0", "2"));
                                return;
                            }
                            start(AuthenticationIdentityFragment.newInstance(idType));
                        } else {
                            ToastUtils.showShort("您的快递身份正在认证，不能同时认证多个身份，请通过后再试");
                            return;
                        }
                        break;
                }
                break;
        }
    }

}
