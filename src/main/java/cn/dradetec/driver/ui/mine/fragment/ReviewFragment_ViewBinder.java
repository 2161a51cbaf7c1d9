/*
 * Factory that ButterKnife calls to bind ReviewFragment, returning a ReviewFragment_ViewBinding
 * that unbind() later releases.
 */
package cn.dradetec.driver.ui.mine.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ReviewFragment_ViewBinder implements ViewBinder<ReviewFragment> {
  @Override
  public Unbinder bind(Finder finder, ReviewFragment target, Object source) {
    return new ReviewFragment_ViewBinding<>(target, finder, source);
  }
}
