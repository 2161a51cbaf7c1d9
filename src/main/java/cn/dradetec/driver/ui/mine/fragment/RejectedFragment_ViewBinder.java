/*
 * Factory that ButterKnife calls to bind RejectedFragment, returning a
 * RejectedFragment_ViewBinding that unbind() later releases.
 */
package cn.dradetec.driver.ui.mine.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RejectedFragment_ViewBinder implements ViewBinder<RejectedFragment> {
  @Override
  public Unbinder bind(Finder finder, RejectedFragment target, Object source) {
    return new RejectedFragment_ViewBinding<>(target, finder, source);
  }
}
