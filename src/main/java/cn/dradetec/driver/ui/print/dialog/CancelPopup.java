/*
 * A centred popup that shows the text passed in, with a cancel button and a confirm button.
 * Touching outside the popup does not close it. Both buttons only dismiss the popup, and no result
 * is reported back to the caller.
 */
package cn.dradetec.driver.ui.print.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import cn.dradetec.driver.R;

import razerdp.basepopup.BasePopupWindow;

public class CancelPopup extends BasePopupWindow implements View.OnClickListener {

    public CancelPopup(Context context, String content) {
        super(context);
        setPopupGravity(Gravity.CENTER);
        setOutSideDismiss(false);
        // The content text and the click listeners are set only after gravity and outside-dismiss
        // have been configured.
        initView(content);
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_cancel);
    }

    private void initView(String content) {
        ((TextView)findViewById(R.id.popup_content)).setText(content);
        findViewById(R.id.popup_cancel).setOnClickListener(this);
        findViewById(R.id.popup_sure).setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        // Cancel and confirm behave the same way, and any other view id is ignored.
        switch (v.getId()) {
            case R.id.popup_cancel:
                dismiss();
                break;
            case R.id.popup_sure:
                dismiss();
                break;
            default:
                break;
        }

    }
}
