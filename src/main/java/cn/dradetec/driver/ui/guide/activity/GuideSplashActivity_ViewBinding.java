/*
 * Wires the start button of GuideSplashActivity to its onClick handler and removes that wiring on
 * unbind.
 */
package cn.dradetec.driver.ui.guide.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import cn.dradetec.driver.R;

public class GuideSplashActivity_ViewBinding<T extends GuideSplashActivity> implements Unbinder {
  protected T target;

  private View startView;

  public GuideSplashActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView fails if tv_guide_start is missing from the layout, and the description
    // names the handler in that error.
    view = finder.findRequiredView(source, R.id.tv_guide_start, "method 'onClick'");
    startView = view;
    // DebouncingOnClickListener drops rapid repeat taps, which keeps a double tap from starting
    // the login screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws, because target is set to null below.
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");

    startView.setOnClickListener(null);
    startView = null;

    this.target = null;
  }
}
