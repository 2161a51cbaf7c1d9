/*
 * Connects MainActivity to its layout. The constructor finds each required view, stores ten of
 * them in the activity's fields, and attaches a debounced click listener to twelve views, all
 * forwarding to the same onClick(View). unbind may run once; after it, the activity holds no views
 * and the views hold no listener pointing back to it.
 */
package cn.dradetec.driver.ui.main.activity;

import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import cn.dradetec.driver.R;

public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
  /**
   * Cleared at the end of unbind; a null value marks the bindings as already released.
   */
  protected T target;

  /**
   * Each View field below keeps a clicked view, so unbind can remove its listener even when the
   * activity has no field for that view.
   */
  private View workView;

  private View workTwoView;

  private View environmentView;

  private View mineCenterView;

  private View myWalletView;

  private View warrantyView;

  private View platformView;

  private View historyOrderView;

  private View settingView;

  private View identityView;

  private View driverAuthView;

  private View logoutView;

  public MainActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from the layout or the view is not of the
    // given class; the quoted text names the member in that error.
    target.mDrawer = finder.findRequiredViewAsType(source, R.id.drawer_layout, "field 'mDrawer'", DrawerLayout.class);
    target.cl = finder.findRequiredViewAsType(source, R.id.main_cl_left, "field 'cl'", ConstraintLayout.class);
    target.mainPhone = finder.findRequiredViewAsType(source, R.id.main_phone, "field 'mainPhone'", TextView.class);
    target.mainAuthStatus = finder.findRequiredViewAsType(source, R.id.main_wei, "field 'mainAuthStatus'", TextView.class);
    target.headIcon = finder.findRequiredViewAsType(source, R.id.main_img, "field 'headIcon'", ImageView.class);
    // A view that is both a field and a click target is looked up once, then castView checks its
    // type before it goes into the field.
    view = finder.findRequiredView(source, R.id.tv_work, "field 'tvWorkStatus' and method 'onClick'");
    target.tvWorkStatus = finder.castView(view, R.id.tv_work, "field 'tvWorkStatus'", TextView.class);
    workView = view;
    // Every listener calls the same target.onClick(v), so MainActivity must tell the buttons apart
    // from the view it is passed; debouncing drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_work_two, "field 'tvWorkStatusTwo' and method 'onClick'");
    target.tvWorkStatusTwo = finder.castView(view, R.id.tv_work_two, "field 'tvWorkStatusTwo'", TextView.class);
    workTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // ivOne and ivTwo are field-only, so they get no listener and no View field here.
    target.ivOne = finder.findRequiredViewAsType(source, R.id.iv_one, "field 'ivOne'", ImageView.class);
    target.ivTwo = finder.findRequiredViewAsType(source, R.id.iv_two, "field 'ivTwo'", ImageView.class);
    view = finder.findRequiredView(source, R.id.main_environment, "field 'environment' and method 'onClick'");
    target.environment = finder.castView(view, R.id.main_environment, "field 'environment'", TextView.class);
    environmentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // From here on the views are click-only: the activity gets no field for them, and the View
    // field is the one reference kept.
    view = finder.findRequiredView(source, R.id.main_mine_center, "method 'onClick'");
    mineCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.main_my_wallet, "method 'onClick'");
    myWalletView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.main_warranty, "method 'onClick'");
    warrantyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.main_platform, "method 'onClick'");
    platformView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.main_history_order, "method 'onClick'");
    historyOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.main_setting, "method 'onClick'");
    settingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.main_identity, "method 'onClick'");
    identityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.main_driver_auth, "method 'onClick'");
    driverAuthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.logout, "method 'onClick'");
    logoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Releases everything the constructor set; calling it twice throws IllegalStateException.
   */
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the activity's fields lets the view tree be collected even while the activity object
    // lives on.
    target.mDrawer = null;
    target.cl = null;
    target.mainPhone = null;
    target.mainAuthStatus = null;
    target.headIcon = null;
    target.tvWorkStatus = null;
    target.tvWorkStatusTwo = null;
    target.ivOne = null;
    target.ivTwo = null;
    target.environment = null;

    // Removing each listener drops the anonymous object that holds the target, so the views no
    // longer keep the activity reachable.
    workView.setOnClickListener(null);
    workView = null;
    workTwoView.setOnClickListener(null);
    workTwoView = null;
    environmentView.setOnClickListener(null);
    environmentView = null;
    mineCenterView.setOnClickListener(null);
    mineCenterView = null;
    myWalletView.setOnClickListener(null);
    myWalletView = null;
    warrantyView.setOnClickListener(null);
    warrantyView = null;
    platformView.setOnClickListener(null);
    platformView = null;
    historyOrderView.setOnClickListener(null);
    historyOrderView = null;
    settingView.setOnClickListener(null);
    settingView = null;
    identityView.setOnClickListener(null);
    identityView = null;
    driverAuthView.setOnClickListener(null);
    driverAuthView = null;
    logoutView.setOnClickListener(null);
    logoutView = null;

    // Done last, so the null check at the top trips only after every step above has completed.
    this.target = null;
  }
}
