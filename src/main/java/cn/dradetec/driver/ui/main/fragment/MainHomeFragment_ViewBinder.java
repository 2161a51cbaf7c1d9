/*
 * Creates a MainHomeFragment_ViewBinding for the target fragment and returns it as the Unbinder
 * for that fragment's view bindings.
 */
package cn.dradetec.driver.ui.main.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MainHomeFragment_ViewBinder implements ViewBinder<MainHomeFragment> {
  @Override
  public Unbinder bind(Finder finder, MainHomeFragment target, Object source) {
    return new MainHomeFragment_ViewBinding<>(target, finder, source);
  }
}
