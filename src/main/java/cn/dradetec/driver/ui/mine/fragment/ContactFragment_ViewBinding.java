/*
 * Connects ContactFragment to its layout. contactText and tvCopyAccount are stored in fields. Four
 * views (tvCopyAccount, fragment_contact_no, contact_in and user_agreement) get debounced
 * listeners that all call onclick with the clicked view. unbind clears both fields, detaches all
 * four listeners and drops the target, and it may run only once.
 */
package cn.dradetec.driver.ui.mine.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import cn.dradetec.driver.R;

public class ContactFragment_ViewBinding<T extends ContactFragment> implements Unbinder {
  protected T target;

  /**
   * One field per clickable view lets unbind detach every listener. This includes the three views
   * that have no field on the fragment.
   */
  private View view2131297530;

  private View view2131296406;

  private View view2131296517;

  private View view2131297700;

  public ContactFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Field only, with no listener; onclick reads its text when contact_in is tapped.
    target.contactText = finder.findRequiredViewAsType(source, R.id.contact_text, "field 'contactText'", TextView.class);
    view = finder.findRequiredView(source, R.id.tv_copy_account, "field 'tvCopyAccount' and method 'onclick'");
    target.tvCopyAccount = finder.castView(view, R.id.tv_copy_account, "field 'tvCopyAccount'", TextView.class);
    view2131297530 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // These three views need only a listener, so findRequiredView is used without castView. A
    // missing id still throws.
    view = finder.findRequiredView(source, R.id.fragment_contact_no, "method 'onclick'");
    view2131296517 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.contact_in, "method 'onclick'");
    view2131296406 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.user_agreement, "method 'onclick'");
    view2131297700 = view;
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

    target.contactText = null;
    target.tvCopyAccount = null;

    view2131297530.setOnClickListener(null);
    view2131297530 = null;
    view2131296406.setOnClickListener(null);
    view2131296406 = null;
    view2131296517.setOnClickListener(null);
    view2131296517 = null;
    view2131297700.setOnClickListener(null);
    view2131297700 = null;

    // Nulling target last makes any repeat call hit the check above.
    this.target = null;
  }
}
