/*
 * Finds the detail page's views in source, stores them in fields of MainHomeDetailFragment, and
 * routes clicks on five views to the fragment's single onClick method. The constructor does every
 * lookup at once and throws if any required view is missing. unbind reverses this: it clears each
 * field it set, removes the five click listeners and drops the target, after which a second call
 * throws.
 */
package cn.dradetec.driver.ui.main.fragment;

import android.support.constraint.Group;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import cn.dradetec.driver.R;

import com.amap.api.maps.TextureMapView;

public class MainHomeDetailFragment_ViewBinding<T extends MainHomeDetailFragment> implements Unbinder {
  protected T target;

  /**
   * The five views that get click listeners are kept here so that unbind can remove those
   * listeners; the target's own fields are cleared separately.
   */
  private View view2131296847;

  private View view2131296848;

  private View view2131296716;

  private View view2131296728;

  private View view2131296335;

  public MainHomeDetailFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // Each findRequiredViewAsType call throws an IllegalStateException naming the field when the
    // id is not found in source, and also fails when the view is not of the given class.
    target.textureMapView = finder.findRequiredViewAsType(source, R.id.map, "field 'textureMapView'", TextureMapView.class);
    target.llItem = finder.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", LinearLayout.class);
    View view;
    // Each button is looked up once as a plain view, cast for the field, and reused for the click
    // listener, which is why the description names both the field and the method.
    view = finder.findRequiredView(source, R.id.main_detail_btn_left, "field 'tvLeftBtn' and method 'onClick'");
    target.tvLeftBtn = finder.castView(view, R.id.main_detail_btn_left, "field 'tvLeftBtn'", TextView.class);
    view2131296847 = view;
    // DebouncingOnClickListener drops further clicks on debounced views until the main thread runs
    // the re-enable it posts, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every handler in this class passes the tapped view to the same target.onClick, so that
        // method must tell the five views apart by id.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.main_detail_btn_right, "field 'tvRightBtn' and method 'onClick'");
    target.tvRightBtn = finder.castView(view, R.id.main_detail_btn_right, "field 'tvRightBtn'", TextView.class);
    view2131296848 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.haveOrderTv = finder.findRequiredViewAsType(source, R.id.home_detail_have_order, "field 'haveOrderTv'", TextView.class);
    target.offeredTv = finder.findRequiredViewAsType(source, R.id.home_detail_offered, "field 'offeredTv'", TextView.class);
    target.paidTv = finder.findRequiredViewAsType(source, R.id.home_detail_user_pay, "field 'paidTv'", TextView.class);
    target.entryTv = finder.findRequiredViewAsType(source, R.id.home_detail_entry, "field 'entryTv'", TextView.class);
    target.completedTv = finder.findRequiredViewAsType(source, R.id.home_detail_completed, "field 'completedTv'", TextView.class);
    target.deliverName = finder.findRequiredViewAsType(source, R.id.tv_deliver, "field 'deliverName'", TextView.class);
    target.deliverPhone = finder.findRequiredViewAsType(source, R.id.tv_deliver_phone, "field 'deliverPhone'", TextView.class);
    target.deliverAddress = finder.findRequiredViewAsType(source, R.id.tv_deliver_address_value, "field 'deliverAddress'", TextView.class);
    target.receiverAddress = finder.findRequiredViewAsType(source, R.id.home_detail_receiver_address, "field 'receiverAddress'", TextView.class);
    target.receiverName = finder.findRequiredViewAsType(source, R.id.home_detail_receiver_value, "field 'receiverName'", TextView.class);
    target.weightTv = finder.findRequiredViewAsType(source, R.id.home_detail_weight, "field 'weightTv'", TextView.class);
    target.goodsType = finder.findRequiredViewAsType(source, R.id.home_detail_goods_type, "field 'goodsType'", TextView.class);
    target.express = finder.findRequiredViewAsType(source, R.id.home_detail_express, "field 'express'", TextView.class);
    target.orderTime = finder.findRequiredViewAsType(source, R.id.place_order_time_value, "field 'orderTime'", TextView.class);
    target.pickTime = finder.findRequiredViewAsType(source, R.id.get_time_value, "field 'pickTime'", TextView.class);
    target.orderNumber = finder.findRequiredViewAsType(source, R.id.order_num_value, "field 'orderNumber'", TextView.class);
    target.remarkTv = finder.findRequiredViewAsType(source, R.id.order_remark_value, "field 'remarkTv'", TextView.class);
    target.pickCodeTv = finder.findRequiredViewAsType(source, R.id.order_pick_code_value, "field 'pickCodeTv'", TextView.class);
    target.isPackTv = finder.findRequiredViewAsType(source, R.id.order_is_pack_value, "field 'isPackTv'", TextView.class);
    target.arrowOne = finder.findRequiredViewAsType(source, R.id.home_detail_arrow_one, "field 'arrowOne'", ImageView.class);
    target.arrowTwo = finder.findRequiredViewAsType(source, R.id.home_detail_arrow_two, "field 'arrowTwo'", ImageView.class);
    target.arrowThree = finder.findRequiredViewAsType(source, R.id.home_detail_arrow_three, "field 'arrowThree'", ImageView.class);
    target.arrowFour = finder.findRequiredViewAsType(source, R.id.home_detail_arrow_four, "field 'arrowFour'", ImageView.class);
    target.orderHint = finder.findRequiredViewAsType(source, R.id.main_detail_hint, "field 'orderHint'", TextView.class);
    target.orderPrice = finder.findRequiredViewAsType(source, R.id.main_detail_price, "field 'orderPrice'", TextView.class);
    // group is a ConstraintLayout Group, so setting its visibility applies to every view it
    // references in the layout.
    target.group = finder.findRequiredViewAsType(source, R.id.pick_code_group, "field 'group'", Group.class);
    // The phone, navigation and back icons only get click handlers; no field of the target holds
    // them.
    view = finder.findRequiredView(source, R.id.iv_deliver_phone, "method 'onClick'");
    view2131296716 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_navigation, "method 'onClick'");
    view2131296728 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.back_iv, "method 'onClick'");
    view2131296335 = view;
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
    // Stops a second unbind, which would otherwise call setOnClickListener on view fields that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After this point, any use of these fields in the fragment sees null.
    target.textureMapView = null;
    target.llItem = null;
    target.tvLeftBtn = null;
    target.tvRightBtn = null;
    target.haveOrderTv = null;
    target.offeredTv = null;
    target.paidTv = null;
    target.entryTv = null;
    target.completedTv = null;
    target.deliverName = null;
    target.deliverPhone = null;
    target.deliverAddress = null;
    target.receiverAddress = null;
    target.receiverName = null;
    target.weightTv = null;
    target.goodsType = null;
    target.express = null;
    target.orderTime = null;
    target.pickTime = null;
    target.orderNumber = null;
    target.remarkTv = null;
    target.pickCodeTv = null;
    target.isPackTv = null;
    target.arrowOne = null;
    target.arrowTwo = null;
    target.arrowThree = null;
    target.arrowFour = null;
    target.orderHint = null;
    target.orderPrice = null;
    target.group = null;

    // Removing the listeners also frees the views from the target, which each anonymous listener
    // holds.
    view2131296847.setOnClickListener(null);
    view2131296847 = null;
    view2131296848.setOnClickListener(null);
    view2131296848 = null;
    view2131296716.setOnClickListener(null);
    view2131296716 = null;
    view2131296728.setOnClickListener(null);
    view2131296728 = null;
    view2131296335.setOnClickListener(null);
    view2131296335 = null;

    // Setting target to null last is what makes a later unbind fail the guard above.
    this.target = null;
  }
}
