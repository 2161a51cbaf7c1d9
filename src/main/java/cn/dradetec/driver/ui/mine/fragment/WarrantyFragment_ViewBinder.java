/*
 * Hands Butter Knife a binder for WarrantyFragment: each bind call builds a new
 * WarrantyFragment_ViewBinding, which wires the views and is returned as the Unbinder.
 */
package cn.dradetec.driver.ui.mine.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * butter 自动生产
 * WarrantyFragment_ViewBinder
 */
public final class WarrantyFragment_ViewBinder implements ViewBinder<WarrantyFragment> {
  @Override
  public Unbinder bind(Finder finder, WarrantyFragment target, Object source) {
    return new WarrantyFragment_ViewBinding<>(target, finder, source);
  }
}
