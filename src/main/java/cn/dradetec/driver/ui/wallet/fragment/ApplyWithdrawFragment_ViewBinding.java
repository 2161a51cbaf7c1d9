/*
 * Wires ApplyWithdrawFragment's views. The constructor finds twenty-nine required views in source,
 * assigns them to the target's fields and attaches click handlers to five of them, all of which
 * call the target's onClick. unbind nulls every one of those fields and detaches the five
 * listeners. It must run once, after the constructor, and throws if called again.
 */
package cn.dradetec.driver.ui.wallet.fragment;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import cn.dradetec.driver.R;

public class ApplyWithdrawFragment_ViewBinding<T extends ApplyWithdrawFragment> implements Unbinder {
  /**
   * Kept until unbind sets it to null; null then marks the bindings as cleared.
   */
  protected T target;

  /**
   * This field and the next four keep the five clickable views so unbind can remove their
   * listeners; the other views need no such reference.
   */
  private View view2131296707;

  private View view2131297515;

  private View view2131297519;

  private View view2131297775;

  private View view2131297779;

  public ApplyWithdrawFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // An absent id, or a view whose class does not match the requested type, throws an
    // IllegalStateException that names the quoted field. The layout must therefore carry all
    // twenty-nine ids.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
    target.mIvBack = finder.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    view2131296707 = view;
    // One static flag inside DebouncingOnClickListener is shared by every instance. After a tap on
    // any bound view, further taps are ignored until the posted re-enable runs on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v) {
        // All five handlers call the same target.onClick, which must branch on v.getId() to tell
        // iv_back, tv_alipay, tv_bank_card, withdraw_all and withdraw_sure apart.
        target.onClick(v);
      }
    });
    // Display-only views such as mTvWithdraw and mRlTitle are found and cast in one call and get
    // no listener.
    target.mTvWithdraw = finder.findRequiredViewAsType(source, R.id.tv_withdraw, "field 'mTvWithdraw'", TextView.class);
    target.mRlTitle = finder.findRequiredViewAsType(source, R.id.rl_title, "field 'mRlTitle'", RelativeLayout.class);
    view = finder.findRequiredView(source, R.id.tv_alipay, "field 'mTvAlipay' and method 'onClick'");
    target.mTvAlipay = finder.castView(view, R.id.tv_alipay, "field 'mTvAlipay'", TextView.class);
    view2131297515 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_bank_card, "field 'mTvBankCard' and method 'onClick'");
    target.mTvBankCard = finder.castView(view, R.id.tv_bank_card, "field 'mTvBankCard'", TextView.class);
    view2131297519 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v) {
        target.onClick(v);
      }
    });
    // The binding only finds the five EditText inputs; reading what the user typed is left to the
    // fragment.
    target.mEtBankCardAccount = finder.findRequiredViewAsType(source, R.id.et_bank_card_account, "field 'mEtBankCardAccount'", EditText.class);
    target.mEtAuthName = finder.findRequiredViewAsType(source, R.id.et_auth_name, "field 'mEtAuthName'", EditText.class);
    target.mEtAliAccount = finder.findRequiredViewAsType(source, R.id.et_ali_account, "field 'mEtAliAccount'", EditText.class);
    target.mEtName = finder.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", EditText.class);
    target.mEtWithdrawMoney = finder.findRequiredViewAsType(source, R.id.et_withdraw_money, "field 'mEtWithdrawMoney'", EditText.class);
    target.mTvRate = finder.findRequiredViewAsType(source, R.id.tv_rate, "field 'mTvRate'", TextView.class);
    view = finder.findRequiredView(source, R.id.withdraw_all, "field 'mWithdrawAll' and method 'onClick'");
    target.mWithdrawAll = finder.castView(view, R.id.withdraw_all, "field 'mWithdrawAll'", TextView.class);
    view2131297775 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.withdraw_sure, "field 'mWithdrawSure' and method 'onClick'");
    target.mWithdrawSure = finder.castView(view, R.id.withdraw_sure, "field 'mWithdrawSure'", TextView.class);
    view2131297779 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v) {
        target.onClick(v);
      }
    });
    target.mAliKey = finder.findRequiredViewAsType(source, R.id.ali_key, "field 'mAliKey'", TextView.class);
    target.mAliWithdrawWeek = finder.findRequiredViewAsType(source, R.id.ali_withdraw_week, "field 'mAliWithdrawWeek'", TextView.class);
    target.mNameKey = finder.findRequiredViewAsType(source, R.id.name_key, "field 'mNameKey'", TextView.class);
    target.cl_withdraw = finder.findRequiredViewAsType(source, R.id.cl_withdraw, "field 'cl_withdraw'", ConstraintLayout.class);
    target.ll_scroll = finder.findRequiredViewAsType(source, R.id.ll_scroll, "field 'll_scroll'", LinearLayout.class);
    // These five line_ ids are bound as TextView, so their views must be TextViews or subclasses,
    // or the cast throws.
    target.mLineEtBankCardAccount = finder.findRequiredViewAsType(source, R.id.line_et_bank_card_account, "field 'mLineEtBankCardAccount'", TextView.class);
    target.mLineEtAuthName = finder.findRequiredViewAsType(source, R.id.line_et_auth_name, "field 'mLineEtAuthName'", TextView.class);
    target.mLineEtAliAccount = finder.findRequiredViewAsType(source, R.id.line_et_ali_account, "field 'mLineEtAliAccount'", TextView.class);
    target.mLineEtName = finder.findRequiredViewAsType(source, R.id.line_et_name, "field 'mLineEtName'", TextView.class);
    target.mLineWithdraw = finder.findRequiredViewAsType(source, R.id.line_withdraw, "field 'mLineWithdraw'", TextView.class);
    target.mTvActualAccount = finder.findRequiredViewAsType(source, R.id.tv_actual_account, "field 'mTvActualAccount'", TextView.class);
    target.mScrollView = finder.findRequiredViewAsType(source, R.id.scrollView, "field 'mScrollView'", ScrollView.class);
    target.mMoneyIcon = finder.findRequiredViewAsType(source, R.id.money_icon, "field 'mMoneyIcon'", TextView.class);
    target.mTvCanUseMoney = finder.findRequiredViewAsType(source, R.id.tv_can_use_money, "field 'mTvCanUseMoney'", TextView.class);
    target.mTvBankAccountName = finder.findRequiredViewAsType(source, R.id.tv_bank_account_name, "field 'mTvBankAccountName'", TextView.class);
    target.mTvBankCardAccount = finder.findRequiredViewAsType(source, R.id.tv_bank_card_account, "field 'mTvBankCardAccount'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Throws on a second unbind, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // All twenty-nine view fields are cleared so the fragment keeps no references into a layout
    // that may be destroyed.
    target.mIvBack = null;
    target.mTvWithdraw = null;
    target.mRlTitle = null;
    target.mTvAlipay = null;
    target.mTvBankCard = null;
    target.mEtBankCardAccount = null;
    target.mEtAuthName = null;
    target.mEtAliAccount = null;
    target.mEtName = null;
    target.mEtWithdrawMoney = null;
    target.mTvRate = null;
    target.mWithdrawAll = null;
    target.mWithdrawSure = null;
    target.mAliKey = null;
    target.mAliWithdrawWeek = null;
    target.mNameKey = null;
    target.cl_withdraw = null;
    target.ll_scroll = null;
    target.mLineEtBankCardAccount = null;
    target.mLineEtAuthName = null;
    target.mLineEtAliAccount = null;
    target.mLineEtName = null;
    target.mLineWithdraw = null;
    target.mTvActualAccount = null;
    target.mScrollView = null;
    target.mMoneyIcon = null;
    target.mTvCanUseMoney = null;
    target.mTvBankAccountName = null;
    target.mTvBankCardAccount = null;

    // Each listener is removed before its view reference is dropped, so the views no longer point
    // back at the target through the anonymous handlers.
    view2131296707.setOnClickListener(null);
    view2131296707 = null;
    view2131297515.setOnClickListener(null);
    view2131297515 = null;
    view2131297519.setOnClickListener(null);
    view2131297519 = null;
    view2131297775.setOnClickListener(null);
    view2131297775 = null;
    view2131297779.setOnClickListener(null);
    view2131297779 = null;

    this.target = null;
  }
}
