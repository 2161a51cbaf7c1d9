/*
 * Bottom popup for choosing male or female. Each choice goes to an optional OnPopupClickListener,
 * and every button, cancel included, dismisses the popup. Outside taps do not close it.
 */
package cn.dradetec.driver.ui.mine.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;

import cn.dradetec.driver.R;

import razerdp.basepopup.BasePopupWindow;

/**
 * 个人资料编辑
 */
public class PersOhotoPopup extends BasePopupWindow implements View.OnClickListener {

    public PersOhotoPopup(Context context) {
        super(context);
        setPopupGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        setOutSideDismiss(false);
        // Wires the three buttons of fragment_pers_itm, the layout created in onCreateContentView.
        initView();
    }

    private void initView() {
        findViewById(R.id.fragment_pers_male).setOnClickListener(this);
        findViewById(R.id.fragment_pers_female).setOnClickListener(this);
        findViewById(R.id.fragment_pers_cancel).setOnClickListener(this);
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.fragment_pers_itm);
    }

    @Override
    protected Animation onCreateShowAnimation() {
        // Same vertical slide as ChoosePhotoPopup, but with 100 instead of 800 as the duration;
        // the dismiss animation reverses it.
        return getTranslateVerticalAnimation(1, 0, 100);
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        return getTranslateVerticalAnimation(0, 1, 100);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fragment_pers_male:
                // With no listener set, the choice is dropped and the popup just closes.
                if (onPopupClickListener != null) {
                    onPopupClickListener.chooseMale();
                }
                dismiss();
                break;
            case R.id.fragment_pers_female:
                if (onPopupClickListener != null) {
                    onPopupClickListener.chooseFemale();
                }
                dismiss();
                break;
            case R.id.fragment_pers_cancel:
                dismiss();
                break;

            default:
                break;
        }
    }

    public interface OnPopupClickListener {

        void chooseMale();

        void chooseFemale();

    }

    /**
     * Null until setOnPopupClickListener is called.
     */
    private OnPopupClickListener onPopupClickListener;

    public void setOnPopupClickListener(OnPopupClickListener onPopupClickListener) {
        this.onPopupClickListener = onPopupClickListener;
    }
}
