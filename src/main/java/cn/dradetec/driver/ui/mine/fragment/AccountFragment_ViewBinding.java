/*
 * Connects AccountFragment's five annotated view fields and its click handler to views found in
 * the source. The constructor assigns the fields and attaches a debouncing click listener that
 * forwards to onclick; unbind reverses all of it. A required lookup that finds no view, or a view
 * of the wrong type, fails inside the constructor.
 */
package cn.dradetec.driver.ui.mine.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import cn.dradetec.driver.R;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class AccountFragment_ViewBinding<T extends AccountFragment> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can detach the listener from the same view.
   */
  private View view2131296914;

  public AccountFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.accountRv = finder.findRequiredViewAsType(source, R.id.view_main, "field 'accountRv'", RecyclerView.class);
    target.srHome = finder.findRequiredViewAsType(source, R.id.warran_home, "field 'srHome'", SmartRefreshLayout.class);
    target.order = finder.findRequiredViewAsType(source, R.id.account_order, "field 'order'", TextView.class);
    target.sum = finder.findRequiredViewAsType(source, R.id.account_sum, "field 'sum'", TextView.class);
    target.month = finder.findRequiredViewAsType(source, R.id.account_month, "field 'month'", TextView.class);
    view = finder.findRequiredView(source, R.id.my_retu, "method 'onclick'");
    view2131296914 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.accountRv = null;
    target.srHome = null;
    target.order = null;
    target.sum = null;
    target.month = null;

    view2131296914.setOnClickListener(null);
    view2131296914 = null;

    this.target = null;
  }
}
