/*
 * Wires a RechargeFragment to its layout: the constructor looks up the hint text, amount input and
 * recharge button into the fragment's fields, and sends clicks on the recharge button and on the
 * back icon to the fragment's onViewClicked; unbind undoes all of it.
 */
package cn.dradetec.driver.ui.wallet.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import cn.dradetec.driver.R;

public class RechargeFragment_ViewBinding<T extends RechargeFragment> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the click listener from the recharge button.
   */
  private View view2131296363;

  /**
   * Kept for the back icon, which has a click listener but no field on the fragment.
   */
  private View view2131296707;

  public RechargeFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.tv_hint = finder.findRequiredViewAsType(source, R.id.tv_hint, "field 'tv_hint'", TextView.class);
    target.edit_recharge_amount = finder.findRequiredViewAsType(source, R.id.edit_recharge_amount, "field 'edit_recharge_amount'", EditText.class);
    // Looked up as a plain View because it is both a typed field and a click source; castView then
    // checks that it is a Button.
    view = finder.findRequiredView(source, R.id.bt_recharge_now, "field 'bt_recharge_now' and method 'onViewClicked'");
    target.bt_recharge_now = finder.castView(view, R.id.bt_recharge_now, "field 'bt_recharge_now'", Button.class);
    view2131296363 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view2131296707 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here, because the first call sets target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.tv_hint = null;
    target.edit_recharge_amount = null;
    target.bt_recharge_now = null;

    view2131296363.setOnClickListener(null);
    view2131296363 = null;
    view2131296707.setOnClickListener(null);
    view2131296707 = null;

    this.target = null;
  }
}
