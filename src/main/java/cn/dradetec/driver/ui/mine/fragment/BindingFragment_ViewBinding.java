/*
 * Binds BindingFragment's return image into its img field and sends the image's debounced clicks
 * to onclick. unbind clears the field, removes the listener and drops the target, and it throws if
 * called a second time.
 */
package cn.dradetec.driver.ui.mine.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import cn.dradetec.driver.R;

public class BindingFragment_ViewBinding<T extends BindingFragment> implements Unbinder {
  protected T target;

  private View view2131296529;

  public BindingFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.fragment_setting_binding_retu, "field 'img' and method 'onclick'");
    target.img = finder.castView(view, R.id.fragment_setting_binding_retu, "field 'img'", ImageView.class);
    // Kept because unbind nulls target.img before it removes the listener from this view.
    view2131296529 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.img = null;

    view2131296529.setOnClickListener(null);
    view2131296529 = null;

    this.target = null;
  }
}
