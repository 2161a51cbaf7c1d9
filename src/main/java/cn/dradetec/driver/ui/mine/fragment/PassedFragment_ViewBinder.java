/*
 * Implements ButterKnife's ViewBinder for PassedFragment by returning a PassedFragment_ViewBinding
 * that performs the lookups and can later unbind them.
 */
package cn.dradetec.driver.ui.mine.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PassedFragment_ViewBinder implements ViewBinder<PassedFragment> {
  @Override
  public Unbinder bind(Finder finder, PassedFragment target, Object source) {
    return new PassedFragment_ViewBinding<>(target, finder, source);
  }
}
