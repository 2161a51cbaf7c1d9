/*
 * ButterKnife ViewBinder for MainJtzFragment: bind builds a MainJtzFragment_ViewBinding, whose
 * constructor does all view lookups, and returns it as the Unbinder.
 */
package cn.dradetec.driver.ui.main.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MainJtzFragment_ViewBinder implements ViewBinder<MainJtzFragment> {
  @Override
  public Unbinder bind(Finder finder, MainJtzFragment target, Object source) {
    return new MainJtzFragment_ViewBinding<>(target, finder, source);
  }
}
