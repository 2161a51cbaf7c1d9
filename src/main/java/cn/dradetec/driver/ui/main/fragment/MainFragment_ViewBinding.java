/*
 * Assigns the bottom bar found in source to the fragment's bbl field, and clears that field again
 * on unbind.
 */
package cn.dradetec.driver.ui.main.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import cn.dradetec.driver.R;

import com.chaychan.library.BottomBarLayout;

public class MainFragment_ViewBinding<T extends MainFragment> implements Unbinder {
  protected T target;

  public MainFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.bbl = finder.findRequiredViewAsType(source, R.id.bbl, "field 'bbl'", BottomBarLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is set to null after the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.bbl = null;

    this.target = null;
  }
}
