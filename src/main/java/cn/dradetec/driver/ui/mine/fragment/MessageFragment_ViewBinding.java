/*
 * Binds the message RecyclerView and routes its clicks to the fragment's onclick method; unbind
 * then clears the field and the listener.
 */
package cn.dradetec.driver.ui.mine.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import cn.dradetec.driver.R;

public class MessageFragment_ViewBinding<T extends MessageFragment> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can remove the click listener from the same view.
   */
  private View messageRvView;

  public MessageFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.message_rv, "field 'messagerv' and method 'onclick'");
    target.messagerv = finder.castView(view, R.id.message_rv, "field 'messagerv'", RecyclerView.class);
    messageRvView = view;
    // ButterKnife's debouncing listener ignores a click that arrives while one is still being
    // posted, so fast double taps call onclick once.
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.messagerv = null;

    // Removing the listener stops the view from calling back into the released fragment.
    messageRvView.setOnClickListener(null);
    messageRvView = null;

    this.target = null;
  }
}
