/*
 * Looks up ModifyPwFragment's three password fields, submit button and title bar in the source and
 * stores them on the target. It then routes submit clicks, debounced, to target.onClick. unbind
 * clears those fields and the listener, and it can be called only once.
 */
package cn.dradetec.driver.ui.mine.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import cn.dradetec.driver.R;
import cn.dradetec.driver.widget.TitlebarView;

public class ModifyPwFragment_ViewBinding<T extends ModifyPwFragment> implements Unbinder {
  protected T target;

  private View view2131296906;

  public ModifyPwFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.etOld = finder.findRequiredViewAsType(source, R.id.modify_pw_et_old, "field 'etOld'", EditText.class);
    target.etNew = finder.findRequiredViewAsType(source, R.id.modify_pw_et_new, "field 'etNew'", EditText.class);
    target.etNewCheck = finder.findRequiredViewAsType(source, R.id.modify_pw_et_new_check, "field 'etNewCheck'", EditText.class);
    // The submit view is both stored as tvSubmit and given the click listener, so it is fetched
    // once with findRequiredView and then cast; a missing or non-TextView view throws
    // IllegalStateException.
    view = finder.findRequiredView(source, R.id.modify_pw_submit, "field 'tvSubmit' and method 'onClick'");
    target.tvSubmit = finder.castView(view, R.id.modify_pw_submit, "field 'tvSubmit'", TextView.class);
    view2131296906 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.titlebarView = finder.findRequiredViewAsType(source, R.id.modify_pw_title, "field 'titlebarView'", TitlebarView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    target.etOld = null;
    target.etNew = null;
    target.etNewCheck = null;
    target.tvSubmit = null;
    target.titlebarView = null;

    view2131296906.setOnClickListener(null);
    view2131296906 = null;

    this.target = null;
  }
}
