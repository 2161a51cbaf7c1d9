/*
 * Creates the MainHomeDetailFragment_ViewBinding that finds the detail page's views in source,
 * attaches their click handlers and can later release them.
 */
package cn.dradetec.driver.ui.main.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MainHomeDetailFragment_ViewBinder implements ViewBinder<MainHomeDetailFragment> {
  @Override
  public Unbinder bind(Finder finder, MainHomeDetailFragment target, Object source) {
    return new MainHomeDetailFragment_ViewBinding<>(target, finder, source);
  }
}
