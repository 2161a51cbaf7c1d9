/*
 * Finds the seven views that UserAuthFragment declares with @BindView and assigns them into the
 * fragment's fields, then nulls those fields on unbind. Each lookup uses findRequiredViewAsType,
 * which fails when the id is absent from the source or the view has a different type. The quoted
 * description names the field for that failure message.
 */
package cn.dradetec.driver.ui.mine.fragment;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import cn.dradetec.driver.R;
import cn.dradetec.driver.widget.TitlebarView;

public class UserAuthFragment_ViewBinding<T extends cn.dradetec.driver.ui.mine.fragment.UserAuthFragment> implements Unbinder {
  /**
   * Holds the fragment until unbind. Being null afterwards is what marks the bindings as cleared.
   */
  protected T target;

  public UserAuthFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.ivHead = finder.findRequiredViewAsType(source, R.id.user_auth_iv_head, "field 'ivHead'", ImageView.class);
    target.tvName = finder.findRequiredViewAsType(source, R.id.user_auth_tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = finder.findRequiredViewAsType(source, R.id.user_auth_phone_value, "field 'tvPhone'", TextView.class);
    target.tvIdCardNum = finder.findRequiredViewAsType(source, R.id.user_auth_id_card_value, "field 'tvIdCardNum'", TextView.class);
    target.ivFront = finder.findRequiredViewAsType(source, R.id.user_auth_id_card_front, "field 'ivFront'", ImageView.class);
    target.ivBack = finder.findRequiredViewAsType(source, R.id.user_auth_id_card_back, "field 'ivBack'", ImageView.class);
    target.title = finder.findRequiredViewAsType(source, R.id.user_auth_title, "field 'title'", TitlebarView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of doing nothing, because the first call ends by setting
    // target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.ivHead = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvIdCardNum = null;
    target.ivFront = null;
    target.ivBack = null;
    target.title = null;

    this.target = null;
  }
}
