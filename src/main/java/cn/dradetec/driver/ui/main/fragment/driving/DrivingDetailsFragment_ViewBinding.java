/*
 * Wires the views of a driving-details screen into fields of the target fragment, and sends clicks
 * on four of them to its onClickView method. The constructor looks up each view in source by
 * resource id through Finder and casts it to the field's type. ButterKnife uses the quoted
 * description in its error when a required view is missing or has the wrong type. The four
 * clickable views are also kept on this binding so that unbind can detach their listeners as well
 * as null every field. Call unbind at most once after construction; a second call throws.
 */
package cn.dradetec.driver.ui.main.fragment.driving;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import cn.dradetec.driver.widget.SlipRightLinearLayout;
import cn.dradetec.driver.widget.TitleLayout;

import com.amap.api.maps.TextureMapView;

public class DrivingDetailsFragment_ViewBinding<T extends DrivingDetailsFragment> implements Unbinder {
  /**
   * The fragment that receives the views. unbind sets it to null, and the null check at the top of
   * unbind relies on that to detect a repeated call.
   */
  protected T target;

  /**
   * This field and the next three hold the views that got click listeners. They are typed as plain
   * View because only setOnClickListener is needed on them later, and unbind clears each one.
   */
  private View imgBackView;

  private View tvCancelView;

  private View iv110View;

  private View ivLocationView;

  /**
   * target is final so the anonymous listeners below can capture it. Lookups run top to bottom in
   * one pass, so if a required view is absent, ButterKnife throws at that point and the fields
   * after it stay unset.
   */
  public DrivingDetailsFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.textureMapView = finder.findRequiredViewAsType(source, cn.dradetec.driver.R.id.map, "field 'textureMapView'", TextureMapView.class);
    target.tl_title = finder.findRequiredViewAsType(source, cn.dradetec.driver.R.id.tl_title, "field 'tl_title'", TitleLayout.class);
    // A view that is both a field and a click source is found once untyped and then cast for the
    // field. The same instance therefore gets the listener, and the description names both uses
    // for the error message.
    View view = finder.findRequiredView(source, cn.dradetec.driver.R.id.img_back, "field 'img_back' and method 'onClickView'");
    target.img_back = finder.castView(view, cn.dradetec.driver.R.id.img_back, "field 'img_back'", ImageView.class);
    imgBackView = view;
    // DebouncingOnClickListener ignores further clicks until its posted re-enable runs. A quick
    // double tap on img_back therefore reaches onClickView once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    target.tv_title = finder.findRequiredViewAsType(source, cn.dradetec.driver.R.id.tv_title, "field 'tv_title'", TextView.class);
    View view1 = finder.findRequiredView(source, cn.dradetec.driver.R.id.tv_cancel, "field 'tv_cancel' and method 'onClickView'");
    target.tv_cancel = finder.castView(view1, cn.dradetec.driver.R.id.tv_cancel, "field 'tv_cancel'", TextView.class);
    tvCancelView = view1;
    // This is the same debounced routing as img_back. Because all four views share onClickView,
    // that method must tell them apart by view id.
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    target.ll_slip_to_driving = finder.findRequiredViewAsType(source, cn.dradetec.driver.R.id.ll_slip_to_driving, "field 'll_slip_to_driving'", SlipRightLinearLayout.class);
    target.tv_slip_tips = finder.findRequiredViewAsType(source, cn.dradetec.driver.R.id.tv_slip_tips, "field 'tv_slip_tips'", TextView.class);
    target.iv_complete = finder.findRequiredViewAsType(source, cn.dradetec.driver.R.id.iv_complete, "field 'iv_complete'", ImageView.class);
    target.rl_top_navigation = finder.findRequiredViewAsType(source, cn.dradetec.driver.R.id.rl_top_navigation, "field 'rl_top_navigation'", RelativeLayout.class);
    target.tv_navigation_target_address = finder.findRequiredViewAsType(source, cn.dradetec.driver.R.id.tv_navigation_target_address, "field 'tv_navigation_target_address'", TextView.class);
    target.tv_navigation_distance_time = finder.findRequiredViewAsType(source, cn.dradetec.driver.R.id.tv_navigation_distance_time, "field 'tv_navigation_distance_time'", TextView.class);
    target.bt_navigation = finder.findRequiredViewAsType(source, cn.dradetec.driver.R.id.bt_navigation, "field 'bt_navigation'", Button.class);
    View view2 = finder.findRequiredView(source, cn.dradetec.driver.R.id.iv_110, "field 'iv_110' and method 'onClickView'");
    target.iv_110 = finder.castView(view2, cn.dradetec.driver.R.id.iv_110, "field 'iv_110'", ImageView.class);
    iv110View = view2;
    // iv_110 is also routed to onClickView, through its own listener instance.
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    // iv_location is the last of the four views that get a listener. Every lookup after this one
    // only fills a field.
    View view3 = finder.findRequiredView(source, cn.dradetec.driver.R.id.iv_location, "field 'iv_location' and method 'onClickView'");
    target.iv_location = finder.castView(view3, cn.dradetec.driver.R.id.iv_location, "field 'iv_location'", ImageView.class);
    ivLocationView = view3;
    view3.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    target.cv_driving_notice = finder.findRequiredViewAsType(source, cn.dradetec.driver.R.id.cv_driving_notice, "field 'cv_driving_notice'", CardView.class);
    target.tv_driving_notice = finder.findRequiredViewAsType(source, cn.dradetec.driver.R.id.tv_driving_notice, "field 'tv_driving_notice'", TextView.class);
      // From here, each group starts with a CardView field, followed by the text and image fields
      // that go with it. None of these get listeners from this binding, so a tap on
      // iv_call_to_guest, for example, is not routed through onClickView here.
      target.cv_guest_info = finder.findRequiredViewAsType(source, cn.dradetec.driver.R.id.cv_guest_info, "field 'cv_guest_info'", CardView.class);
      target.iv_guest_avatar = finder.findRequiredViewAsType(source, cn.dradetec.driver.R.id.iv_guest_avatar, "field 'iv_guest_avatar'", ImageView.class);
      target.iv_call_to_guest = finder.findRequiredViewAsType(source, cn.dradetec.driver.R.id.iv_call_to_guest, "field 'iv_call_to_guest'", ImageView.class);
      target.tv_guest_start_address = finder.findRequiredViewAsType(source, cn.dradetec.driver.R.id.tv_guest_start_address, "field 'tv_guest_start_address'", TextView.class);
      target.tv_guest_name = finder.findRequiredViewAsType(source, cn.dradetec.driver.R.id.tv_guest_name, "field 'tv_guest_name'", TextView.class);
      target.tv_guest_phone = finder.findRequiredViewAsType(source, cn.dradetec.driver.R.id.tv_guest_phone, "field 'tv_guest_phone'", TextView.class);

      // The _wait group binds ids distinct from those of the group above, so both sets of views
      // exist in the layout at once and each has its own fields.
      target.cv_guest_info_wait = finder.findRequiredViewAsType(source, cn.dradetec.driver.R.id.cv_guest_info_wait, "field 'cv_guest_info_wait'", CardView.class);
      target.iv_guest_avatar_wait = finder.findRequiredViewAsType(source, cn.dradetec.driver.R.id.iv_guest_avatar_wait, "field 'iv_guest_avatar_wait'", ImageView.class);
      target.iv_call_to_guest_wait = finder.findRequiredViewAsType(source, cn.dradetec.driver.R.id.iv_call_to_guest_wait, "field 'iv_call_to_guest_wait'", ImageView.class);
      target.tv_guest_name_wait = finder.findRequiredViewAsType(source, cn.dradetec.driver.R.id.tv_guest_name_wait, "field 'tv_guest_name_wait'", TextView.class);
      target.tv_guest_phone_wait = finder.findRequiredViewAsType(source, cn.dradetec.driver.R.id.tv_guest_phone_wait, "field 'tv_guest_phone_wait'", TextView.class);
      target.tv_valet_num = finder.findRequiredViewAsType(source, cn.dradetec.driver.R.id.tv_valet_num, "field 'tv_valet_num'", TextView.class);
      target.tv_wait_minutes = finder.findRequiredViewAsType(source, cn.dradetec.driver.R.id.tv_wait_minutes, "field 'tv_wait_minutes'", TextView.class);
      target.tv_wait_fee = finder.findRequiredViewAsType(source, cn.dradetec.driver.R.id.tv_wait_fee, "field 'tv_wait_fee'", TextView.class);

      // The cancel-order group binds time, the two addresses, the reason and a rule container. All
      // of them are required views, like the rest.
      target.cv_cancel_order = finder.findRequiredViewAsType(source, cn.dradetec.driver.R.id.cv_cancel_order, "field 'cv_cancel_order'", CardView.class);
      target.tv_cancel_order_time = finder.findRequiredViewAsType(source, cn.dradetec.driver.R.id.tv_cancel_order_time, "field 'tv_cancel_order_time'", TextView.class);
      target.tv_cancel_start_address = finder.findRequiredViewAsType(source, cn.dradetec.driver.R.id.tv_cancel_start_address, "field 'tv_cancel_start_address'", TextView.class);
      target.tv_cancel_end_address = finder.findRequiredViewAsType(source, cn.dradetec.driver.R.id.tv_cancel_end_address, "field 'tv_cancel_end_address'", TextView.class);
      target.tv_cancel_reason = finder.findRequiredViewAsType(source, cn.dradetec.driver.R.id.tv_cancel_reason, "field 'tv_cancel_reason'", TextView.class);
      target.ll_cancel_rule = finder.findRequiredViewAsType(source, cn.dradetec.driver.R.id.ll_cancel_rule, "field 'll_cancel_rule'", LinearLayout.class);

      // The price group binds a title row, an arrow image and two LinearLayout containers. Once
      // this group is done, every field that unbind nulls holds a non-null view.
      target.cv_price_expandable = finder.findRequiredViewAsType(source, cn.dradetec.driver.R.id.cv_price_expandable, "field 'cv_price_expandable'", CardView.class);
      target.rl_expand_title = finder.findRequiredViewAsType(source, cn.dradetec.driver.R.id.rl_expand_title, "field 'rl_expand_title'", RelativeLayout.class);
      target.tv_wait_pay = finder.findRequiredViewAsType(source, cn.dradetec.driver.R.id.tv_wait_pay, "field 'tv_wait_pay'", TextView.class);
      target.tv_pay_price = finder.findRequiredViewAsType(source, cn.dradetec.driver.R.id.tv_pay_price, "field 'tv_pay_price'", TextView.class);
      target.iv_right_arrow = finder.findRequiredViewAsType(source, cn.dradetec.driver.R.id.iv_right_arrow, "field 'iv_right_arrow'", ImageView.class);
      target.ll_expand_content = finder.findRequiredViewAsType(source, cn.dradetec.driver.R.id.ll_expand_content, "field 'll_expand_content'", LinearLayout.class);
      target.ll_price_rule = finder.findRequiredViewAsType(source, cn.dradetec.driver.R.id.ll_price_rule, "field 'll_price_rule'", LinearLayout.class);

  }

  /**
   * Reverses the constructor: it nulls every view field on the fragment, detaches the four click
   * listeners, then drops target.
   */
  @Override
  public void unbind() {
    T target = this.target;
    // target doubles as the bound or unbound flag. The guard runs before any field is touched, so
    // a second call throws without leaving anything half cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields stops the fragment from holding views after its hierarchy is gone. The
    // fragment must not read these fields after unbind, because they are null.
    target.textureMapView = null;
    target.tl_title = null;
    target.img_back = null;
    target.tv_title = null;
    target.tv_cancel = null;
    target.ll_slip_to_driving = null;
    target.tv_slip_tips = null;
    target.iv_complete = null;
    target.rl_top_navigation = null;
    target.tv_navigation_target_address = null;
    target.tv_navigation_distance_time = null;
    target.bt_navigation = null;
    target.iv_110 = null;
    target.iv_location = null;
    target.cv_driving_notice = null;
    target.tv_driving_notice = null;
      target.cv_guest_info = null;
      target.iv_guest_avatar = null;
      target.iv_call_to_guest = null;
      target.tv_guest_start_address = null;
      target.tv_guest_name = null;
      target.tv_guest_phone = null;

      target.cv_guest_info_wait = null;
      target.iv_guest_avatar_wait = null;
      target.iv_call_to_guest_wait = null;
      target.tv_guest_name_wait = null;
      target.tv_guest_phone_wait = null;
      target.tv_valet_num = null;
      target.tv_wait_minutes = null;
      target.tv_wait_fee = null;

      target.cv_cancel_order = null;
      target.tv_cancel_order_time = null;
      target.tv_cancel_start_address = null;
      target.tv_cancel_end_address = null;
      target.tv_cancel_reason = null;
      target.ll_cancel_rule = null;

      target.cv_price_expandable = null;
      target.rl_expand_title = null;
      target.tv_wait_pay = null;
      target.tv_pay_price = null;
      target.iv_right_arrow = null;
      target.ll_expand_content = null;
      target.ll_price_rule = null;

    // Listeners are cleared after the fields. Each one captures target, so leaving a listener on
    // its view would keep the fragment reachable from that view.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    iv110View.setOnClickListener(null);
    iv110View = null;
    ivLocationView.setOnClickListener(null);
    ivLocationView = null;

    // target is cleared last, so the guard above trips on any further call.
    this.target = null;
  }
}
