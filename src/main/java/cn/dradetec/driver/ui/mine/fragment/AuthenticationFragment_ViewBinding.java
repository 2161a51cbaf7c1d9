/*
 * Connects AuthenticationFragment's three view fields and three clickable views to the source.
 * Each click goes through a debouncing listener to onclick, which switches on the view id. unbind
 * clears the fields, removes every listener and drops the target, so any later call throws.
 */
package cn.dradetec.driver.ui.mine.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import cn.dradetec.driver.R;

public class AuthenticationFragment_ViewBinding<T extends AuthenticationFragment> implements Unbinder {
  protected T target;

  /**
   * Each clickable view is held so unbind can detach the listener from exactly that view.
   */
  private View view2131296330;

  private View view2131296516;

  private View view2131296515;

  public AuthenticationFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The code button is both a bound field and a click source, so one lookup serves both, and
    // castView checks that it is a TextView.
    view = finder.findRequiredView(source, R.id.authentication_code, "field 'timeButton' and method 'onclick'");
    target.timeButton = finder.castView(view, R.id.authentication_code, "field 'timeButton'", TextView.class);
    view2131296330 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.exte = finder.findRequiredViewAsType(source, R.id.autton_exte, "field 'exte'", EditText.class);
    target.tbHint = finder.findRequiredViewAsType(source, R.id.auth_hint, "field 'tbHint'", TextView.class);
    view = finder.findRequiredView(source, R.id.fragment_authentication_to, "method 'onclick'");
    view2131296516 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fragment_authentication_no, "method 'onclick'");
    view2131296515 = view;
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
    // Guards against unbinding twice, since the first call sets target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.timeButton = null;
    target.exte = null;
    target.tbHint = null;

    view2131296330.setOnClickListener(null);
    view2131296330 = null;
    view2131296516.setOnClickListener(null);
    view2131296516 = null;
    view2131296515.setOnClickListener(null);
    view2131296515 = null;

    this.target = null;
  }
}
