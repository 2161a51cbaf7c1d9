/*
 * Shows the review status for an identity. On start it asks the presenter for the auth status.
 * getAuthStatusSuccess then caches the returned fields in SPUtils and reveals one of three panels:
 * under review, approved or failed. idType, passed to newInstance, chooses which status field
 * drives the panels and which cached status the resubmit button resets. Back is redirected to
 * MainJtzFragment instead of popping this screen.
 */
package cn.dradetec.driver.ui.mine.fragment;

import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dradetec.driver.R;
import cn.dradetec.driver.base.BaseFragment;
import cn.dradetec.driver.contract.AuthContract;
import cn.dradetec.driver.model.bean.ConfigInfoBean;
import cn.dradetec.driver.presenter.mine.AuthPresenter;
import cn.dradetec.driver.ui.main.fragment.MainJtzFragment;
import cn.dradetec.driver.util.Utils;

import com.blankj.utilcode.util.SPUtils;

public class AuthenticationIdentityFragment extends BaseFragment<AuthPresenter> implements AuthContract.View {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.cl_title)
    ConstraintLayout clTitle;
    @BindView(R.id.iv_review_success)
    ImageView ivReviewSuccess;
    @BindView(R.id.tv_review)
    TextView tvReview;
    @BindView(R.id.view_review_successful)
    ConstraintLayout viewReviewSuccessful;
    @BindView(R.id.iv_under_review)
    ImageView ivUnderReview;
    @BindView(R.id.view_under_review)
    ConstraintLayout viewUnderReview;
    @BindView(R.id.iv_audit_fail)
    ImageView ivAuditFail;
    @BindView(R.id.tv_audit_failure)
    TextView tvAuditFailure;
    @BindView(R.id.tv_resubmit_btn)
    TextView tvResubmitBtn;
    @BindView(R.id.view_audit_failure)
    ConstraintLayout viewAuditFailure;
    @BindView(R.id.cl_audit_fail)
    ConstraintLayout clAuditFail;

    /**
     * "1" selects the deliveryman status and "2" the errand status. Any other value falls back to
     * the errand status when choosing a panel, and resets nothing on resubmit.
     */
    private String idType;

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    public static AuthenticationIdentityFragment newInstance(String type) {
        AuthenticationIdentityFragment fragment = new AuthenticationIdentityFragment();
        Bundle bundle = new Bundle();
        bundle.putString("idType", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initEventAndData() {
        idType = getArguments().getString("idType");
        mPresenter.getAuthStatus();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_authentication_identity;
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

    @OnClick({R.id.iv_back, R.id.tv_resubmit_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                mActivity.onBackPressed();
                break;
            case R.id.tv_resubmit_btn:
                // Resets the cached status for the current idType to "0" before opening
                // SelectIdentityFragment.
                if ("1".equals(idType)) {
                    SPUtils.getInstance().put("deliveryman_status", "0");
                } else if ("2".equals(idType)) {
                    SPUtils.getInstance().put("errand_status", "0");
                }
                start(SelectIdentityFragment.newInstance());
                break;
            default:
                break;
        }
    }

    /**
     * Returning true consumes the back event, so the default pop does not run; MainJtzFragment is
     * opened with launch mode 2 instead.
     */
    @Override
    public boolean onBackPressedSupport() {
        start(MainJtzFragment.newInstance(), 2);
        return true;
    }


    @Override
    public void getAuthStatusSuccess(ConfigInfoBean bean) {
        // Every field is cached before the panels change, so later reads from SPUtils see this
        // response; errand_status is numeric and is stored in its string form.
        SPUtils.getInstance().put("auth_status", bean.getAuth_status());
        SPUtils.getInstance().put("idcard", bean.getId_card());
        SPUtils.getInstance().put("idcard_name", bean.getName());
        SPUtils.getInstance().put("errand_status", String.valueOf(bean.getErrand_status()));
        SPUtils.getInstance().put("deliveryman_status", bean.getDeliveryman_status());
        // deliveryman_status is converted with Utils.toInt, while errand_status is used as it
        // arrives. For example, idType "1" with deliveryman_status "3" shows only the failure
        // panel. A value of 1 shows only the under-review panel and 2 only the success panel. Any
        // other value leaves the panels as the layout set them.
        switch ("1".equals(idType) ? Utils.toInt(bean.getDeliveryman_status()) : bean.getErrand_status()) {
            case 1:
                viewAuditFailure.setVisibility(View.GONE);
                viewUnderReview.setVisibility(View.VISIBLE);
                viewReviewSuccessful.setVisibility(View.GONE);
                break;
            case 2:
                viewAuditFailure.setVisibility(View.GONE);
                viewUnderReview.setVisibility(View.GONE);
                viewReviewSuccessful.setVisibility(View.VISIBLE);
                if ("0".equals(bean.getErrand_part())) {
                    tvReview.setText("您当前的身份是跑腿员");
                } else {
                    tvReview.setText("您当前的身份是跑腿员");
                }
                // The success image is the same whichever idType is in use.
                ivReviewSuccess.setImageResource(R.mipmap.runner);
                break;
            case 3:
                viewAuditFailure.setVisibility(View.VISIBLE);
                viewUnderReview.setVisibility(View.GONE);
                viewReviewSuccessful.setVisibility(View.GONE);
                break;
            default:
                break;
        }

    }
}
