/*
 * Assigns PassedFragment's three text views from the source and sends debounced clicks on the back
 * view to the lowercase target.onclick. unbind nulls the fields, removes the listener and clears
 * target, so it works once per binding.
 */
package cn.dradetec.driver.ui.mine.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import cn.dradetec.driver.R;

public class PassedFragment_ViewBinding<T extends PassedFragment> implements Unbinder {
  protected T target;

  private View view2131296530;

  public PassedFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.user = finder.findRequiredViewAsType(source, R.id.fragment_passed_user, "field 'user'", TextView.class);
    target.card = finder.findRequiredViewAsType(source, R.id.fragment_passed_card, "field 'card'", TextView.class);
    target.agentName = finder.findRequiredViewAsType(source, R.id.fragment_passed_name, "field 'agentName'", TextView.class);
    // The back view has no field on the target; it is kept in view2131296530 only so unbind can
    // remove its listener.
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
    // A second unbind throws here because target was cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    target.user = null;
    target.card = null;
    target.agentName = null;

    view2131296530.setOnClickListener(null);
    view2131296530 = null;

    this.target = null;
  }
}
