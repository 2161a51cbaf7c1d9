/*
 * Centered notice popup that taps outside cannot close. Its close icon and acknowledge button both
 * only dismiss it. It has no listener, so callers are not told which button was pressed.
 */
package cn.dradetec.driver.ui.main.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import cn.dradetec.driver.R;

import razerdp.basepopup.BasePopupWindow;

public class OrderStolenPopup extends BasePopupWindow implements View.OnClickListener {



    public OrderStolenPopup(Context context) {
        super(context);

        setPopupGravity(Gravity.CENTER);
        setOutSideDismiss(false);
        initView();
    }

    /**
     * Both buttons route to onClick, where they behave the same.
     */
    private void initView() {
        findViewById(R.id.iv_no).setOnClickListener(this);
        findViewById(R.id.tv_know_btn).setOnClickListener(this);
    }


    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.view_order_stolen);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_no:
                dismiss();
                break;
            case R.id.tv_know_btn:
                dismiss();
                break;

        }
    }



}
