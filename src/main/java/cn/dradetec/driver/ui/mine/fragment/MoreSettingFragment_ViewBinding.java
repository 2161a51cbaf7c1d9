/*
 * Binds MoreSettingFragment's title bar to its title field and attaches debounced click listeners
 * to the modify-password, about and logout rows, all calling target.onClick. The rows are not
 * fields on the target, so they are held here only for unbind. unbind detaches the listeners,
 * nulls title and then clears target, so a second call throws.
 */
package cn.dradetec.driver.ui.mine.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import cn.dradetec.driver.R;
import cn.dradetec.driver.widget.TitlebarView;

public class MoreSettingFragment_ViewBinding<T extends MoreSettingFragment> implements Unbinder {
  protected T target;

  private View view2131297412;

  private View view2131297410;

  private View view2131297411;

  public MoreSettingFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView and findRequiredViewAsType throw IllegalStateException if the layout lacks
    // the view, so a layout missing any of these four views fails at bind time.
    target.title = finder.findRequiredViewAsType(source, R.id.setting_title, "field 'title'", TitlebarView.class);
    view = finder.findRequiredView(source, R.id.setting_modify_password, "method 'onClick'");
    view2131297412 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.setting_about, "method 'onClick'");
    view2131297410 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.setting_logout, "method 'onClick'");
    view2131297411 = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    target.title = null;

    view2131297412.setOnClickListener(null);
    view2131297412 = null;
    view2131297410.setOnClickListener(null);
    view2131297410 = null;
    view2131297411.setOnClickListener(null);
    view2131297411 = null;

    this.target = null;
  }
}
