/*
 * Builds a SelectPartFullFragment_ViewBinding for a fragment and view source and returns it as the
 * Unbinder that later releases them.
 */
package cn.dradetec.driver.ui.mine.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SelectPartFullFragment_ViewBinder implements ViewBinder<SelectPartFullFragment> {
  @Override
  public Unbinder bind(Finder finder, SelectPartFullFragment target, Object source) {
    return new SelectPartFullFragment_ViewBinding<>(target, finder, source);
  }
}
