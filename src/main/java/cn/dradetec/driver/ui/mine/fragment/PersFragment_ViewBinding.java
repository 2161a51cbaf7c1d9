/*
 * Connects PersFragment's @BindView fields and its onClick handler to the inflated views, and
 * undoes this in unbind(). The constructor looks up each id as a required view and casts it into
 * the matching field. For the four clickable ids it installs a DebouncingOnClickListener that
 * forwards to onClick. Views that carry listeners are also kept in private fields so unbind() can
 * detach them.
 */
package cn.dradetec.driver.ui.mine.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import cn.dradetec.driver.R;

public class PersFragment_ViewBinding<T extends PersFragment> implements Unbinder {
  protected T target;

  /**
   * These view fields exist only so unbind() can clear the listeners; mine_back has no field in
   * the fragment and is held only here.
   */
  private View view2131296551;

  private View view2131297003;

  private View view2131296789;

  private View view2131296888;

  public PersFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView throws, quoting this description, if the id is absent from the layout, so a
    // layout change shows up at bind time and not at first use.
    view = finder.findRequiredView(source, R.id.gers_user, "field 'headIcon' and method 'onClick'");
    target.headIcon = finder.castView(view, R.id.gers_user, "field 'headIcon'", ImageView.class);
    view2131296551 = view;
    // The debouncing wrapper keeps rapid repeat taps, such as a double tap on the avatar, from
    // reaching onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.pers_baocun, "field 'tvSave' and method 'onClick'");
    target.tvSave = finder.castView(view, R.id.pers_baocun, "field 'tvSave'", TextView.class);
    view2131297003 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvName = finder.findRequiredViewAsType(source, R.id.gers_text, "field 'tvName'", EditText.class);
    target.tvAge = finder.findRequiredViewAsType(source, R.id.gers_age, "field 'tvAge'", EditText.class);
    target.tvSex = finder.findRequiredViewAsType(source, R.id.gers_gen, "field 'tvSex'", TextView.class);
    view = finder.findRequiredView(source, R.id.ll_mine_sex, "field 'llSex' and method 'onClick'");
    target.llSex = finder.castView(view, R.id.ll_mine_sex, "field 'llSex'", LinearLayout.class);
    view2131296789 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.gersContact = finder.findRequiredViewAsType(source, R.id.gers_contact, "field 'gersContact'", TextView.class);
    target.llAge = finder.findRequiredViewAsType(source, R.id.ll_mine_age, "field 'llAge'", LinearLayout.class);
    // The back button is bound for clicks only; the fragment keeps no field for it.
    view = finder.findRequiredView(source, R.id.mine_back, "method 'onClick'");
    view2131296888 = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.headIcon = null;
    target.tvSave = null;
    target.tvName = null;
    target.tvAge = null;
    target.tvSex = null;
    target.llSex = null;
    target.gersContact = null;
    target.llAge = null;

    view2131296551.setOnClickListener(null);
    view2131296551 = null;
    view2131297003.setOnClickListener(null);
    view2131297003 = null;
    view2131296789.setOnClickListener(null);
    view2131296789 = null;
    view2131296888.setOnClickListener(null);
    view2131296888 = null;

    this.target = null;
  }
}
