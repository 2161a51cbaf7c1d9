/*
 * Wires WarrantyFragment's views in the constructor and undoes that in unbind. The constructor
 * looks up each required view in source, stores it on the target's fields, and gives the two
 * clickable views a debouncing listener that forwards to target.onClick; unbind clears those
 * fields and listeners and may run only once.
 */
package cn.dradetec.driver.ui.mine.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import cn.dradetec.driver.R;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * butter 自动生产
 * WarrantyFragment_ViewBinding
 */
public class WarrantyFragment_ViewBinding<T extends WarrantyFragment> implements Unbinder {
  protected T target;

  /**
   * Keeps the filter view so unbind can remove its click listener after the target field is
   * nulled.
   */
  private View view2131297759;

  /**
   * Keeps the return button, which has no field on the target, so this is the only reference
   * unbind can use to clear its listener.
   */
  private View view2131297768;

  public WarrantyFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.warrantyRv = finder.findRequiredViewAsType(source, R.id.view_main, "field 'warrantyRv'", RecyclerView.class);
    view = finder.findRequiredView(source, R.id.warran_filter, "field 'warranFilter' and method 'onClick'");
    target.warranFilter = finder.castView(view, R.id.warran_filter, "field 'warranFilter'", ImageView.class);
    view2131297759 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.srHome = finder.findRequiredViewAsType(source, R.id.warran_home, "field 'srHome'", SmartRefreshLayout.class);
    target.warrantEt = finder.findRequiredViewAsType(source, R.id.warranty_num, "field 'warrantEt'", EditText.class);
    view = finder.findRequiredView(source, R.id.warranty_retu, "method 'onClick'");
    view2131297768 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws rather than touching the already cleared view
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.warrantyRv = null;
    target.warranFilter = null;
    target.srHome = null;
    target.warrantEt = null;

    view2131297759.setOnClickListener(null);
    view2131297759 = null;
    view2131297768.setOnClickListener(null);
    view2131297768 = null;

    this.target = null;
  }
}
