/*
 * Binds a WebActivity by building a WebActivity_ViewBinding, which is returned as its Unbinder.
 */
package cn.dradetec.driver.ui.web;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WebActivity_ViewBinder implements ViewBinder<WebActivity> {
  @Override
  public Unbinder bind(Finder finder, WebActivity target, Object source) {
    return new WebActivity_ViewBinding<>(target, finder, source);
  }
}
