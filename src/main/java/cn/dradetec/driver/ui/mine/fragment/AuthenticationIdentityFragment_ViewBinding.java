/*
 * Wires an AuthenticationIdentityFragment to its layout. The constructor looks up twelve required
 * views by id and stores them in the fragment's fields. It also sends clicks on the back icon and
 * on the resubmit button to the fragment's onViewClicked. unbind undoes all of it: it nulls every
 * field, detaches both click listeners and drops the target. It must run once, after the
 * constructor has finished.
 */
package cn.dradetec.driver.ui.mine.fragment;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import cn.dradetec.driver.R;

public class AuthenticationIdentityFragment_ViewBinding<T extends AuthenticationIdentityFragment> implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null here to detect a second call.
   */
  protected T target;

  /**
   * Kept so unbind can still remove the back icon's listener, because unbind nulls target.ivBack
   * before it detaches listeners.
   */
  private View view2131296707;

  private View view2131297648;

  public AuthenticationIdentityFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source, and the description text names the
    // field and method in that error. castView then checks that the view really is an ImageView.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131296707 = view;
    // DebouncingOnClickListener drops a click that arrives before the main thread has run the
    // re-enable it posts after the previous click, so a quick double tap calls onViewClicked once.
    // The clicked view is passed on so onViewClicked can tell the back icon from the resubmit
    // button by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining views only fill fields, with no listener. Each lookup throws if the view is
    // missing or is of another type.
    target.clTitle = finder.findRequiredViewAsType(source, R.id.cl_title, "field 'clTitle'", ConstraintLayout.class);
    target.ivAuditFail = finder.findRequiredViewAsType(source, R.id.iv_audit_fail, "field 'ivAuditFail'", ImageView.class);
    target.tvAuditFailure = finder.findRequiredViewAsType(source, R.id.tv_audit_failure, "field 'tvAuditFailure'", TextView.class);
    target.clAuditFail = finder.findRequiredViewAsType(source, R.id.cl_audit_fail, "field 'clAuditFail'", ConstraintLayout.class);
    view = finder.findRequiredView(source, R.id.tv_resubmit_btn, "field 'tvResubmitBtn' and method 'onViewClicked'");
    target.tvResubmitBtn = finder.castView(view, R.id.tv_resubmit_btn, "field 'tvResubmitBtn'", TextView.class);
    view2131297648 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewAuditFailure = finder.findRequiredViewAsType(source, R.id.view_audit_failure, "field 'viewAuditFailure'", ConstraintLayout.class);
    target.ivUnderReview = finder.findRequiredViewAsType(source, R.id.iv_under_review, "field 'ivUnderReview'", ImageView.class);
    target.viewUnderReview = finder.findRequiredViewAsType(source, R.id.view_under_review, "field 'viewUnderReview'", ConstraintLayout.class);
    target.viewReviewSuccessful = finder.findRequiredViewAsType(source, R.id.view_review_successful, "field 'viewReviewSuccessful'", ConstraintLayout.class);
    target.tvReview = finder.findRequiredViewAsType(source, R.id.tv_review, "field 'tvReview'", TextView.class);
    target.ivReviewSuccess = finder.findRequiredViewAsType(source, R.id.iv_review_success, "field 'ivReviewSuccess'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind fails fast here instead of dereferencing listener views that were already
    // nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBack = null;
    target.clTitle = null;
    target.ivAuditFail = null;
    target.tvAuditFailure = null;
    target.clAuditFail = null;
    target.tvResubmitBtn = null;
    target.viewAuditFailure = null;
    target.ivUnderReview = null;
    target.viewUnderReview = null;
    target.viewReviewSuccessful = null;
    target.tvReview = null;
    target.ivReviewSuccess = null;

    // Removing the listeners releases the anonymous classes that capture target, so these views no
    // longer keep the fragment reachable.
    view2131296707.setOnClickListener(null);
    view2131296707 = null;
    view2131297648.setOnClickListener(null);
    view2131297648 = null;

    this.target = null;
  }
}
