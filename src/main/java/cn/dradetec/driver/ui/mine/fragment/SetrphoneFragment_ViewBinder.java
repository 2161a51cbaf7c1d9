/*
 * Creates a SetrphoneFragment_ViewBinding for the target. The returned Unbinder holds the bound
 * views and must be unbound exactly once.
 */
package cn.dradetec.driver.ui.mine.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SetrphoneFragment_ViewBinder implements ViewBinder<SetrphoneFragment> {
  @Override
  public Unbinder bind(Finder finder, SetrphoneFragment target, Object source) {
    return new SetrphoneFragment_ViewBinding<>(target, finder, source);
  }
}
