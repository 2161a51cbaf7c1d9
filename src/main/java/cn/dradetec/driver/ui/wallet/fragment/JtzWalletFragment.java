/*
 * Wallet screen that shows the balance and opens the withdraw, record, flow, recharge and
 * pay-password screens. Each time it becomes visible it asks the presenter for the balance.
 * balanceSuccess stores the returned WalletBean, and only after that do the two withdraw buttons
 * have data to pass on.
 */
package cn.dradetec.driver.ui.wallet.fragment;

import android.view.View;
import android.widget.TextView;

import cn.dradetec.driver.R;
import cn.dradetec.driver.base.BaseFragment;
import cn.dradetec.driver.contract.ApplyWithdrawContract;
import cn.dradetec.driver.model.bean.WalletBean;
import cn.dradetec.driver.model.bean.WithdrawalsBean;
import cn.dradetec.driver.presenter.wallet.ApplyWithdrawPresenter;
import cn.dradetec.driver.ui.mine.fragment.AuthenticationFragment;

import com.blankj.utilcode.util.SPUtils;

/**
 * 我的钱包：余额，提现、提现记录、账户流水、充值、支付密码
 */
public class JtzWalletFragment extends BaseFragment<ApplyWithdrawPresenter> implements ApplyWithdrawContract.View, View.OnClickListener {

    private TextView tvBalance;
    /**
     * Null until the first successful balance load; both withdraw buttons depend on it.
     */
    private WalletBean wallet;

    public static JtzWalletFragment newInstance() {
        return new JtzWalletFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_jtz_wallet;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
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

    @Override
    protected void initEventAndData() {
        tvBalance = mView.findViewById(R.id.tv_balance);
        // Seven clickable ids share this one listener.
        for (int id : new int[]{R.id.iv_back, R.id.tv_withdraw, R.id.tv_ali_withdraw, R.id.tv_withdraw_record,
                R.id.tv_account_flow, R.id.tv_recharge, R.id.tv_pay_password}) {
            mView.findViewById(id).setOnClickListener(this);
        }
    }

    /**
     * 每次回到钱包都刷新余额
     */
    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        mPresenter.fetchBalance();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Back and the four navigation cases return right away and need no wallet data.
            case R.id.iv_back:
                mActivity.onBackPressed();
                return;
            case R.id.tv_withdraw_record:
                start(WithdrawFragment.newInstance());
                return;
            case R.id.tv_account_flow:
                start(AccountFlowFragment.newInstance());
                return;
            case R.id.tv_recharge:
                start(RechargeFragment.newInstance());
                return;
            case R.id.tv_pay_password:
                // The stored flag picks the path. true opens AuthenticationFragment with 2; false
                // or a missing key (the default is false) opens PayPasswordFragment with 0 and an
                // empty string.
                if (SPUtils.getInstance().getBoolean("has_pay_password")) {
                    start(AuthenticationFragment.newInstance(2));
                } else {
                    start(PayPasswordFragment.newInstance(0, ""));
                }
                return;
            default:
                break;
        }
        // Only tv_withdraw and tv_ali_withdraw reach this point; until a balance has loaded, taps
        // on them do nothing.
        if (wallet == null) {
            return;
        }
        if (v.getId() == R.id.tv_withdraw) {
            // Hands the loaded balance, rate, rate text, payment method value, account number and
            // name to the withdraw form.
            start(ApplyWithdrawFragment.newInstance(wallet.getBalance(), wallet.getRate(), wallet.getRate_text(),
                    wallet.getPayment_pay(), wallet.getAccount_number(), wallet.getName()));
        } else if (v.getId() == R.id.tv_ali_withdraw) {
            start(AliWithdrawFragment.newInstance(wallet.getBalance()));
        }
    }

    @Override
    public void balanceSuccess(WalletBean bean) {
        // Stored so later withdraw taps use the latest data; the label shows getBalance as
        // returned, with no formatting.
        wallet = bean;
        tvBalance.setText(bean.getBalance());
    }

    /**
     * On failure the previous wallet, if any, stays in use and the label keeps its text.
     */
    @Override
    public void balanceFailed() {
    }

    /**
     * The remaining ApplyWithdrawContract.View callbacks have empty bodies; this screen acts only
     * on the balance ones.
     */
    @Override
    public void stopRefresh() {
    }

    @Override
    public void withdrawallSuccess() {
    }

    @Override
    public void withdrawalListSuccess(WithdrawalsBean bean) {
    }
}
