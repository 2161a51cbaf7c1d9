/*
 * Implements ButterKnife's ViewBinder for MoreSettingFragment by returning a new
 * MoreSettingFragment_ViewBinding, which holds the bound state and its unbind.
 */
package cn.dradetec.driver.ui.mine.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MoreSettingFragment_ViewBinder implements ViewBinder<MoreSettingFragment> {
  @Override
  public Unbinder bind(Finder finder, MoreSettingFragment target, Object source) {
    return new MoreSettingFragment_ViewBinding<>(target, finder, source);
  }
}
