/*
 * Binds an AliWithdrawFragment to its layout: six fields get views found in source, and four views
 * forward debounced clicks to the target's single onClick. The clickable views are kept so unbind
 * can detach their listeners. The constructor binds everything at once, and unbind undoes it
 * exactly once.
 */
package cn.dradetec.driver.ui.wallet.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import cn.dradetec.driver.R;

public class AliWithdrawFragment_ViewBinding<T extends AliWithdrawFragment> implements Unbinder {
  /**
   * Cleared in unbind, which is how a second unbind call is detected.
   */
  protected T target;

  private View view2131296322;

  private View view2131296394;

  private View view2131297779;

  private View view2131297775;

  /**
   * Each findRequired lookup fails instead of returning null when the id is not in source, and
   * uses the quoted text to name the field or method in its error.
   */
  public AliWithdrawFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.ali_icon = finder.findRequiredViewAsType(source, R.id.ali_icon, "field 'ali_icon'", ImageView.class);
    target.withdraw_ali_name = finder.findRequiredViewAsType(source, R.id.withdraw_ali_name, "field 'withdraw_ali_name'", TextView.class);
    target.et_withdraw_money = finder.findRequiredViewAsType(source, R.id.et_withdraw_money, "field 'et_withdraw_money'", EditText.class);
    target.tv_hint = finder.findRequiredViewAsType(source, R.id.tv_hint, "field 'tv_hint'", TextView.class);
    target.tv_can_use_money = finder.findRequiredViewAsType(source, R.id.tv_can_use_money, "field 'tv_can_use_money'", TextView.class);
    target.tv_can_use_money_details = finder.findRequiredViewAsType(source, R.id.tv_can_use_money_details, "field 'tv_can_use_money_details'", TextView.class);
    view = finder.findRequiredView(source, R.id.application_on, "method 'onClick'");
    view2131296322 = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession. All four views call
    // the same onClick, which must tell them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.cl_auth, "method 'onClick'");
    view2131296394 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.withdraw_sure, "method 'onClick'");
    view2131297779 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.withdraw_all, "method 'onClick'");
    view2131297775 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind would find every field below already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ali_icon = null;
    target.withdraw_ali_name = null;
    target.et_withdraw_money = null;
    target.tv_hint = null;
    target.tv_can_use_money = null;
    target.tv_can_use_money_details = null;

    // Listeners are removed before the references are dropped, because each anonymous listener
    // captures target.
    view2131296322.setOnClickListener(null);
    view2131296322 = null;
    view2131296394.setOnClickListener(null);
    view2131296394 = null;
    view2131297779.setOnClickListener(null);
    view2131297779 = null;
    view2131297775.setOnClickListener(null);
    view2131297775 = null;

    this.target = null;
  }
}
