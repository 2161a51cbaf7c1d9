/*
 * Links ButterKnife's Finder-based binding to CommonDialog: bind creates a
 * CommonDialog_ViewBinding, whose constructor does all the view lookups, and returns it as the
 * Unbinder that later clears them.
 */
package cn.dradetec.driver.ui.commondialog.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CommonDialog_ViewBinder implements ViewBinder<CommonDialog> {
  @Override
  public Unbinder bind(Finder finder, CommonDialog target, Object source) {
    return new CommonDialog_ViewBinding<>(target, finder, source);
  }
}
