/*
 * Asks for an express tracking number in a centered popup and passes the entered text to a
 * listener once it is non-empty. initView binds the input field and two buttons. setEditable
 * controls whether the field can take focus, and onClick runs check before handing the text to the
 * listener.
 */
package cn.dradetec.driver.ui.main.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;

import cn.dradetec.driver.R;

import com.blankj.utilcode.util.ToastUtils;

import razerdp.basepopup.BasePopupWindow;

public class ExpressNumPopup extends BasePopupWindow implements View.OnClickListener {


    private OnPopupClickListener onPopupClickListener;
    /**
     * Input field read by check and by the confirm branch; it is assigned once in initView.
     */
    private EditText expressNum;

    public ExpressNumPopup(Context context) {
        super(context);

        setPopupGravity(Gravity.CENTER);
        setOutSideDismiss(false);
        initView();
    }

    private void initView() {
        expressNum = findViewById(R.id.express_number);
        findViewById(R.id.express_cancel).setOnClickListener(this);
        findViewById(R.id.express_confirm).setOnClickListener(this);
    }


    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_express_number);
    }

    /**
     * With true, the field becomes focusable and requests focus at once. With false, it loses
     * focusability, so it still shows its text but cannot take focus by touch.
     */
    public void setEditable(boolean editable) {
        if (editable) {
            expressNum.setFocusableInTouchMode(true);
            expressNum.setFocusable(true);
            expressNum.requestFocus();
        } else {
            expressNum.setFocusableInTouchMode(false);
            expressNum.setFocusable(false);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.express_cancel:
                dismiss();
                break;
            case R.id.express_confirm:
                // A blank number fails check and leaves the popup open. Otherwise the text is
                // sent, and the dismiss call sits inside the listener branch, after the callback.
                if (check()) {
                    if (onPopupClickListener != null) {
                        onPopupClickListener.sendExpressCode(expressNum.getText().toString());
                        dismiss();
                    }
                }
                break;
        }
    }

    /**
     * TextUtils.isEmpty only rejects a zero-length string, so a number made only of spaces passes.
     */
    private boolean check() {
        if( TextUtils.isEmpty( expressNum.getText().toString())  ){
            ToastUtils.showShort("快递单号不能为空");
            return false;
        }
        return true;
    }

    public void setOnPopupClickListener(OnPopupClickListener listener) {
        this.onPopupClickListener = listener;
    }

    public interface OnPopupClickListener {
        void sendExpressCode(String expressCode);
    }
}
