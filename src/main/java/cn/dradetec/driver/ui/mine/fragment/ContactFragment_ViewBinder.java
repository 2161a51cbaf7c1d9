/*
 * Factory for ContactFragment's bindings: bind creates a ContactFragment_ViewBinding, and the
 * returned Unbinder must be kept so the binding can be cleared.
 */
package cn.dradetec.driver.ui.mine.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ContactFragment_ViewBinder implements ViewBinder<ContactFragment> {
  @Override
  public Unbinder bind(Finder finder, ContactFragment target, Object source) {
    return new ContactFragment_ViewBinding<>(target, finder, source);
  }
}
