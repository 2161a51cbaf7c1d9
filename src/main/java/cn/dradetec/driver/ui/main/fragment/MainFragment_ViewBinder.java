/*
 * Creates the MainFragment_ViewBinding that finds MainFragment's bottom bar and can later clear
 * it.
 */
package cn.dradetec.driver.ui.main.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MainFragment_ViewBinder implements ViewBinder<MainFragment> {
  @Override
  public Unbinder bind(Finder finder, MainFragment target, Object source) {
    return new MainFragment_ViewBinding<>(target, finder, source);
  }
}
