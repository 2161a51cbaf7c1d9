/*
 * Wires MainJtzFragment's views. The constructor looks up each required view in source, assigns it
 * to a field of the target and routes clicks on nine views to the target's onClick; unbind later
 * reverses all of it. The constructor must run first, and unbind may run only once, because a
 * second call throws. The target's fields are assigned directly, so they must not be private.
 */
package cn.dradetec.driver.ui.main.fragment;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import cn.dradetec.driver.R;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MainJtzFragment_ViewBinding<T extends MainJtzFragment> implements Unbinder {
  /**
   * Set to null by unbind, which then treats null as the already-unbound marker.
   */
  protected T target;

  /**
   * This field and the eight below each keep one clickable view so unbind can detach its listener.
   * main_bottom is held only here, since the target has no field for it.
   */
  private View view2131297365;

  private View view2131296493;

  private View view2131296858;

  private View view2131296867;

  private View view2131296866;

  private View view2131296865;

  private View view2131296869;

  private View view2131296870;

  private View view2131296840;

  public MainJtzFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from the layout or the view is not a
    // ConstraintLayout. The quoted text only names the field in that error message.
    target.mMainClType = finder.findRequiredViewAsType(source, R.id.main_cl_type, "field 'mMainClType'", ConstraintLayout.class);
    // Views that also get a click handler are found and cast in two steps, so the same View can be
    // kept for unbind and also assigned to the target.
    view = finder.findRequiredView(source, R.id.run_order, "field 'mRunOrder' and method 'onClick'");
    target.mRunOrder = finder.castView(view, R.id.run_order, "field 'mRunOrder'", TextView.class);
    view2131297365 = view;
    // DebouncingOnClickListener shares one enabled flag across all its instances and sets it again
    // through a post on the view. A second tap on any bound view before that post runs is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v) {
        // Every handler calls the single target.onClick, so the fragment tells these nine views
        // apart by v.getId().
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.express_order, "field 'mDriverOrder' and method 'onClick'");
    target.mDriverOrder = finder.castView(view, R.id.express_order, "field 'mDriverOrder'", TextView.class);
    view2131296493 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.main_menu, "field 'mMainMenu' and method 'onClick'");
    target.mMainMenu = finder.castView(view, R.id.main_menu, "field 'mMainMenu'", ImageView.class);
    view2131296858 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.main_tv_wait_order, "field 'mMainTvWaitOrder' and method 'onClick'");
    target.mMainTvWaitOrder = finder.castView(view, R.id.main_tv_wait_order, "field 'mMainTvWaitOrder'", TextView.class);
    view2131296867 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.main_tv_received_order, "field 'mMainTvReceivedOrder' and method 'onClick'");
    target.mMainTvReceivedOrder = finder.castView(view, R.id.main_tv_received_order, "field 'mMainTvReceivedOrder'", TextView.class);
    view2131296866 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.main_tv_finish_order, "field 'mMainTvFinishOrder' and method 'onClick'");
    target.mMainTvFinishOrder = finder.castView(view, R.id.main_tv_finish_order, "field 'mMainTvFinishOrder'", TextView.class);
    view2131296865 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v) {
        target.onClick(v);
      }
    });
    // rv and sr take no click handler, so no View reference is kept for them.
    target.rv = finder.findRequiredViewAsType(source, R.id.view_main, "field 'rv'", RecyclerView.class);
    target.sr = finder.findRequiredViewAsType(source, R.id.main_sr, "field 'sr'", SmartRefreshLayout.class);
    view = finder.findRequiredView(source, R.id.main_type_distance, "field 'tvDistance' and method 'onClick'");
    target.tvDistance = finder.castView(view, R.id.main_type_distance, "field 'tvDistance'", TextView.class);
    view2131296869 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.main_type_rest_time, "field 'tvRestTime' and method 'onClick'");
    target.tvRestTime = finder.castView(view, R.id.main_type_rest_time, "field 'tvRestTime'", TextView.class);
    view2131296870 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v) {
        target.onClick(v);
      }
    });
    // main_bottom is bound only for its click; the fragment holds no field for it.
    view = finder.findRequiredView(source, R.id.main_bottom, "method 'onClick'");
    view2131296840 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind fails fast here instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the eleven view fields lets the fragment outlive its view hierarchy without keeping
    // it reachable.
    target.mMainClType = null;
    target.mRunOrder = null;
    target.mDriverOrder = null;
    target.mMainMenu = null;
    target.mMainTvWaitOrder = null;
    target.mMainTvReceivedOrder = null;
    target.mMainTvFinishOrder = null;
    target.rv = null;
    target.sr = null;
    target.tvDistance = null;
    target.tvRestTime = null;

    // Each listener is removed before its stored view is dropped, which cuts the link from the
    // view back to the target held by the anonymous handler.
    view2131297365.setOnClickListener(null);
    view2131297365 = null;
    view2131296493.setOnClickListener(null);
    view2131296493 = null;
    view2131296858.setOnClickListener(null);
    view2131296858 = null;
    view2131296867.setOnClickListener(null);
    view2131296867 = null;
    view2131296866.setOnClickListener(null);
    view2131296866 = null;
    view2131296865.setOnClickListener(null);
    view2131296865 = null;
    view2131296869.setOnClickListener(null);
    view2131296869 = null;
    view2131296870.setOnClickListener(null);
    view2131296870 = null;
    view2131296840.setOnClickListener(null);
    view2131296840 = null;

    this.target = null;
  }
}
