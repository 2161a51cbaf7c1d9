/*
 * Centred confirmation popup. The no button only dismisses; the ok button calls trackingOknumber
 * on the listener, if one is set, and then dismisses. Outside taps are ignored.
 */
package cn.dradetec.driver.ui.mine.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import cn.dradetec.driver.R;

import razerdp.basepopup.BasePopupWindow;

/**
 * 放弃运单是否提交页面
 */
public class TrackingNumberPopup extends BasePopupWindow implements View.OnClickListener {

    public TrackingNumberPopup(Context context) {
        super(context);
        setPopupGravity(Gravity.CENTER);
        setOutSideDismiss(false);
        initView();
    }

    private void initView() {
        findViewById(R.id.fragment_trackingnumberpopup_no).setOnClickListener(this);
        findViewById(R.id.fragment_trackingnumberpopup_ok).setOnClickListener(this);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fragment_trackingnumberpopup_no:
                dismiss();
                break;
            // The listener is called before dismiss, and the popup still closes when no listener
            // is set.
            case R.id.fragment_trackingnumberpopup_ok:
                if (onPopupClickListener != null) {
                    onPopupClickListener.trackingOknumber();
                }
                dismiss();
                break;

            default:
                break;
        }
    }

    @Override
    public View onCreateContentView() {
        // The trackingnumberpopup layout supplies the two button ids that initView wires.
        return createPopupById(R.layout.trackingnumberpopup);
    }


    public interface OnPopupClickListener {
        void trackingNumber();

        void trackingOknumber();
    }

    private OnPopupClickListener onPopupClickListener;

    public void setOnPopupClickListener(OnPopupClickListener onPopupClickListener) {
        this.onPopupClickListener = onPopupClickListener;
    }
}
