/*
 * Binds the auth_back view to ReviewFragment.onclick through a debouncing listener, and keeps the
 * view so unbind() can clear that listener. unbind() throws on a second call; otherwise it
 * releases the view and the target.
 */
package cn.dradetec.driver.ui.mine.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import cn.dradetec.driver.R;

public class ReviewFragment_ViewBinding<T extends ReviewFragment> implements Unbinder {
  protected T target;

  private View view2131296328;

  public ReviewFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.auth_back, "method 'onclick'");
    view2131296328 = view;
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

    view2131296328.setOnClickListener(null);
    view2131296328 = null;

    this.target = null;
  }
}
