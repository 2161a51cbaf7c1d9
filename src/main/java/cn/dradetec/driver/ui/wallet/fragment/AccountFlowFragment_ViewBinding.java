/*
 * Looks up AccountFlowFragment's views in the source, assigns them to its fields and wires the
 * time label and back button to onClickBtn. unbind then undoes all of that. Each clicked view is
 * kept in a field so unbind can detach its listener.
 */
package cn.dradetec.driver.ui.wallet.fragment;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import cn.dradetec.driver.R;

public class AccountFlowFragment_ViewBinding<T extends AccountFlowFragment> implements Unbinder {
  protected T target;

  private View view2131297666;

  private View view2131296662;

  public AccountFlowFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when a view is absent or of another type, so the layout must
    // contain every one of these ids.
    target.tab = finder.findRequiredViewAsType(source, R.id.tab, "field 'tab'", TabLayout.class);
    target.viewpager = finder.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.tvIncome = finder.findRequiredViewAsType(source, R.id.tv_income, "field 'tvIncome'", TextView.class);
    target.tvExpenditure = finder.findRequiredViewAsType(source, R.id.tv_expenditure, "field 'tvExpenditure'", TextView.class);
    // tv_time is both a bound field and a click source, so it is looked up once and then cast
    // separately.
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime' and method 'onClickBtn'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'", TextView.class);
    view2131297666 = view;
    // DebouncingOnClickListener ignores a click that follows too closely on an earlier one, so
    // rapid taps do not open the picker twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBtn(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_back, "method 'onClickBtn'");
    view2131296662 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBtn(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tab = null;
    target.viewpager = null;
    target.tvIncome = null;
    target.tvExpenditure = null;
    target.tvTime = null;

    view2131297666.setOnClickListener(null);
    view2131297666 = null;
    view2131296662.setOnClickListener(null);
    view2131296662 = null;

    this.target = null;
  }
}
