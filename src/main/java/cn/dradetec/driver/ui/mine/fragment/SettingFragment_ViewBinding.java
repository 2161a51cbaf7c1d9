/*
 * Wires seven views of SettingFragment's layout to its onClick, one debounced listener per view.
 * Each view is kept in a field here so unbind can detach its listener. No view is stored on the
 * fragment itself, so unbind clears only these fields and the target. Any missing id makes
 * findRequiredView throw while the fragment is being bound.
 */
package cn.dradetec.driver.ui.mine.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import cn.dradetec.driver.R;

public class SettingFragment_ViewBinding<T extends SettingFragment> implements Unbinder {
  protected T target;

  /**
   * The seven view fields pair with the ids bound in the constructor, in the same order:
   * tv_contact_man, bind_printer, fragment_setting_retu, platform_intro, contact_us,
   * modify_mobile, logout.
   */
  private View view2131297528;

  private View view2131296350;

  private View view2131296530;

  private View view2131297026;

  private View view2131296408;

  private View view2131296899;

  private View view2131296837;

  public SettingFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The message text names onClick, so a missing-view error points at the method that needs this
    // view.
    view = finder.findRequiredView(source, R.id.tv_contact_man, "method 'onClick'");
    view2131297528 = view;
    // Every listener forwards the clicked view itself, which is how onClick tells the seven apart
    // by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bind_printer, "method 'onClick'");
    view2131296350 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fragment_setting_retu, "method 'onClick'");
    view2131296530 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.platform_intro, "method 'onClick'");
    view2131297026 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.contact_us, "method 'onClick'");
    view2131296408 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.modify_mobile, "method 'onClick'");
    view2131296899 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.logout, "method 'onClick'");
    view2131296837 = view;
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
    // A second unbind throws here instead of failing on the already-null view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Listeners are removed before each field is nulled, so no view keeps the fragment reachable
    // through an anonymous listener.
    view2131297528.setOnClickListener(null);
    view2131297528 = null;
    view2131296350.setOnClickListener(null);
    view2131296350 = null;
    view2131296530.setOnClickListener(null);
    view2131296530 = null;
    view2131297026.setOnClickListener(null);
    view2131297026 = null;
    view2131296408.setOnClickListener(null);
    view2131296408 = null;
    view2131296899.setOnClickListener(null);
    view2131296899 = null;
    view2131296837.setOnClickListener(null);
    view2131296837 = null;

    this.target = null;
  }
}
