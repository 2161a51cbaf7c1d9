/*
 * Connects SetrphoneFragment's four view fields to its layout and routes clicks on the code view
 * and the confirm button to onclick. For each clickable view, the view is found once, cast into
 * the fragment field, and also kept here so unbind can clear its listener. unbind nulls the fields
 * and listeners and throws if called a second time.
 */
package cn.dradetec.driver.ui.mine.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import cn.dradetec.driver.R;

public class SetrphoneFragment_ViewBinding<T extends SetrphoneFragment> implements Unbinder {
  protected T target;

  private View view2131297407;

  private View view2131296514;

  public SetrphoneFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // One lookup serves both the timeButton field and the listener. castView throws if the view is
    // not a TextView, and the message text names the field and method for that error.
    view = finder.findRequiredView(source, R.id.setrphone_code, "field 'timeButton' and method 'onclick'");
    target.timeButton = finder.castView(view, R.id.setrphone_code, "field 'timeButton'", TextView.class);
    view2131297407 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.user = finder.findRequiredViewAsType(source, R.id.setrphone_user, "field 'user'", EditText.class);
    target.phone = finder.findRequiredViewAsType(source, R.id.setrphone_phone, "field 'phone'", EditText.class);
    // Same pattern as the code view: aurhenOk must be a Button, and its clicks also go to onclick,
    // which tells the two apart by view id.
    view = finder.findRequiredView(source, R.id.fragment_authen_ok, "field 'aurhenOk' and method 'onclick'");
    target.aurhenOk = finder.castView(view, R.id.fragment_authen_ok, "field 'aurhenOk'", Button.class);
    view2131296514 = view;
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
    // Guards against double unbind, after which the view fields below are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.timeButton = null;
    target.user = null;
    target.phone = null;
    target.aurhenOk = null;

    // Each listener is removed before its field is cleared, so the view no longer holds the
    // fragment through the anonymous listener.
    view2131297407.setOnClickListener(null);
    view2131297407 = null;
    view2131296514.setOnClickListener(null);
    view2131296514 = null;

    this.target = null;
  }
}
