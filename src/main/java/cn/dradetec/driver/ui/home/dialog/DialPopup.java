/*
 * Centred dialog that shows a phone number and offers cancel or dial. Its layout comes from
 * onCreateContentView, and initView looks up views in that layout after the superclass constructor
 * runs. The dial button reads the number back from the text view, so a number set later through
 * setPhone is the one dialled.
 */
package cn.dradetec.driver.ui.home.dialog;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import cn.dradetec.driver.R;

import razerdp.basepopup.BasePopupWindow;

public class DialPopup extends BasePopupWindow implements View.OnClickListener {

    private Context context;
    private TextView tvPhone;

    public DialPopup(Context context, String phone) {
        super(context);
        this.context = context;
        setPopupGravity(Gravity.CENTER);
        // Taps outside the popup do not close it; only the two buttons do.
        setOutSideDismiss(false);

        initView(phone);
    }

    private void initView(String phone) {
        tvPhone = (TextView) findViewById(R.id.popup_dial_number);
        tvPhone.setText(phone);
        findViewById(R.id.popup_dial_cancel).setOnClickListener(this);
        findViewById(R.id.popup_dial_dial).setOnClickListener(this);
    }

    /**
     * Must be called after construction, since tvPhone is set in initView.
     */
    public void setPhone(String phone) {
        tvPhone.setText(phone);
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_dial);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.popup_dial_cancel:
                dismiss();
                break;
            case R.id.popup_dial_dial:
                call();
                // The dialer is started before the popup is dismissed.
                dismiss();
                break;
        }
    }

    /**
     * 拨打电话
     */
    private void call() {
        // ACTION_DIAL opens the phone app with the number filled in; it does not place the call
        // itself.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        // trim removes only leading and trailing spaces; spaces inside the number stay in the tel:
        // URI.
        Uri data = Uri.parse("tel:" + tvPhone.getText().toString().trim());
        intent.setData(data);
        context.startActivity(intent);
    }
}
