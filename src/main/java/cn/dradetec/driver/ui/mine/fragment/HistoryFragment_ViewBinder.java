/*
 * Factory for HistoryFragment's bindings: bind creates a HistoryFragment_ViewBinding, whose
 * Unbinder clears the three view fields.
 */
package cn.dradetec.driver.ui.mine.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HistoryFragment_ViewBinder implements ViewBinder<HistoryFragment> {
  @Override
  public Unbinder bind(Finder finder, HistoryFragment target, Object source) {
    return new HistoryFragment_ViewBinding<>(target, finder, source);
  }
}
