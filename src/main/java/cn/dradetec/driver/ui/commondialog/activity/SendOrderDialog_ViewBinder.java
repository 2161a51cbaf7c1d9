/*
 * Creates a SendOrderDialog_ViewBinding for the target, whose constructor performs all the view
 * lookups, and returns it as the Unbinder used to release them.
 */
package cn.dradetec.driver.ui.commondialog.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SendOrderDialog_ViewBinder implements ViewBinder<SendOrderDialog> {
  @Override
  public Unbinder bind(Finder finder, SendOrderDialog target, Object source) {
    return new SendOrderDialog_ViewBinding<>(target, finder, source);
  }
}
