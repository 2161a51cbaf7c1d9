/*
 * Builds a SelectAgentFragment_ViewBinding for a fragment and view source and returns it as the
 * Unbinder that later releases them.
 */
package cn.dradetec.driver.ui.mine.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SelectAgentFragment_ViewBinder implements ViewBinder<SelectAgentFragment> {
  @Override
  public Unbinder bind(Finder finder, SelectAgentFragment target, Object source) {
    return new SelectAgentFragment_ViewBinding<>(target, finder, source);
  }
}
