/*
 * Binds OrderListFragment's search box, list and refresh layout from the source view when
 * constructed, and sets all three fields back to null on unbind.
 */
package cn.dradetec.driver.ui.order.fragment;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import cn.dradetec.driver.R;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class OrderListFragment_ViewBinding<T extends OrderListFragment> implements Unbinder {
  protected T target;

  public OrderListFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup is required: a missing view or one of another type fails here, with the field
    // name in the message.
    target.etSearch = finder.findRequiredViewAsType(source, R.id.order_et_search, "field 'etSearch'", EditText.class);
    target.rv = finder.findRequiredViewAsType(source, R.id.view_main, "field 'rv'", RecyclerView.class);
    target.sr = finder.findRequiredViewAsType(source, R.id.order_sr, "field 'sr'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A cleared target means unbind already ran, so a repeated call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etSearch = null;
    target.rv = null;
    target.sr = null;

    this.target = null;
  }
}
