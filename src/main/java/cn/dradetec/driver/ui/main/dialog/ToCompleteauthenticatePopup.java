/*
 * Bottom-centred popup with two text buttons and a cancel icon; the caller passes in the labels
 * for both buttons. Tapping either button dismisses the popup and then reports which one was
 * tapped through OnPopupClickListener, while the cancel icon only dismisses. Taps outside the
 * popup do not close it.
 */
package cn.dradetec.driver.ui.main.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import cn.dradetec.driver.R;

import razerdp.basepopup.BasePopupWindow;

/**
 * des  未完成认证
 */
public class ToCompleteauthenticatePopup extends BasePopupWindow implements View.OnClickListener {


    private String authentication, identityStatus;

    /**
     * Must be set through setOnPopupClickListener before either button is tapped, since onClick
     * calls it without checking for null.
     */
    private OnPopupClickListener onPopupClickListener;

    public ToCompleteauthenticatePopup(Context context, String authentication, String identityStatus) {
        super(context);
        this.authentication = authentication;
        this.identityStatus = identityStatus;
        setPopupGravity(Gravity.BOTTOM| Gravity.CENTER_HORIZONTAL);
        setOutSideDismiss(false);
        // Runs after both labels are stored, so initView puts the texts passed to this constructor
        // on the buttons.
        initView();
    }

    private void initView() {
        ((TextView) findViewById(R.id.tv_authentication_btn)).setText(authentication);
        ((TextView) findViewById(R.id.tv_select_btn)).setText(identityStatus);
        // All three views share this listener, and onClick tells them apart by view id.
        findViewById(R.id.tv_authentication_btn).setOnClickListener(this);
        findViewById(R.id.tv_select_btn).setOnClickListener(this);
        findViewById(R.id.iv_cancel).setOnClickListener(this);
    }


    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.pop_to_authentication);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_authentication_btn: //去认证
                dismiss();
                onPopupClickListener.toAuthentication();
                break;
            case R.id.tv_select_btn: //选择身份
                dismiss();
                onPopupClickListener.toSelectIdentity();
                break;
            // Cancel dismisses without any callback.
            case R.id.iv_cancel: //取消
                dismiss();
                break;
        }
    }


    public void setOnPopupClickListener(OnPopupClickListener onPopupClickListener) {
        this.onPopupClickListener = onPopupClickListener;
    }

    public interface OnPopupClickListener{
        void toAuthentication();

        void toSelectIdentity();
    }
}
