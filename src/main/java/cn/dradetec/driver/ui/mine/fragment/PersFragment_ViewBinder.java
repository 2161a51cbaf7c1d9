/*
 * Factory that ButterKnife calls to bind PersFragment; it returns a PersFragment_ViewBinding whose
 * unbind() later releases the views.
 */
package cn.dradetec.driver.ui.mine.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PersFragment_ViewBinder implements ViewBinder<PersFragment> {
  @Override
  public Unbinder bind(Finder finder, PersFragment target, Object source) {
    return new PersFragment_ViewBinding<>(target, finder, source);
  }
}
