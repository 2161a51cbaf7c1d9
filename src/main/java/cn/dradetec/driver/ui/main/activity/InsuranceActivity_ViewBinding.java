/*
 * Finds the image view and the back button in the bound layout, stores the image view in the
 * activity and sends back-button clicks to its onClick. unbind reverses both steps.
 */
package cn.dradetec.driver.ui.main.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import cn.dradetec.driver.R;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

public class InsuranceActivity_ViewBinding<T extends InsuranceActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the click listener.
   */
  private View backView;

  public InsuranceActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.imageView = finder.findRequiredViewAsType(source, R.id.insurance, "field 'imageView'", SubsamplingScaleImageView.class);
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    backView = view;
    // The debounced listener drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here, because target is cleared last.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imageView = null;

    backView.setOnClickListener(null);
    backView = null;

    this.target = null;
  }
}
