/*
 * Builds a SelectIdentityFragment_ViewBinding for a fragment and view source and returns it as the
 * Unbinder that later releases them.
 */
package cn.dradetec.driver.ui.mine.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SelectIdentityFragment_ViewBinder implements ViewBinder<SelectIdentityFragment> {
  @Override
  public Unbinder bind(Finder finder, SelectIdentityFragment target, Object source) {
    return new SelectIdentityFragment_ViewBinding<>(target, finder, source);
  }
}
