/*
 * Creates a HomeFragment_ViewBinding for the fragment; that binding is returned as the Unbinder
 * that clears the bound views.
 */
package cn.dradetec.driver.ui.home.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HomeFragment_ViewBinder implements ViewBinder<HomeFragment> {
  @Override
  public Unbinder bind(Finder finder, HomeFragment target, Object source) {
    return new HomeFragment_ViewBinding<>(target, finder, source);
  }
}
