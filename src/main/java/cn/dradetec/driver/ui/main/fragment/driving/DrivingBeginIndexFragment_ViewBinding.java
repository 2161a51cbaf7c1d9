/*
 * Fills DrivingBeginIndexFragment's eight view fields from source by resource id and sends clicks
 * on the cancel text to onClickView. unbind nulls those fields, removes the one listener and drops
 * target, so it can succeed only once. Nulling tv_count_down is what lets the fragment's countdown
 * stop itself on its next tick.
 */
package cn.dradetec.driver.ui.main.fragment.driving;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import cn.dradetec.driver.R;
import cn.dradetec.driver.widget.SlipRightLinearLayout;

public class DrivingBeginIndexFragment_ViewBinding<T extends DrivingBeginIndexFragment> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the listener, which captures target.
   */
  private View boundCancelDrivingView;

  /**
   * Every lookup is required: a layout that lacks any of these ids makes the Finder throw an
   * exception that names the field from the description.
   */
  public DrivingBeginIndexFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.tv_cancel_driving, "field 'tv_cancel_driving' and method 'onClickView'");
    target.tv_cancel_driving = finder.castView(view, R.id.tv_cancel_driving, "field 'tv_cancel_driving'", TextView.class);
    boundCancelDrivingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Debounced, so a quick double tap sends only one cancel request.
        target.onClickView(p0);
      }
    });
    target.tv_driving_price = finder.findRequiredViewAsType(source, R.id.tv_driving_price, "field 'tv_driving_price'", TextView.class);
    target.tv_count_down = finder.findRequiredViewAsType(source, R.id.tv_count_down, "field 'tv_count_down'", TextView.class);
    target.tv_driving_distance_info = finder.findRequiredViewAsType(source, R.id.tv_driving_distance_info, "field 'tv_driving_distance_info'", TextView.class);
    target.tv_begin_title = finder.findRequiredViewAsType(source, R.id.tv_begin_title, "field 'tv_begin_title'", TextView.class);
    target.tv_end_title = finder.findRequiredViewAsType(source, R.id.tv_end_title, "field 'tv_end_title'", TextView.class);
    target.tv_distance_km = finder.findRequiredViewAsType(source, R.id.tv_distance_km, "field 'tv_distance_km'", TextView.class);
    target.ll_slip_to_driving = finder.findRequiredViewAsType(source, R.id.ll_slip_to_driving, "field 'll_slip_to_driving'", SlipRightLinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_cancel_driving = null;
    target.tv_driving_price = null;
    target.tv_count_down = null;
    target.tv_driving_distance_info = null;
    target.tv_begin_title = null;
    target.tv_end_title = null;
    target.tv_distance_km = null;
    target.ll_slip_to_driving = null;

    // Removing the listener ensures that a view outliving the binding no longer reaches the
    // fragment.
    boundCancelDrivingView.setOnClickListener(null);
    boundCancelDrivingView = null;

    this.target = null;
  }
}
