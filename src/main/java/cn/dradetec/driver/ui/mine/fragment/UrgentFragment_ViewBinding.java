/*
 * Binds UrgentFragment's two input fields and its button, and routes clicks. urgent_ok goes to
 * onclick and fragment_setting_urgent_retu goes to onClick, two different methods whose names
 * differ only in case. The clickable views are kept here so unbind can remove their listeners;
 * unbind also nulls the fragment fields and throws if the bindings are already cleared.
 */
package cn.dradetec.driver.ui.mine.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import cn.dradetec.driver.R;

public class UrgentFragment_ViewBinding<T extends UrgentFragment> implements Unbinder {
  protected T target;

  private View view2131297698;

  private View view2131296531;

  public UrgentFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.urgentUser = finder.findRequiredViewAsType(source, R.id.fragmnet_urgent_user, "field 'urgentUser'", EditText.class);
    target.urgentMobile = finder.findRequiredViewAsType(source, R.id.fragmnet_urgent_moblid, "field 'urgentMobile'", EditText.class);
    // urgentOk shares the found view with its listener. castView throws if that view is not a
    // Button.
    view = finder.findRequiredView(source, R.id.urgent_ok, "field 'urgentOk' and method 'onclick'");
    target.urgentOk = finder.castView(view, R.id.urgent_ok, "field 'urgentOk'", Button.class);
    view2131297698 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // The back view has no field on the fragment, only a listener held here.
    view = finder.findRequiredView(source, R.id.fragment_setting_urgent_retu, "method 'onClick'");
    view2131296531 = view;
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
    // Guards against a second unbind, after which the fields below are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.urgentUser = null;
    target.urgentMobile = null;
    target.urgentOk = null;

    // Listeners are removed before the view fields are nulled, so neither view keeps the fragment
    // reachable.
    view2131297698.setOnClickListener(null);
    view2131297698 = null;
    view2131296531.setOnClickListener(null);
    view2131296531 = null;

    this.target = null;
  }
}
