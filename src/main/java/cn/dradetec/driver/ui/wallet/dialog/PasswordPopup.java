/*
 * A centred password-entry popup that does not close when touched outside. It shows an amount set
 * by the caller. When the PasswordInputView reports a complete password, the popup clears the
 * field, closes and passes the password to the listener. Forgot-password calls the listener and
 * then closes, and cancel just closes. The listener may be null, and each callback checks for
 * that.
 */
package cn.dradetec.driver.ui.wallet.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import cn.dradetec.driver.R;
import cn.dradetec.driver.widget.PasswordInputView;

import razerdp.basepopup.BasePopupWindow;

public class PasswordPopup extends BasePopupWindow implements View.OnClickListener {
    /**
     * Public, and also settable through setOnViewClickListener. Both routes write the same field.
     */
    public OnViewClickListener listener;
    private TextView tvMoney;

    public PasswordPopup(Context context) {
        super(context);
        setPopupGravity(Gravity.CENTER);
        setOutSideDismiss(false);
        initView();
    }

    private void initView() {
        findViewById(R.id.password_cancel).setOnClickListener(this);
        findViewById(R.id.tv_forget_password).setOnClickListener(this);
        // tvMoney is assigned here from the constructor, so setMoney only works on a fully
        // constructed popup.
        tvMoney = findViewById(R.id.password_money);
        PasswordInputView view = findViewById(R.id.password);
        view.setInputListener(new PasswordInputView.InputListener() {
            @Override
            public void onInputCompleted(String s) {
                // The field is cleared before dismiss so that the next time the popup opens it
                // starts empty. The captured password in s is still passed to the listener
                // afterwards.
                view.setText("");
                dismiss();
                if (listener != null)
                    listener.onPasswordComplete(s);
            }

            @Override
            public void afterTextChanged(String s) {

            }
        });
    }


    /**
     * Sets the shown text verbatim, with no formatting applied.
     */
    public void setMoney(String money) {
        tvMoney.setText(money);
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_password);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.password_cancel:
                dismiss();
                break;
            case R.id.tv_forget_password:
                // The listener runs before dismiss.
                if (listener != null)
                    listener.onViewClick();
                dismiss();
                break;
            default:
                break;
        }
    }

    public void setOnViewClickListener(OnViewClickListener listener) {
        this.listener = listener;
    }

    public interface OnViewClickListener {
        void onViewClick();

        void onPasswordComplete(String password);
    }
}
