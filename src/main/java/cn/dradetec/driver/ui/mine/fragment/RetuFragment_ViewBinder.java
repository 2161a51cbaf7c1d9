/*
 * Factory that ButterKnife calls to bind RetuFragment, returning a RetuFragment_ViewBinding that
 * unbind() later releases.
 */
package cn.dradetec.driver.ui.mine.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RetuFragment_ViewBinder implements ViewBinder<RetuFragment> {
  @Override
  public Unbinder bind(Finder finder, RetuFragment target, Object source) {
    return new RetuFragment_ViewBinding<>(target, finder, source);
  }
}
