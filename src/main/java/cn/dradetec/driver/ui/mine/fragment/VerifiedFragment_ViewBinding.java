/*
 * Connects VerifiedFragment's view fields and its onclick handler to views in the source. Five
 * fields are found and cast to their types. Four views (front image, back image, submit area and
 * return button) get click listeners that all forward to target.onclick, so every tap reaches the
 * same switch. The clickable views are kept in private fields so unbind can remove their listeners
 * before dropping the references.
 */
package cn.dradetec.driver.ui.mine.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import cn.dradetec.driver.R;

public class VerifiedFragment_ViewBinding<T extends cn.dradetec.driver.ui.mine.fragment.VerifiedFragment> implements Unbinder {
  protected T target;

  /**
   * These view references exist only so unbind can detach the click listeners. The fragment itself
   * never reads them.
   */
  private View verifiedImgView;

  private View verifiedBgView;

  private View roundedRectangleView;

  private View settingReturnView;

  public VerifiedFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The front image needs both a field and a click listener. It is found once and then cast, and
    // the description names both uses for the failure message.
    view = finder.findRequiredView(source, R.id.verified_img, "field 'verifiedImg' and method 'onclick'");
    target.verifiedImg = finder.castView(view, R.id.verified_img, "field 'verifiedImg'", ImageView.class);
    verifiedImgView = view;
    // The debouncing listener collapses rapid repeated taps, so a quick double tap opens the
    // picker only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.verified_bg, "field 'verifyBg' and method 'onclick'");
    target.verifyBg = finder.castView(view, R.id.verified_bg, "field 'verifyBg'", ImageView.class);
    verifiedBgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclick(clicked);
      }
    });
    target.verifiedName = finder.findRequiredViewAsType(source, R.id.fragment_verified_name, "field 'verifiedName'", TextView.class);
    target.idcard = finder.findRequiredViewAsType(source, R.id.fragment_verified_idcard, "field 'idcard'", TextView.class);
    target.edtPhoneNum = finder.findRequiredViewAsType(source, R.id.edt_phone_num, "field 'edtPhoneNum'", EditText.class);
    // The submit area and the return button have no fields in the fragment. They are only found,
    // not cast, and used as click sources.
    view = finder.findRequiredView(source, R.id.rounded_rectangle, "method 'onclick'");
    roundedRectangleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.fragment_setting_retu, "method 'onclick'");
    settingReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is set to null at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.verifiedImg = null;
    target.verifyBg = null;
    target.verifiedName = null;
    target.idcard = null;
    target.edtPhoneNum = null;

    // Listeners are removed before the references are dropped, so views that outlive the binding
    // no longer call into the fragment.
    verifiedImgView.setOnClickListener(null);
    verifiedImgView = null;
    verifiedBgView.setOnClickListener(null);
    verifiedBgView = null;
    roundedRectangleView.setOnClickListener(null);
    roundedRectangleView = null;
    settingReturnView.setOnClickListener(null);
    settingReturnView = null;

    this.target = null;
  }
}
