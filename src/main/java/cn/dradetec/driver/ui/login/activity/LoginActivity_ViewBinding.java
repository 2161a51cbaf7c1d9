/*
 * Connects LoginActivity's annotated fields and its click handler to the views in its layout, and
 * undoes that on unbind. The constructor looks up each view by id through the given Finder and
 * stores it in the activity field. For the five clickable ids it also keeps the view in a private
 * field and attaches a listener that forwards to target.onClick. unbind clears the activity fields
 * and those listeners, and may run only once per binding.
 */
package cn.dradetec.driver.ui.login.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import cn.dradetec.driver.R;

public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
  /**
   * The bound activity. It is null after unbind, which is how a second unbind is detected.
   */
  protected T target;

  /**
   * Clickable views are kept so unbind can remove their listeners. Two of them, login_forget and
   * login_login_note, have no activity field.
   */
  private View countdownView;

  private View loginButtonView;

  private View ivBackView;

  private View forgetView;

  private View noteView;

  public LoginActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView and findRequiredViewAsType throw when the id is missing or the view has the
    // wrong type, naming the field in the message, so a layout mismatch fails at bind time.
    target.etCoed = finder.findRequiredViewAsType(source, R.id.login_et_coed, "field 'etCoed'", EditText.class);
    target.loginPhone = finder.findRequiredViewAsType(source, R.id.login_login_phone, "field 'loginPhone'", EditText.class);
    target.loginPassword = finder.findRequiredViewAsType(source, R.id.login_login_password, "field 'loginPassword'", EditText.class);
    target.loginRegister = finder.findRequiredViewAsType(source, R.id.login_login_registered, "field 'loginRegister'", LinearLayout.class);
    target.loginWord = finder.findRequiredViewAsType(source, R.id.login_login_word, "field 'loginWord'", LinearLayout.class);
    target.wordView = finder.findRequiredView(source, R.id.login_login_word_view, "field 'wordView'");
    target.cardCoed = finder.findRequiredViewAsType(source, R.id.login_card_coed, "field 'cardCoed'", LinearLayout.class);
    target.coedView = finder.findRequiredView(source, R.id.login_card_coed_view, "field 'coedView'");
    target.passwordCoed = finder.findRequiredViewAsType(source, R.id.login_forget_password_coed, "field 'passwordCoed'", EditText.class);
    target.loginPass = finder.findRequiredViewAsType(source, R.id.login_password, "field 'loginPass'", LinearLayout.class);
    target.passwordView = finder.findRequiredView(source, R.id.login_password_view, "field 'passwordView'");
    // The description names both the field and the method because this view serves both. castView
    // then checks the view's type before it is assigned.
    view = finder.findRequiredView(source, R.id.login_countdown, "field 'timeButton' and method 'onClick'");
    target.timeButton = finder.castView(view, R.id.login_countdown, "field 'timeButton'", TextView.class);
    countdownView = view;
    // DebouncingOnClickListener drops a click that arrives while a previous one is still pending,
    // so a fast double tap does not send two requests. The anonymous listener captures target,
    // which is why unbind must detach it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.login_login_login, "field 'tvLogin' and method 'onClick'");
    target.tvLogin = finder.castView(view, R.id.login_login_login, "field 'tvLogin'", TextView.class);
    loginButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Click-only view: it is looked up for its listener, and no activity field is assigned.
    view = finder.findRequiredView(source, R.id.login_forget, "method 'onClick'");
    forgetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.login_login_note, "method 'onClick'");
    noteView = view;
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
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etCoed = null;
    target.loginPhone = null;
    target.loginPassword = null;
    target.loginRegister = null;
    target.loginWord = null;
    target.wordView = null;
    target.cardCoed = null;
    target.coedView = null;
    target.passwordCoed = null;
    target.loginPass = null;
    target.passwordView = null;
    target.timeButton = null;
    target.tvLogin = null;
    target.ivBack = null;

    // Removing the listeners drops the references through which the views would keep the activity
    // reachable.
    countdownView.setOnClickListener(null);
    countdownView = null;
    loginButtonView.setOnClickListener(null);
    loginButtonView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    forgetView.setOnClickListener(null);
    forgetView = null;
    noteView.setOnClickListener(null);
    noteView = null;

    this.target = null;
  }
}
