/*
 * Implements ButterKnife's ViewBinder for ModifyPwFragment by creating a
 * ModifyPwFragment_ViewBinding, whose unbind undoes the binding.
 */
package cn.dradetec.driver.ui.mine.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ModifyPwFragment_ViewBinder implements ViewBinder<ModifyPwFragment> {
  @Override
  public Unbinder bind(Finder finder, ModifyPwFragment target, Object source) {
    return new ModifyPwFragment_ViewBinding<>(target, finder, source);
  }
}
