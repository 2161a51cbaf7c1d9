/*
 * Connects WebActivity to its layout: it fills the title bar, back icon, title text and web view
 * fields, and sends back-icon clicks to onViewClicked, which takes no view argument. unbind clears
 * the four fields and the listener.
 */
package cn.dradetec.driver.ui.web;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import cn.dradetec.driver.R;
import cn.dradetec.driver.widget.TitleLayout;
import cn.dradetec.driver.x5.X5WebView;

public class WebActivity_ViewBinding<T extends WebActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the back icon's listener.
   */
  private View view2131296662;

  public WebActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.tl_title_contain_status_bar = finder.findRequiredViewAsType(source, R.id.tl_title_contain_status_bar, "field 'tl_title_contain_status_bar'", TitleLayout.class);
    // Fetched as a plain View because it is both a field and a click source; castView then checks
    // that it is an ImageView.
    view = finder.findRequiredView(source, R.id.img_back, "field 'mImgBack' and method 'onViewClicked'");
    target.mImgBack = finder.castView(view, R.id.img_back, "field 'mImgBack'", ImageView.class);
    view2131296662 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tv_title = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.mWebview = finder.findRequiredViewAsType(source, R.id.x5webview, "field 'mWebview'", X5WebView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.tl_title_contain_status_bar = null;
    target.mImgBack = null;
    target.tv_title = null;
    target.mWebview = null;

    view2131296662.setOnClickListener(null);
    view2131296662 = null;

    this.target = null;
  }
}
