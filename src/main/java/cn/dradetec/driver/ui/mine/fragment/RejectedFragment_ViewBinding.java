/*
 * Connects RejectedFragment's two click targets, rejected_no and fragment_setting_retu, to its
 * onclick method through debouncing listeners, and detaches them in unbind(). No view fields are
 * set on the fragment; the two views are kept here only so their listeners can be cleared.
 * findRequiredView throws at bind time if either id is missing from the layout.
 */
package cn.dradetec.driver.ui.mine.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import cn.dradetec.driver.R;

public class RejectedFragment_ViewBinding<T extends RejectedFragment> implements Unbinder {
  protected T target;

  private View view2131297348;

  private View view2131296530;

  public RejectedFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.rejected_no, "method 'onclick'");
    view2131297348 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fragment_setting_retu, "method 'onclick'");
    view2131296530 = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    view2131297348.setOnClickListener(null);
    view2131297348 = null;
    view2131296530.setOnClickListener(null);
    view2131296530 = null;

    this.target = null;
  }
}
