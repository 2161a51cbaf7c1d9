/*
 * Connects UserAgreementActivity to its layout. The constructor finds the back image, title layout
 * and web view by id, stores them in the activity, and routes back-image clicks to onViewClicked;
 * unbind clears those fields and the listener.
 */
package cn.dradetec.driver.ui.login.activity;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import cn.dradetec.driver.R;
import cn.dradetec.driver.x5.X5WebView;

public class UserAgreementActivity_ViewBinding<T extends UserAgreementActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the back image so that unbind can remove its listener.
   */
  private View view2131296662;

  public UserAgreementActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.img_back, "field 'mImgBack' and method 'onViewClicked'");
    target.mImgBack = finder.castView(view, R.id.img_back, "field 'mImgBack'", ImageView.class);
    view2131296662 = view;
    // The debouncing listener drops a repeat click that arrives before the previous one is
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mClTitle = finder.findRequiredViewAsType(source, R.id.cl_title, "field 'mClTitle'", ConstraintLayout.class);
    target.mWebview = finder.findRequiredViewAsType(source, R.id.x5webview, "field 'mWebview'", X5WebView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Unbind works only once; a second call throws because target is set to null at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mImgBack = null;
    target.mClTitle = null;
    target.mWebview = null;

    view2131296662.setOnClickListener(null);
    view2131296662 = null;

    this.target = null;
  }
}
