/*
 * Binds an AuthenticationIdentityFragment to a view source by constructing
 * AuthenticationIdentityFragment_ViewBinding, which performs the lookups and is returned as the
 * Unbinder.
 */
package cn.dradetec.driver.ui.mine.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AuthenticationIdentityFragment_ViewBinder implements ViewBinder<AuthenticationIdentityFragment> {
  @Override
  public Unbinder bind(Finder finder, AuthenticationIdentityFragment target, Object source) {
    return new AuthenticationIdentityFragment_ViewBinding<>(target, finder, source);
  }
}
