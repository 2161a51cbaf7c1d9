/*
 * Binds the eight views of SendOrderDialog, seven TextViews and one ImageView, to its fields by
 * id, and routes clicks on the open-detail view to SendOrderDialog.onClick through a debouncing
 * listener. unbind reverses all of this: it nulls every bound field, removes the listener from the
 * stored view and clears target, so a repeated call throws.
 */
package cn.dradetec.driver.ui.commondialog.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import cn.dradetec.driver.R;

public class SendOrderDialog_ViewBinding<T extends SendOrderDialog> implements Unbinder {
  protected T target;

  private View view2131296929;

  public SendOrderDialog_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view has another type, so the layout must
    // contain every one of these ids.
    target.tvSource = finder.findRequiredViewAsType(source, R.id.tv_source, "field 'tvSource'", TextView.class);
    target.ivIsOrder = finder.findRequiredViewAsType(source, R.id.iv_is_order, "field 'ivIsOrder'", ImageView.class);
    target.distance = finder.findRequiredViewAsType(source, R.id.distance_number, "field 'distance'", TextView.class);
    target.deliverAddress = finder.findRequiredViewAsType(source, R.id.tv_deliver_address, "field 'deliverAddress'", TextView.class);
    target.receiverAddress = finder.findRequiredViewAsType(source, R.id.tv_receiver_address, "field 'receiverAddress'", TextView.class);
    target.goodsType = finder.findRequiredViewAsType(source, R.id.tag_type, "field 'goodsType'", TextView.class);
    target.weight = finder.findRequiredViewAsType(source, R.id.weight, "field 'weight'", TextView.class);
    target.tvTime = finder.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    view = finder.findRequiredView(source, R.id.open_order_detail, "method 'onClick'");
    // Held only so unbind can remove its listener.
    view2131296929 = view;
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
    // Guards against unbinding twice, since target is cleared at the end of this method.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvSource = null;
    target.ivIsOrder = null;
    target.distance = null;
    target.deliverAddress = null;
    target.receiverAddress = null;
    target.goodsType = null;
    target.weight = null;
    target.tvTime = null;

    // Removing the listener releases the anonymous class's reference to target.
    view2131296929.setOnClickListener(null);
    view2131296929 = null;

    this.target = null;
  }
}
