/*
 * Binds a SelectPartFullFragment's radio group and two radio buttons to views in its layout with
 * ButterKnife, and routes clicks on the next and back views to the fragment's onViewClicked. The
 * constructor looks up every view from the given source and keeps the two clickable ones here so
 * unbind can detach their listeners later. unbind then nulls the fragment fields and works only
 * once.
 */
package cn.dradetec.driver.ui.mine.fragment;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import cn.dradetec.driver.R;

public class SelectPartFullFragment_ViewBinding<T extends SelectPartFullFragment> implements Unbinder {
  protected T target;

  /**
   * Holds the tv_next_btn view so unbind can remove its click listener.
   */
  private View view2131297598;

  /**
   * Holds the iv_back view for the same reason.
   */
  private View view2131296707;

  public SelectPartFullFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.radioGroupWorkStatus = finder.findRequiredViewAsType(source, R.id.radio_group_work_status, "field 'radioGroupWorkStatus'", RadioGroup.class);
    target.partTimeBtn = finder.findRequiredViewAsType(source, R.id.part_time_radiobtn, "field 'partTimeBtn'", RadioButton.class);
    target.fullTimeBtn = finder.findRequiredViewAsType(source, R.id.full_time_radiobtn, "field 'fullTimeBtn'", RadioButton.class);
    view = finder.findRequiredView(source, R.id.tv_next_btn, "method 'onViewClicked'");
    view2131297598 = view;
    // ButterKnife's DebouncingOnClickListener drops a click that comes before the previous one has
    // been released, so rapid repeated taps reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    // A second unbind throws here rather than failing later on the already-null view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.radioGroupWorkStatus = null;
    target.partTimeBtn = null;
    target.fullTimeBtn = null;

    view2131297598.setOnClickListener(null);
    view2131297598 = null;
    view2131296707.setOnClickListener(null);
    view2131296707 = null;

    this.target = null;
  }
}
