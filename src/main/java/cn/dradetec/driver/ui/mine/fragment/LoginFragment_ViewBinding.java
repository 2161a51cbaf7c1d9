/*
 * Looks up and casts the three login views into the fragment's fields when constructed, and sets
 * them to null in unbind.
 */
package cn.dradetec.driver.ui.mine.fragment;

import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import cn.dradetec.driver.R;

public class LoginFragment_ViewBinding<T extends LoginFragment> implements Unbinder {
  protected T target;

  public LoginFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.note = finder.findRequiredViewAsType(source, R.id.login_login_note, "field 'note'", TextView.class);
    target.login = finder.findRequiredViewAsType(source, R.id.login_login_login, "field 'login'", TextView.class);
    target.phone = finder.findRequiredViewAsType(source, R.id.login_login_phone, "field 'phone'", EditText.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws, since the target is dropped on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.note = null;
    target.login = null;
    target.phone = null;

    this.target = null;
  }
}
