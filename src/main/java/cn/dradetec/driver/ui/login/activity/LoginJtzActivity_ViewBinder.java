/*
 * Entry point for LoginJtzActivity's view binding: bind builds a LoginJtzActivity_ViewBinding,
 * whose constructor does all the lookups and listener wiring.
 */
package cn.dradetec.driver.ui.login.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LoginJtzActivity_ViewBinder implements ViewBinder<LoginJtzActivity> {
  @Override
  public Unbinder bind(Finder finder, LoginJtzActivity target, Object source) {
    return new LoginJtzActivity_ViewBinding<>(target, finder, source);
  }
}
