/*
 * Lets Butter Knife bind a BluePrintActivity by creating a BluePrintActivity_ViewBinding for the
 * given finder and source.
 */
package cn.dradetec.driver.ui.print;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BluePrintActivity_ViewBinder implements ViewBinder<BluePrintActivity> {
  @Override
  public Unbinder bind(Finder finder, BluePrintActivity target, Object source) {
    return new BluePrintActivity_ViewBinding<>(target, finder, source);
  }
}
