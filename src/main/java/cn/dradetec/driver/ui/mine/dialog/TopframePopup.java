/*
 * Popup built from popup_day_select with a three-, seven- and thirty-day option. Each option calls
 * the matching OnPopupClickListener method, if a listener is set, and then dismisses the popup.
 */
package cn.dradetec.driver.ui.mine.dialog;

import android.content.Context;
import android.view.View;

import cn.dradetec.driver.R;

import razerdp.basepopup.BasePopupWindow;

/**
 * 天数筛选Popup
 */
public class TopframePopup extends BasePopupWindow implements View.OnClickListener {


    public TopframePopup(Context context) {
        super(context);
        // Unlike the other popups here, an outside tap closes this one. That path calls no
        // listener, so the caller receives no choice.
        setOutSideDismiss(true);
        initView();
    }

    private void initView() {
        findViewById(R.id.popup_three_day).setOnClickListener(this);
        findViewById(R.id.popup_seven_day).setOnClickListener(this);
        findViewById(R.id.popup_thirty_day).setOnClickListener(this);
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_day_select);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.popup_three_day:
                if (onPopupClickListener != null) {
                    onPopupClickListener.chooseThree();
                }
                dismiss();
                break;
            case R.id.popup_seven_day:
                if (onPopupClickListener != null) {
                    onPopupClickListener.chooseSeven();
                }
                dismiss();
                break;
            case R.id.popup_thirty_day:
                if (onPopupClickListener != null) {
                    onPopupClickListener.chooseThirty();
                }
                dismiss();
                break;

            default:
                break;
        }
    }

    public interface OnPopupClickListener {

        void chooseThree();

        void chooseSeven();

        void chooseThirty();

    }

    /**
     * Null until setOnPopupClickListener is called; each click checks for null first.
     */
    private OnPopupClickListener onPopupClickListener;

    public void setOnPopupClickListener(OnPopupClickListener onPopupClickListener) {
        this.onPopupClickListener = onPopupClickListener;
    }
}
