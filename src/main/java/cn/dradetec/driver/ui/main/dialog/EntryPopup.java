/*
 * Shows a bottom-anchored menu with cancel, manual entry, scanning and print buttons, and turns
 * each tap on the last three into one callback on an optional listener. The constructor sets the
 * placement and binds the four buttons. onClick then notifies the listener, if there is one, and
 * dismisses the popup in every handled case.
 */
package cn.dradetec.driver.ui.main.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import cn.dradetec.driver.R;

import razerdp.basepopup.BasePopupWindow;

public class EntryPopup extends BasePopupWindow implements View.OnClickListener {


    private OnPopupClickListener onPopupClickListener;

    public EntryPopup(Context context) {
        super(context);

        setPopupGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        // A tap outside the popup leaves it open, so it closes only through one of its own
        // buttons.
        setOutSideDismiss(false);
        initView();
    }

    /**
     * The view lookups need the content view built from onCreateContentView, so this runs only
     * after super has returned.
     */
    private void initView() {
        findViewById(R.id.entry_popup_cancel).setOnClickListener(this);
        findViewById(R.id.entry_popup_manual).setOnClickListener(this);
        findViewById(R.id.entry_popup_scanning).setOnClickListener(this);
        findViewById(R.id.entry_popup_print).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Each action button calls its listener method first and dismisses afterwards; with no
        // listener set, the tap only closes the popup.
        switch (view.getId()) {
            case R.id.entry_popup_cancel:
                dismiss();
                break;
            case R.id.entry_popup_manual:
                if (onPopupClickListener != null) {
                    onPopupClickListener.entry();
                }
                dismiss();
                break;
            case R.id.entry_popup_scanning:
                if (onPopupClickListener != null) {
                    onPopupClickListener.scan();
                }
                dismiss();
                break;
            case R.id.entry_popup_print:
                if (onPopupClickListener != null) {
                    onPopupClickListener.print();
                }
                dismiss();
                break;
        }
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_entry);
    }

    /**
     * Replaces any earlier listener; null is accepted and makes the action buttons only dismiss.
     */
    public void setOnPopupClickListener(OnPopupClickListener listener) {
        this.onPopupClickListener = listener;
    }

    public interface OnPopupClickListener {
        void scan();

        void entry();

        void print();
    }
}
