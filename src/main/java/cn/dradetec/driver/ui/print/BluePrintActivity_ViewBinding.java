/*
 * Finds the activity's printer list, search button and title bar in the source by id, assigns them
 * to its fields and routes search-button clicks to onViewClicked. unbind reverses this by clearing
 * those fields and the click listener, and can succeed only once per binding.
 */
package cn.dradetec.driver.ui.print;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import cn.dradetec.driver.R;
import cn.dradetec.driver.widget.TitlebarView;

public class BluePrintActivity_ViewBinding<T extends BluePrintActivity> implements Unbinder {
  protected T target;

  private View seekView;

  public BluePrintActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.mBluetoothPrinter = finder.findRequiredViewAsType(source, R.id.band_printer_lv_bluetooth_printer, "field 'mBluetoothPrinter'", RecyclerView.class);
    // The error text names both the field and the method because this one view supplies mSeek and
    // also carries the click handler.
    View view = finder.findRequiredView(source, R.id.band_printer_lv_seek, "field 'mSeek' and method 'onViewClicked'");
    target.mSeek = finder.castView(view, R.id.band_printer_lv_seek, "field 'mSeek'", Button.class);
    seekView = view;
    // DebouncingOnClickListener filters clicks that arrive in quick succession before calling
    // doClick, so rapid repeat taps do not each reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.titlebarView = finder.findRequiredViewAsType(source, R.id.user_bluetooth, "field 'titlebarView'", TitlebarView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so each binding must be unbound
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBluetoothPrinter = null;
    target.mSeek = null;
    target.titlebarView = null;

    seekView.setOnClickListener(null);
    seekView = null;

    this.target = null;
  }
}
