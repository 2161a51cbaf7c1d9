/*
 * Binds a GuideSplashActivity by creating a GuideSplashActivity_ViewBinding for it, which is
 * returned as the Unbinder that later releases the bindings.
 */
package cn.dradetec.driver.ui.guide.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GuideSplashActivity_ViewBinder implements ViewBinder<GuideSplashActivity> {
  @Override
  public Unbinder bind(Finder finder, GuideSplashActivity target, Object source) {
    return new GuideSplashActivity_ViewBinding<>(target, finder, source);
  }
}
