/*
 * Fills the four TextView fields of DrivingPriceEstimateFragment from source by resource id and
 * clears them on unbind. No click listeners are set here, so the only reference this binding keeps
 * is target. All lookups happen in the constructor, and unbind can succeed only once.
 */
package cn.dradetec.driver.ui.main.fragment.driving;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

public class DrivingPriceEstimateFragment_ViewBinding<T extends DrivingPriceEstimateFragment> implements Unbinder {
  protected T target;

  public DrivingPriceEstimateFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.tvPriceEstimateValue = finder.findRequiredViewAsType(source, cn.dradetec.driver.R.id.tv_price_estimate_value, "field 'tvPriceEstimateValue'", TextView.class);
    target.tvDistance = finder.findRequiredViewAsType(source, cn.dradetec.driver.R.id.tv_distance, "field 'tvDistance'", TextView.class);
    target.tvStartPriceValue = finder.findRequiredViewAsType(source, cn.dradetec.driver.R.id.tv_start_price_value, "field 'tvStartPriceValue'", TextView.class);
    target.tvDistancePriceValue = finder.findRequiredViewAsType(source, cn.dradetec.driver.R.id.tv_distance_price_value, "field 'tvDistancePriceValue'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run, so a second call throws instead of clearing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvPriceEstimateValue = null;
    target.tvDistance = null;
    target.tvStartPriceValue = null;
    target.tvDistancePriceValue = null;

    // target is cleared after the fields, which arms the guard above for any later call.
    this.target = null;
  }
}
