/*
 * Bottom-anchored popup with take photo, choose from gallery and cancel. The first two call an
 * optional OnPopupClickListener; every option then dismisses the popup. Touches outside do not
 * close it.
 */
package cn.dradetec.driver.ui.mine.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;

import cn.dradetec.driver.R;

import razerdp.basepopup.BasePopupWindow;

/**
 * 选择头像Popup
 */
public class ChoosePhotoPopup extends BasePopupWindow implements View.OnClickListener {


    public ChoosePhotoPopup(Context context) {
        super(context);
        setPopupGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        setOutSideDismiss(false);
        // Wires the three button ids that come from popup_choose_photo, the layout returned by
        // onCreateContentView.
        initView();
    }

    private void initView() {
        findViewById(R.id.popup_take_photo).setOnClickListener(this);
        findViewById(R.id.popup_choose_gallery).setOnClickListener(this);
        findViewById(R.id.popup_cancel).setOnClickListener(this);
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_choose_photo);
    }

    @Override
    protected Animation onCreateShowAnimation() {
        // Vertical translate from 1 to 0 over 800; onCreateDismissAnimation runs the same movement
        // in reverse.
        return getTranslateVerticalAnimation(1, 0, 800);
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        return getTranslateVerticalAnimation(0, 1, 800);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // 调用拍照
            case R.id.popup_take_photo:
                // The listener is optional. With none set, the popup still dismisses.
                if (onPopupClickListener != null) {
                    onPopupClickListener.takePhoto();
                }
                dismiss();
                break;
            // 从相册选取
            case R.id.popup_choose_gallery:
                if (onPopupClickListener != null) {
                    onPopupClickListener.chooseGallery();
                }
                dismiss();
                break;
            case R.id.popup_cancel:
                dismiss();
                break;

            default:
                break;
        }
    }

    public interface OnPopupClickListener {

        void takePhoto();

        void chooseGallery();

    }

    /**
     * Null until setOnPopupClickListener is called after construction.
     */
    private OnPopupClickListener onPopupClickListener;

    public void setOnPopupClickListener(OnPopupClickListener onPopupClickListener) {
        this.onPopupClickListener = onPopupClickListener;
    }
}
