/*
 * Hands ButterKnife a binder for InsuranceActivity. Each bind call builds a new
 * InsuranceActivity_ViewBinding, and the returned Unbinder undoes it.
 */
package cn.dradetec.driver.ui.main.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class InsuranceActivity_ViewBinder implements ViewBinder<InsuranceActivity> {
  @Override
  public Unbinder bind(Finder finder, InsuranceActivity target, Object source) {
    return new InsuranceActivity_ViewBinding<>(target, finder, source);
  }
}
