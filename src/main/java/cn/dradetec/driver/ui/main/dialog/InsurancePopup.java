/*
 * Centered popup that shows a policy number passed to the constructor, with close and acknowledge
 * buttons and a clause link that opens InsuranceActivity. The number is written into the text once
 * in initView, and no method changes it later.
 */
package cn.dradetec.driver.ui.main.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import cn.dradetec.driver.R;
import cn.dradetec.driver.ui.main.activity.InsuranceActivity;

import razerdp.basepopup.BasePopupWindow;

public class InsurancePopup extends BasePopupWindow implements View.OnClickListener {


    private TextView tvNum;
    private String insuranceNumber;
    /**
     * Kept so onClick can start InsuranceActivity.
     */
    private Context context;

    public InsurancePopup(Context context, String insuranceNumber) {
        super(context);
        this.context = context;
        setPopupGravity(Gravity.CENTER);
        setOutSideDismiss(false);
        // This must be assigned before initView, which writes it into the label; after initView,
        // the label would show the text "null".
        this.insuranceNumber = insuranceNumber;
        initView();
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_insurance);
    }

    private void initView() {
        tvNum = findViewById(R.id.tv_unfortunately);

        findViewById(R.id.iv_no).setOnClickListener(this);
        findViewById(R.id.tv_know_btn).setOnClickListener(this);
        // The method reference routes clause taps to the same onClick as the other buttons.
        findViewById( R.id.insurance_clause ).setOnClickListener( this::onClick );
        tvNum.setText("保单号：" + insuranceNumber);
    }

    @Override
    public void onClick(View v) {
       switch ( v.getId() ) {
           case R.id.iv_no:
           case R.id.tv_know_btn:
               dismiss();
               break;
           // Opening the clause screen does not dismiss the popup.
           case R.id.insurance_clause:
               InsuranceActivity.start( context  );
               break;
            }
    }
}
