/*
 * Connects WithdrawFragment to its layout: it fills the rv and srHome fields from their view ids
 * and sends back-icon clicks to OnClick; unbind clears those fields and the listener.
 */
package cn.dradetec.driver.ui.wallet.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import cn.dradetec.driver.R;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class WithdrawFragment_ViewBinding<T extends WithdrawFragment> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the back icon's click listener.
   */
  private View view2131296707;

  public WithdrawFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.rv = finder.findRequiredViewAsType(source, R.id.view_main, "field 'rv'", RecyclerView.class);
    target.srHome = finder.findRequiredViewAsType(source, R.id.withdraw_home, "field 'srHome'", SmartRefreshLayout.class);
    view = finder.findRequiredView(source, R.id.iv_back, "method 'OnClick'");
    view2131296707 = view;
    // The debouncing listener suppresses clicks that follow one another too quickly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.rv = null;
    target.srHome = null;

    view2131296707.setOnClickListener(null);
    view2131296707 = null;

    this.target = null;
  }
}
