/*
 * Binds an AuthenticationFragment to a view source by constructing
 * AuthenticationFragment_ViewBinding, which performs every lookup in its constructor and is
 * returned as the Unbinder.
 */
package cn.dradetec.driver.ui.mine.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AuthenticationFragment_ViewBinder implements ViewBinder<AuthenticationFragment> {
  @Override
  public Unbinder bind(Finder finder, AuthenticationFragment target, Object source) {
    return new AuthenticationFragment_ViewBinding<>(target, finder, source);
  }
}
