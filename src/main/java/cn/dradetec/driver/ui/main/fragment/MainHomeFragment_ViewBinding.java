/*
 * Wires the views of a MainHomeFragment layout into the fragment's fields and sends their clicks
 * to its onClick. The constructor looks up each required view from the source through the Finder.
 * It casts the views that back a field, keeps each clickable view in its own field and gives it a
 * debouncing listener. unbind undoes this: it nulls the fragment's view fields, detaches and
 * forgets the kept views, then drops the fragment reference, so it can succeed only once per
 * binding.
 */
package cn.dradetec.driver.ui.main.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import cn.dradetec.driver.R;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * T may be MainHomeFragment or a subclass of it; the binding writes the fragment's view fields
 * directly, so those fields must be reachable from this package.
 */
public class MainHomeFragment_ViewBinding<T extends MainHomeFragment> implements Unbinder {
  /**
   * Fragment being bound; it is set in the constructor and stays non-null until unbind, which uses
   * its null state to detect a second call.
   */
  protected T target;

  /**
   * Each of these thirteen fields keeps one view that received a click listener in the
   * constructor, so unbind can detach exactly those listeners.
   */
  private View view2131296867;

  private View view2131296866;

  private View view2131296865;

  private View view2131296872;

  private View view2131296869;

  private View view2131296870;

  private View view2131296871;

  private View view2131296868;

  private View view2131296845;

  private View view2131296493;

  private View view2131297365;

  private View view2131296858;

  private View view2131296840;

  /**
   * If a view is missing from the layout or has the wrong type, the Finder call throws here, and
   * the quoted description names the field or method that needed it.
   */
  public MainHomeFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The same view is both a field and a click source, so it is found once as a plain View and
    // then cast to TextView for the field.
    view = finder.findRequiredView(source, R.id.main_tv_wait_order, "field 'orderWait' and method 'onClick'");
    target.orderWait = finder.castView(view, R.id.main_tv_wait_order, "field 'orderWait'", TextView.class);
    view2131296867 = view;
    // DebouncingOnClickListener calls doClick only when no earlier click is still being debounced,
    // so a quick double tap reaches onClick once; every listener passes on the clicked view so
    // onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.main_tv_received_order, "field 'orderReceived' and method 'onClick'");
    target.orderReceived = finder.castView(view, R.id.main_tv_received_order, "field 'orderReceived'", TextView.class);
    view2131296866 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.main_tv_finish_order, "field 'orderFinish' and method 'onClick'");
    target.orderFinish = finder.castView(view, R.id.main_tv_finish_order, "field 'orderFinish'", TextView.class);
    view2131296865 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v) {
        target.onClick(v);
      }
    });
    // The list and the refresh layout get no listener, so no view is kept for them and unbind only
    // nulls their fields.
    target.rv = finder.findRequiredViewAsType(source, R.id.view_main, "field 'rv'", RecyclerView.class);
    target.sr = finder.findRequiredViewAsType(source, R.id.main_sr, "field 'sr'", SmartRefreshLayout.class);
    view = finder.findRequiredView(source, R.id.main_type_time, "field 'tabTime' and method 'onClick'");
    target.tabTime = finder.castView(view, R.id.main_type_time, "field 'tabTime'", TextView.class);
    view2131296872 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.main_type_distance, "field 'tabDistance' and method 'onClick'");
    target.tabDistance = finder.castView(view, R.id.main_type_distance, "field 'tabDistance'", TextView.class);
    view2131296869 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.main_type_rest_time, "field 'tabRestTime' and method 'onClick'");
    target.tabRestTime = finder.castView(view, R.id.main_type_rest_time, "field 'tabRestTime'", TextView.class);
    view2131296870 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.main_type_status, "field 'tvStatus' and method 'onClick'");
    target.tvStatus = finder.castView(view, R.id.main_type_status, "field 'tvStatus'", TextView.class);
    view2131296871 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.main_type_default, "field 'tvDefault' and method 'onClick'");
    target.tvDefault = finder.castView(view, R.id.main_type_default, "field 'tvDefault'", TextView.class);
    view2131296868 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.main_complete_status, "field 'tvCompleteTimeStatus' and method 'onClick'");
    target.tvCompleteTimeStatus = finder.castView(view, R.id.main_complete_status, "field 'tvCompleteTimeStatus'", TextView.class);
    view2131296845 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.express_order, "field 'expressOrderImg' and method 'onClick'");
    target.expressOrderImg = finder.castView(view, R.id.express_order, "field 'expressOrderImg'", TextView.class);
    view2131296493 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.run_order, "field 'runOrderImg' and method 'onClick'");
    target.runOrderImg = finder.castView(view, R.id.run_order, "field 'runOrderImg'", TextView.class);
    view2131297365 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v) {
        target.onClick(v);
      }
    });
    // The menu and bottom views have no field on the fragment; they are found only to attach the
    // click listener, which is why the description names just the method.
    view = finder.findRequiredView(source, R.id.main_menu, "method 'onClick'");
    view2131296858 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v) {
        target.onClick(v);
      }
    });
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
    // A second unbind throws here instead of running into the view fields that were already nulled
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.orderWait = null;
    target.orderReceived = null;
    target.orderFinish = null;
    target.rv = null;
    target.sr = null;
    target.tabTime = null;
    target.tabDistance = null;
    target.tabRestTime = null;
    target.tvStatus = null;
    target.tvDefault = null;
    target.tvCompleteTimeStatus = null;
    target.expressOrderImg = null;
    target.runOrderImg = null;

    // Each listener is an inner object that captures target, so it is detached from its view
    // before the kept view reference is dropped.
    view2131296867.setOnClickListener(null);
    view2131296867 = null;
    view2131296866.setOnClickListener(null);
    view2131296866 = null;
    view2131296865.setOnClickListener(null);
    view2131296865 = null;
    view2131296872.setOnClickListener(null);
    view2131296872 = null;
    view2131296869.setOnClickListener(null);
    view2131296869 = null;
    view2131296870.setOnClickListener(null);
    view2131296870 = null;
    view2131296871.setOnClickListener(null);
    view2131296871 = null;
    view2131296868.setOnClickListener(null);
    view2131296868 = null;
    view2131296845.setOnClickListener(null);
    view2131296845 = null;
    view2131296493.setOnClickListener(null);
    view2131296493 = null;
    view2131297365.setOnClickListener(null);
    view2131297365 = null;
    view2131296858.setOnClickListener(null);
    view2131296858 = null;
    view2131296840.setOnClickListener(null);
    view2131296840 = null;

    // Cleared last; its null value is what the check at the start of unbind uses to reject a later
    // call.
    this.target = null;
  }
}
