/*
 * Looks up the six text views of CommonDialog and assigns them to its fields, then wires the
 * grab-order button and the cl_order view to CommonDialog.onClick through debouncing listeners.
 * The two clickable views are kept in fields so unbind can detach their listeners. unbind then
 * nulls every field and the target, so a second call fails.
 */
package cn.dradetec.driver.ui.commondialog.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import cn.dradetec.driver.R;

public class CommonDialog_ViewBinding<T extends CommonDialog> implements Unbinder {
  protected T target;

  private View view2131297568;

  private View view2131296397;

  public CommonDialog_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view is not a
    // TextView; the quoted text names the field in that error.
    target.tvPredictTime = finder.findRequiredViewAsType(source, R.id.tv_predict_time, "field 'tvPredictTime'", TextView.class);
    target.tvMoney = finder.findRequiredViewAsType(source, R.id.tv_run_price, "field 'tvMoney'", TextView.class);
    target.tvPickDistance = finder.findRequiredViewAsType(source, R.id.tv_pickup_distance, "field 'tvPickDistance'", TextView.class);
    target.tvPickAddress = finder.findRequiredViewAsType(source, R.id.tv_pickup_address, "field 'tvPickAddress'", TextView.class);
    target.tvReceiveDistance = finder.findRequiredViewAsType(source, R.id.tv_delivery_distance, "field 'tvReceiveDistance'", TextView.class);
    target.tvReceiveAddress = finder.findRequiredViewAsType(source, R.id.tv_delivery_address, "field 'tvReceiveAddress'", TextView.class);
    // The local reference is reused for both clickable views, and each is copied to its own field
    // first so unbind can still reach it.
    view = finder.findRequiredView(source, R.id.tv_grab_order_btn, "method 'onClick'");
    view2131297568 = view;
    // DebouncingOnClickListener drops a click that arrives right after another one, on top of the
    // activity's own isFastClick check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.cl_order, "method 'onClick'");
    view2131296397 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind reaches this check because target is set to null at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvPredictTime = null;
    target.tvMoney = null;
    target.tvPickDistance = null;
    target.tvPickAddress = null;
    target.tvReceiveDistance = null;
    target.tvReceiveAddress = null;

    // Detaching the listeners drops the anonymous classes' hold on target, so the activity can be
    // collected even if these views outlive it.
    view2131297568.setOnClickListener(null);
    view2131297568 = null;
    view2131296397.setOnClickListener(null);
    view2131296397 = null;

    this.target = null;
  }
}
