/*
 * Lets ButterKnife create the DrivingBeginIndexFragment_ViewBinding for a fragment and return it
 * as the Unbinder to call on teardown.
 */
package cn.dradetec.driver.ui.main.fragment.driving;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DrivingBeginIndexFragment_ViewBinder implements ViewBinder<DrivingBeginIndexFragment> {
  @Override
  public Unbinder bind(Finder finder, DrivingBeginIndexFragment target, Object source) {
    return new DrivingBeginIndexFragment_ViewBinding<>(target, finder, source);
  }
}
