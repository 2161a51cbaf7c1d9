/*
 * bind passes the finder, the UserAuthFragment and the view source to a new
 * UserAuthFragment_ViewBinding. That object performs the lookups and is returned as the Unbinder
 * that later clears them.
 */
package cn.dradetec.driver.ui.mine.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class UserAuthFragment_ViewBinder implements ViewBinder<cn.dradetec.driver.ui.mine.fragment.UserAuthFragment> {
  @Override
  public Unbinder bind(Finder finder, cn.dradetec.driver.ui.mine.fragment.UserAuthFragment target,
      Object source) {
    return new cn.dradetec.driver.ui.mine.fragment.UserAuthFragment_ViewBinding<>(target, finder, source);
  }
}
