/*
 * Creates an UrgentFragment_ViewBinding for the target. The returned Unbinder must be unbound
 * exactly once.
 */
package cn.dradetec.driver.ui.mine.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class UrgentFragment_ViewBinder implements ViewBinder<UrgentFragment> {
  @Override
  public Unbinder bind(Finder finder, UrgentFragment target, Object source) {
    return new UrgentFragment_ViewBinding<>(target, finder, source);
  }
}
