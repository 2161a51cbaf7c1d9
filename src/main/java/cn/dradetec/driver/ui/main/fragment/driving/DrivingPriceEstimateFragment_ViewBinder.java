/*
 * Connects ButterKnife's ViewBinder interface to DrivingPriceEstimateFragment_ViewBinding. bind
 * fills the fragment's fields at once and returns the binding as the Unbinder to call later.
 */
package cn.dradetec.driver.ui.main.fragment.driving;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DrivingPriceEstimateFragment_ViewBinder implements ViewBinder<DrivingPriceEstimateFragment> {
  @Override
  public Unbinder bind(Finder finder, DrivingPriceEstimateFragment target, Object source) {
    return new DrivingPriceEstimateFragment_ViewBinding<>(target, finder, source);
  }
}
