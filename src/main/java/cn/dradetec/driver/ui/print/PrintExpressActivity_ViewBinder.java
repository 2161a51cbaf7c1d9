/*
 * ButterKnife binder that creates a PrintExpressActivity_ViewBinding for the target, which does
 * all the view lookups.
 */
package cn.dradetec.driver.ui.print;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PrintExpressActivity_ViewBinder implements ViewBinder<PrintExpressActivity> {
  @Override
  public Unbinder bind(Finder finder, PrintExpressActivity target, Object source) {
    return new PrintExpressActivity_ViewBinding<>(target, finder, source);
  }
}
