/*
 * Binds MineFragment's views and click handling with ButterKnife. The constructor looks up each
 * view in the source and assigns four of them to fields on the target. It wires five clickable
 * views to the target's single onClick, keeping each clickable view in a field here. unbind
 * reverses this by nulling the target's fields and detaching every listener, and a second call
 * throws.
 */
package cn.dradetec.driver.ui.mine.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import cn.dradetec.driver.R;

/**
 * T lets a subclass of MineFragment reuse this binding; target stays set until unbind clears it
 * and doubles as the already-unbound flag.
 */
public class MineFragment_ViewBinding<T extends MineFragment> implements Unbinder {
  protected T target;

  private View view2131296889;

  private View view2131296891;

  private View view2131296896;

  private View view2131296892;

  private View view2131296893;

  /**
   * Each findRequiredView call throws an IllegalStateException naming the quoted field or method
   * if the view is absent from source, so the layout must hold every listed view; castView
   * likewise fails when the view has the wrong type.
   */
  public MineFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.mine_img_head_icon, "field 'headIcon' and method 'onClick'");
    target.headIcon = finder.castView(view, R.id.mine_img_head_icon, "field 'headIcon'", ImageView.class);
    view2131296889 = view;
    // Every listener forwards to the same target.onClick, so the fragment tells the views apart by
    // id; DebouncingOnClickListener filters rapid repeat clicks before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvName = finder.findRequiredViewAsType(source, R.id.mine_tv_name, "field 'tvName'", TextView.class);
    view = finder.findRequiredView(source, R.id.mine_to_login, "field 'tvToLogin' and method 'onClick'");
    target.tvToLogin = finder.castView(view, R.id.mine_to_login, "field 'tvToLogin'", TextView.class);
    view2131296891 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvOrderNum = finder.findRequiredViewAsType(source, R.id.mine_tv_order_num, "field 'tvOrderNum'", TextView.class);
    // The user-auth, contact-service and more-setting views get only a click listener and no field
    // on the target, so they are held here solely so unbind can detach them.
    view = finder.findRequiredView(source, R.id.mine_tv_user_auth, "method 'onClick'");
    view2131296896 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mine_tv_contact_service, "method 'onClick'");
    view2131296892 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mine_tv_more_setting, "method 'onClick'");
    view2131296893 = view;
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
    // After one unbind target is null, so a second call fails fast here instead of calling into
    // the null view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    target.headIcon = null;
    target.tvName = null;
    target.tvToLogin = null;
    target.tvOrderNum = null;

    // Removing the listeners drops the anonymous classes' references to target, so these views no
    // longer keep the fragment reachable.
    view2131296889.setOnClickListener(null);
    view2131296889 = null;
    view2131296891.setOnClickListener(null);
    view2131296891 = null;
    view2131296896.setOnClickListener(null);
    view2131296896 = null;
    view2131296892.setOnClickListener(null);
    view2131296892 = null;
    view2131296893.setOnClickListener(null);
    view2131296893 = null;

    this.target = null;
  }
}
