/*
 * Connects LoginJtzActivity to its layout. The constructor finds each bound view by id, stores it
 * in the activity's fields, and routes clicks on four views to the activity's onClick; unbind
 * undoes all of this. Clicked views are also kept in private fields so that unbind can detach
 * their listeners.
 */
package cn.dradetec.driver.ui.login.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import cn.dradetec.driver.R;

public class LoginJtzActivity_ViewBinding<T extends LoginJtzActivity> implements Unbinder {
  protected T target;

  /**
   * Each of these view fields holds one clicked view so that unbind can remove its listener.
   */
  private View view2131296429;

  private View view2131297674;

  private View view2131297565;

  private View view2131297585;

  public LoginJtzActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView fails when the layout lacks the id, and the string argument describes the
    // missing binding in that error.
    view = finder.findRequiredView(source, R.id.deal_login, "field 'loginDeal' and method 'onClick'");
    target.loginDeal = finder.castView(view, R.id.deal_login, "field 'loginDeal'", TextView.class);
    view2131296429 = view;
    // DebouncingOnClickListener drops a repeat click that arrives before the previous one is
    // handled, then passes the view to onClick, which branches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_get_code, "field 'countdownTv' and method 'onClick'");
    target.countdownTv = finder.castView(view, R.id.tv_get_code, "field 'countdownTv'", TextView.class);
    view2131297565 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mobile = finder.findRequiredViewAsType(source, R.id.et_login_phone, "field 'mobile'", EditText.class);
    target.code = finder.findRequiredViewAsType(source, R.id.et_login_code, "field 'code'", EditText.class);
    // tv_login has no field in the activity, so this view is kept only here.
    view = finder.findRequiredView(source, R.id.tv_login, "method 'onClick'");
    view2131297585 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_user_agreement, "method 'onClick'");
    view2131297674 = view;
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
    // A second unbind throws, because target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.loginDeal = null;
    target.countdownTv = null;
    target.mobile = null;
    target.code = null;

    view2131296429.setOnClickListener(null);
    view2131296429 = null;
    view2131297565.setOnClickListener(null);
    view2131297565 = null;
    view2131297585.setOnClickListener(null);
    view2131297585 = null;
    view2131297674.setOnClickListener(null);
    view2131297674 = null;

    this.target = null;
  }
}
