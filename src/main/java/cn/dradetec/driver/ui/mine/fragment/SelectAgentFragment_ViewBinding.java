/*
 * Binds the list and OK button views of a SelectAgentFragment and routes clicks on OK and on the
 * back arrow to its onClick. The constructor looks up each view by id and fails if one is missing.
 * unbind reverses every step and may run only once per binding.
 */
package cn.dradetec.driver.ui.mine.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import cn.dradetec.driver.R;

public class SelectAgentFragment_ViewBinding<T extends SelectAgentFragment> implements Unbinder {
  protected T target;

  /**
   * Kept only so that unbind can detach the OK button's listener.
   */
  private View view2131297398;

  private View view2131296707;

  public SelectAgentFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.agentRv = finder.findRequiredViewAsType(source, R.id.view_main, "field 'agentRv'", RecyclerView.class);
    View view;
    view = finder.findRequiredView(source, R.id.select_agent_ok, "field 'tvOk' and method 'onClick'");
    target.tvOk = finder.castView(view, R.id.select_agent_ok, "field 'tvOk'", TextView.class);
    view2131297398 = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so one tap on OK does not start
    // two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view2131296707 = view;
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
    // A second unbind throws, because target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.agentRv = null;
    target.tvOk = null;

    view2131297398.setOnClickListener(null);
    view2131297398 = null;
    view2131296707.setOnClickListener(null);
    view2131296707 = null;

    this.target = null;
  }
}
