/*
 * Factory for BindingFragment's bindings: bind creates a BindingFragment_ViewBinding, and the
 * returned Unbinder must be kept to clear the binding later.
 */
package cn.dradetec.driver.ui.mine.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BindingFragment_ViewBinder implements ViewBinder<BindingFragment> {
  @Override
  public Unbinder bind(Finder finder, BindingFragment target, Object source) {
    return new BindingFragment_ViewBinding<>(target, finder, source);
  }
}
