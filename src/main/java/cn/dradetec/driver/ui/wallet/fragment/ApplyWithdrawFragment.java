/*
 * Shows a form that withdraws the driver's income balance to either an Alipay account or a bank
 * card, and shows the amount that would actually arrive after the fee. newInstance packs the
 * balance, fee rate, fee text, payment method, saved account and name into arguments.
 * initEventAndData reads them back, preselects the method, fills the saved account fields and
 * attaches the amount field's filter, focus and text listeners. Each edit of the amount recomputes
 * money, the after-fee figure. The confirm button validates the selected method's fields before
 * handing amount, method, account, money and name to the presenter, while a global-layout listener
 * scrolls the form clear of the soft keyboard.
 */
package cn.dradetec.driver.ui.wallet.fragment;

import android.graphics.Rect;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dradetec.driver.R;
import cn.dradetec.driver.base.BaseFragment;
import cn.dradetec.driver.contract.ApplyWithdrawContract;
import cn.dradetec.driver.model.bean.WalletBean;
import cn.dradetec.driver.model.bean.WithdrawalsBean;
import cn.dradetec.driver.presenter.wallet.ApplyWithdrawPresenter;
import cn.dradetec.driver.util.BigDecimalUtils;
import cn.dradetec.driver.util.ToastUtil;
import cn.dradetec.driver.widget.CashierInputFilter;

public class ApplyWithdrawFragment extends BaseFragment<ApplyWithdrawPresenter> implements ApplyWithdrawContract.View {

    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_withdraw)
    TextView mTvWithdraw;
    @BindView(R.id.rl_title)
    RelativeLayout mRlTitle;
    @BindView(R.id.tv_alipay)
    TextView mTvAlipay;
    @BindView(R.id.tv_bank_card)
    TextView mTvBankCard;
    @BindView(R.id.et_bank_card_account)
    EditText mEtBankCardAccount;
    @BindView(R.id.et_auth_name)
    EditText mEtAuthName;
    @BindView(R.id.et_ali_account)
    EditText mEtAliAccount;
    @BindView(R.id.et_name)
    EditText mEtName;
    @BindView(R.id.et_withdraw_money)
    EditText mEtWithdrawMoney;
    @BindView(R.id.tv_rate)
    TextView mTvRate;
    @BindView(R.id.withdraw_all)
    TextView mWithdrawAll;
    @BindView(R.id.withdraw_sure)
    TextView mWithdrawSure;
    @BindView(R.id.ali_key)
    TextView mAliKey;
    @BindView(R.id.ali_withdraw_week)
    TextView mAliWithdrawWeek;
    @BindView(R.id.name_key)
    TextView mNameKey;
    @BindView(R.id.cl_withdraw)
    ConstraintLayout cl_withdraw;
    @BindView(R.id.ll_scroll)
    LinearLayout ll_scroll;
    /**
     * Raw argument strings; balance must parse with Double.valueOf, and rate is the multiplier in
     * the fee calculation, while rateText is only displayed.
     */
    private String balance;
    private String rate;
    private String rateText;
    private String account_number;
    private String name;
    @BindView(R.id.line_et_bank_card_account)
    TextView mLineEtBankCardAccount;
    @BindView(R.id.line_et_auth_name)
    TextView mLineEtAuthName;
    @BindView(R.id.line_et_ali_account)
    TextView mLineEtAliAccount;
    @BindView(R.id.line_et_name)
    TextView mLineEtName;
    @BindView(R.id.line_withdraw)
    TextView mLineWithdraw;
    @BindView(R.id.tv_actual_account)
    TextView mTvActualAccount;
    @BindView(R.id.scrollView)
    ScrollView mScrollView;
    @BindView(R.id.money_icon)
    TextView mMoneyIcon;
    @BindView(R.id.tv_can_use_money)
    TextView mTvCanUseMoney;
    @BindView(R.id.tv_bank_account_name)
    TextView mTvBankAccountName;
    @BindView(R.id.tv_bank_card_account)
    TextView mTvBankCardAccount;
    /**
     * money is the after-fee figure last computed from the balance or from the typed amount, and
     * withdrawal sends it unchanged. payment_pay is "ZFB" for the Alipay fields or "OTHER" for the
     * bank card fields.
     */
    private String money;
    private String amount;
    private String payment_pay;

    /**
     * Every key written here must match the one read in initEventAndData; note that rateText goes
     * under "rate_text", not "rate".
     */
    public static ApplyWithdrawFragment newInstance(String balance, String rate, String rateText, String payment_pay, String account_number, String name) {
        Bundle args = new Bundle();
        args.putString("balance", balance);
        args.putString("rate_text", rateText);
        args.putString("rate", rate);
        args.putString("account_number", account_number);
        args.putString("name", name);
        args.putString("payment_pay", payment_pay);
        ApplyWithdrawFragment fragment = new ApplyWithdrawFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initEventAndData() {
        balance = getArguments().getString("balance");
        rate = getArguments().getString("rate");
        rateText = getArguments().getString("rate_text");
        account_number = getArguments().getString("account_number");
        name = getArguments().getString("name");
        // The default only covers a missing or null key; an empty value is handled by the check
        // below.
        payment_pay = getArguments().getString("payment_pay", "ZFB");

        // Without both values the screen stays unpopulated: no tab is preselected and the amount
        // field gets no filter or listeners, so typed amounts never update money.
        if (TextUtils.isEmpty(balance) || TextUtils.isEmpty(rate)) {
            return;
        }
        if (TextUtils.isEmpty(payment_pay)) {
            payment_pay = "ZFB";
        }
        // Any value other than these two cases leaves both tabs unselected and every account field
        // empty.
        switch (payment_pay) {
            case "ZFB":
                mTvAlipay.setSelected(true);
                mTvBankCard.setSelected(false);
                mEtAliAccount.setText(account_number);
                mEtName.setText(name);
                break;
            case "OTHER":
                mTvAlipay.setSelected(false);
                mTvBankCard.setSelected(true);
                mEtBankCardAccount.setText(account_number);
                mEtAuthName.setText(name);
                break;
        }
        mTvCanUseMoney.setText("收入余额¥" + balance);
        mTvRate.setText("费率" + rateText);
        // Starting value for money is the balance minus its fee, e.g. balance "100" with rate
        // "0.01" gives mul 1.00 and sub 99.00.
        money = BigDecimalUtils.sub(balance, BigDecimalUtils.mul(balance, rate, 2), 2);
        // The filter receives the balance as its limit and the message for input beyond it;
        // Double.valueOf throws here if balance is not numeric text.
        mEtWithdrawMoney.setFilters(new CashierInputFilter[]{new CashierInputFilter(Double.valueOf(balance), "输入金额超过提现金额")});
        mEtWithdrawMoney.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                // The keyboard layout listener is attached only on gaining focus. When the
                // keyboard later hides, Listener removes itself and clears this focus, so the next
                // focus gain attaches it again.
                hideSoftInput();
                if (hasFocus) {
                    controlKeyboardLayout(ll_scroll, ll_scroll, hasFocus);
                }
            }
        });
        //为编辑框添加事件，输入数字的时候动态显示
        mEtWithdrawMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                String input = mEtWithdrawMoney.getText().toString();
                // The fee is recomputed from the typed text on every change, e.g. input "50" with
                // rate "0.01" gives mul 0.50 and money 49.50, shown as 实际到账49.50元. Clearing the
                // field shows zero but leaves money at its last value.
                if (!TextUtils.isEmpty(input)) {
                    money = BigDecimalUtils.sub(input, BigDecimalUtils.mul(input, rate, 2), 2);
                    mTvActualAccount.setText("实际到账" + money + "元");
                } else {
                    mTvActualAccount.setText("实际到账0.00元");
                }
            }
        });
    }

    @Override
    public void stopRefresh() {

    }

    @Override
    public void withdrawallSuccess() {
        // After a successful request this screen is replaced by a fresh WithdrawFragment rather
        // than left underneath it.
        startWithPop(WithdrawFragment.newInstance());
    }

    @Override
    public void withdrawalListSuccess(WithdrawalsBean data) {

    }

    @Override
    public void balanceSuccess(WalletBean data) {

    }

    @Override
    public void balanceFailed() {

    }

    /**
     * @param rootView      最外层布局，需要调整的布局
     * @param scrollToView  被键盘遮挡的scrollToView，滚动root,使scrollToView在root可视区域的底部
     */
    private void controlKeyboardLayout(final View rootView, final View scrollToView, boolean isWatchingNow) {
        // Each call registers a new Listener, which stays attached until a layout pass finds the
        // keyboard hidden.
        if (rootView != null && rootView.getViewTreeObserver() != null) {
            rootView.getViewTreeObserver().addOnGlobalLayoutListener(new Listener(rootView, scrollToView));
        }
    }

    /**
     * Infers the soft keyboard from how much of the window's bottom is covered, and scrolls root
     * so that scrollToView's bottom edge sits at the visible bottom.
     */
    public class Listener implements ViewTreeObserver.OnGlobalLayoutListener {
        private View root;//最外层布局，需要调整的布局
        private View scrollToView;//被键盘遮挡的scrollToView，滚动root,使scrollToView在root可视区域的底部

        public Listener(View root, View scrollToView) {
            super();
            this.root = root;
            this.scrollToView = scrollToView;
        }

        @Override
        public void onGlobalLayout() {
            Rect r = new Rect();
            root.getWindowVisibleDisplayFrame(r);
            int screenHeight = root.getRootView().getHeight();
            // Height of whatever covers the bottom of the window. More than 100 pixels counts as
            // the keyboard being open, e.g. a root view 1920 high with visible bottom 1200 gives
            // 720.
            int heightDifference = screenHeight - r.bottom;
            if (heightDifference > 100) { // 说明键盘是弹出状态

                // 获取scrollToView在窗口底部的位置
                int[] location = new int[2];
                scrollToView.getLocationInWindow(location);
                // Positive when scrollToView reaches below the visible area, e.g. top 900 plus
                // height 500 against visible bottom 1200 gives 300, so root scrolls up 300 pixels.
                // scrollTo sets an absolute offset, so repeated layout passes do not add up.
                int scrollHeight = (location[1] + scrollToView.getHeight()) - r.bottom;

                root.scrollTo(0, scrollHeight); // 让root滚动到底部

            } else {
                // Once the keyboard is gone the offset is reset, and the amount field loses focus
                // so a later tap fires onFocusChange again.
                root.scrollTo(0, 0); // 让root滚动到顶部
                if (mEtWithdrawMoney != null && mEtWithdrawMoney.isFocused()) {
                    mEtWithdrawMoney.clearFocus();
                }
                //键盘隐藏时移除当前的全局监听器
                root.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_alipay, R.id.tv_bank_card, R.id.withdraw_sure, R.id.withdraw_all})
    public void onClick(View v) {
        // One handler serves every id in the @OnClick list, and this switch must cover each of
        // them.
        switch (v.getId()) {
            case R.id.iv_back:
                hideSoftInput();
                mActivity.onBackPressed();
                break;
            case R.id.tv_alipay:
                // Switching tabs changes only payment_pay and the selection state. Each method has
                // its own account and name fields, so text typed for one method survives switching
                // back.
                if (!mTvAlipay.isSelected()) {
                    mTvAlipay.setSelected(true);
                    mTvBankCard.setSelected(false);
                    payment_pay = "ZFB";
                }
                break;
            case R.id.tv_bank_card:
                if (!mTvBankCard.isSelected()) {
                    mTvBankCard.setSelected(true);
                    mTvAlipay.setSelected(false);
                    payment_pay = "OTHER";
                }
                break;
            case R.id.withdraw_sure:
                hideSoftInput();
                withdrawal();
                break;
            case R.id.withdraw_all:
                // setText fires the TextWatcher, so money and the actual-amount line are
                // recomputed for the full balance.
                mEtWithdrawMoney.setText(balance);
                break;
        }
    }

    private void withdrawal() {
        // Fields are read only after checkInputInfo passes. money is the figure last computed by
        // the TextWatcher, not recomputed here, and an unrecognised payment_pay sends nothing.
        switch (payment_pay) {
            case "ZFB":
                if (checkInputInfo()) {
                    amount = mEtWithdrawMoney.getText().toString();
                    account_number = mEtAliAccount.getText().toString();
                    name = mEtName.getText().toString();
                    mPresenter.fetchWithdrawall(amount, payment_pay, account_number, money, name);
                }
                break;
            case "OTHER":
                if (checkInputInfo()) {
                    amount = mEtWithdrawMoney.getText().toString();
                    account_number = mEtBankCardAccount.getText().toString();
                    name = mEtAuthName.getText().toString();
                    mPresenter.fetchWithdrawall(amount, payment_pay, account_number, money, name);
                }
                break;
        }
    }

    private boolean checkInputInfo() {
        // Checks the account, then the name, then the amount for the selected method, and toasts
        // about the first empty one. Any payment_pay other than the two cases passes.
        switch (payment_pay) {
            case "ZFB":
                if (TextUtils.isEmpty(mEtAliAccount.getText().toString())) {
                    ToastUtil.shortShow("请输入用于提现的支付宝账号");
                    return false;
                }
                if (TextUtils.isEmpty(mEtName.getText().toString())) {
                    ToastUtil.shortShow("请输入支付宝认证名");
                    return false;
                }
                if (TextUtils.isEmpty(mEtWithdrawMoney.getText().toString())) {
                    ToastUtil.shortShow("请输入提现金额");
                    return false;
                }
                break;
            case "OTHER":
                if (TextUtils.isEmpty(mEtBankCardAccount.getText().toString())) {
                    ToastUtil.shortShow("请输入要提现的银行卡账号");
                    return false;
                }
                if (TextUtils.isEmpty(mEtAuthName.getText().toString())) {
                    ToastUtil.shortShow("请输入银行卡认证名");
                    return false;
                }
                if (TextUtils.isEmpty(mEtWithdrawMoney.getText().toString())) {
                    ToastUtil.shortShow("请输入提现金额");
                    return false;
                }
                break;
        }
        return true;
    }

    @Override
    protected void initInject() {
        // Fills the presenter that withdrawal calls, so it must run before any click reaches
        // withdrawal.
        getFragmentComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_apply_withdraw;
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
}
