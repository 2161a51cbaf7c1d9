/*
 * Creates the DrivingDetailsFragment_ViewBinding when ButterKnife binds a fragment and returns it
 * as the Unbinder for teardown.
 */
package cn.dradetec.driver.ui.main.fragment.driving;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DrivingDetailsFragment_ViewBinder implements ViewBinder<DrivingDetailsFragment> {
  @Override
  public Unbinder bind(Finder finder, DrivingDetailsFragment target, Object source) {
    return new DrivingDetailsFragment_ViewBinding<>(target, finder, source);
  }
}
