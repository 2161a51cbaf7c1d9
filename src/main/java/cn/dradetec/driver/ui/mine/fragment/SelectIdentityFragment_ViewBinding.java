/*
 * Binds the title, section, radio and next-button views of a SelectIdentityFragment and sends
 * clicks on the next button and the back arrow to onViewClicked. Every view is required, so a
 * layout without any one of these ids fails during construction. unbind nulls every field,
 * detaches both listeners and clears target, so it works once per binding.
 */
package cn.dradetec.driver.ui.mine.fragment;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import cn.dradetec.driver.R;

public class SelectIdentityFragment_ViewBinding<T extends SelectIdentityFragment> implements Unbinder {
  protected T target;

  /**
   * Holds the next button so that unbind can remove its click listener.
   */
  private View view2131297598;

  /**
   * Holds the back arrow, which has no fragment field, so that its listener can still be removed.
   */
  private View view2131296707;

  public SelectIdentityFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.clTitle = finder.findRequiredViewAsType(source, R.id.cl_title, "field 'clTitle'", ConstraintLayout.class);
    target.viewWorkStatusSelect = finder.findRequiredViewAsType(source, R.id.view_work_status_select, "field 'viewWorkStatusSelect'", ConstraintLayout.class);
    target.viewIdentitySelect = finder.findRequiredViewAsType(source, R.id.view_identity_select, "field 'viewIdentitySelect'", ConstraintLayout.class);
    View view;
    // One lookup serves both the tvNextBtn field and its click handler; castView fails if the view
    // is not a TextView.
    view = finder.findRequiredView(source, R.id.tv_next_btn, "field 'tvNextBtn' and method 'onViewClicked'");
    target.tvNextBtn = finder.castView(view, R.id.tv_next_btn, "field 'tvNextBtn'", TextView.class);
    view2131297598 = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so one tap does not start two
    // fragments.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Radio buttons and groups are typed lookups; a view of another class fails the bind.
    target.partTimeRadiobtn = finder.findRequiredViewAsType(source, R.id.part_time_radiobtn, "field 'partTimeRadiobtn'", RadioButton.class);
    target.fullTimeRadiobtn = finder.findRequiredViewAsType(source, R.id.full_time_radiobtn, "field 'fullTimeRadiobtn'", RadioButton.class);
    target.radioGroupWorkStatus = finder.findRequiredViewAsType(source, R.id.radio_group_work_status, "field 'radioGroupWorkStatus'", RadioGroup.class);
    target.courierRadiobtn = finder.findRequiredViewAsType(source, R.id.courier_radiobtn, "field 'courierRadiobtn'", RadioButton.class);
    target.runnerRadiobtn = finder.findRequiredViewAsType(source, R.id.runner_radiobtn, "field 'runnerRadiobtn'", RadioButton.class);
    target.radioGroupIdentity = finder.findRequiredViewAsType(source, R.id.radio_group_identity, "field 'radioGroupIdentity'", RadioGroup.class);
    // Bound only for its click; the description names the method because there is no field.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view2131296707 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.clTitle = null;
    target.viewWorkStatusSelect = null;
    target.viewIdentitySelect = null;
    target.tvNextBtn = null;
    target.partTimeRadiobtn = null;
    target.fullTimeRadiobtn = null;
    target.radioGroupWorkStatus = null;
    target.courierRadiobtn = null;
    target.runnerRadiobtn = null;
    target.radioGroupIdentity = null;

    view2131297598.setOnClickListener(null);
    view2131297598 = null;
    view2131296707.setOnClickListener(null);
    view2131296707 = null;

    this.target = null;
  }
}
