/*
 * Binds the activity's WebView and TextView fields and sends clicks on the print and back views to
 * onClick, keeping both click views so that unbind can detach them. The findRequired calls fail at
 * bind time when a view is missing or has the wrong type, and DebouncingOnClickListener drops
 * rapid repeat clicks.
 */
package cn.dradetec.driver.ui.print;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import cn.dradetec.driver.R;

public class PrintExpressActivity_ViewBinding<T extends PrintExpressActivity> implements Unbinder {
  protected T target;

  private View view2131297628;

  private View view2131296707;

  public PrintExpressActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.mExpress = finder.findRequiredViewAsType(source, R.id.print_express_tv_express, "field 'mExpress'", WebView.class);
    target.mErrorTip = finder.findRequiredViewAsType(source, R.id.print_express_tv_error_tip, "field 'mErrorTip'", TextView.class);
    view2131297628 = finder.findRequiredView(source, R.id.tv_print, "method 'onClick'");
    view2131297628.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view2131296707 = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view2131296707.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Binding can be undone only once; target is cleared at the end, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mExpress = null;
    target.mErrorTip = null;

    // Removing the listeners stops the views from calling back into the activity after unbind.
    view2131297628.setOnClickListener(null);
    view2131297628 = null;
    view2131296707.setOnClickListener(null);
    view2131296707 = null;

    this.target = null;
  }
}
