/*
 * Entry point for UserAgreementActivity's view binding: bind builds a
 * UserAgreementActivity_ViewBinding, whose constructor does the lookups and click wiring.
 */
package cn.dradetec.driver.ui.login.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class UserAgreementActivity_ViewBinder implements ViewBinder<UserAgreementActivity> {
  @Override
  public Unbinder bind(Finder finder, UserAgreementActivity target, Object source) {
    return new UserAgreementActivity_ViewBinding<>(target, finder, source);
  }
}
