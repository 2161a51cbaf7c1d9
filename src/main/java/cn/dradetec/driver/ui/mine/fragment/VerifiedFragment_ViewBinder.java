/*
 * bind passes the finder, the VerifiedFragment and the view source to a new
 * VerifiedFragment_ViewBinding. That object wires the views and click handlers and is returned as
 * the Unbinder that later releases them.
 */
package cn.dradetec.driver.ui.mine.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class VerifiedFragment_ViewBinder implements ViewBinder<cn.dradetec.driver.ui.mine.fragment.VerifiedFragment> {
  @Override
  public Unbinder bind(Finder finder, cn.dradetec.driver.ui.mine.fragment.VerifiedFragment target,
      Object source) {
    return new cn.dradetec.driver.ui.mine.fragment.VerifiedFragment_ViewBinding<>(target, finder, source);
  }
}
