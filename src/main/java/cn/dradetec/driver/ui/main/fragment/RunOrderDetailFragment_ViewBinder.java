/*
 * ButterKnife ViewBinder for RunOrderDetailFragment: bind only constructs a
 * RunOrderDetailFragment_ViewBinding over target and source and returns it as the Unbinder.
 */
package cn.dradetec.driver.ui.main.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RunOrderDetailFragment_ViewBinder implements ViewBinder<RunOrderDetailFragment> {
  @Override
  public Unbinder bind(Finder finder, RunOrderDetailFragment target, Object source) {
    return new RunOrderDetailFragment_ViewBinding<>(target, finder, source);
  }
}
