/*
 * Binds a HistoryListFragment by creating a HistoryListFragment_ViewBinding for the given finder
 * and source.
 */
package cn.dradetec.driver.ui.mine.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HistoryListFragment_ViewBinder implements ViewBinder<HistoryListFragment> {
  @Override
  public Unbinder bind(Finder finder, HistoryListFragment target, Object source) {
    return new HistoryListFragment_ViewBinding<>(target, finder, source);
  }
}
