/*
 * Centered confirmation popup that shows a weight and a price and reports the user's cancel or
 * confirm choice to a listener. setQuoteInfo fills both the labels and the stored fields, and
 * onSure passes the stored raw strings back. Call setQuoteInfo before the user can confirm, or
 * onSure receives nulls.
 */
package cn.dradetec.driver.ui.main.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import cn.dradetec.driver.R;

import razerdp.basepopup.BasePopupWindow;

public class QuoteAgainPopup extends BasePopupWindow implements View.OnClickListener {
    /**
     * These hold the raw strings last passed to setQuoteInfo, not the formatted label text; they
     * are null until it is called.
     */
    private String weight;
    private String price;

    private TextView tvWeight;
    private TextView tvPrice;

    /**
     * This field is public, so it can be assigned directly as well as through
     * setOnQuoteClickListener.
     */
    public OnQuoteClickListener listener;

    public QuoteAgainPopup(Context context) {
        super(context);

        setPopupGravity(Gravity.CENTER);
        setOutSideDismiss(false);
        initView();
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_quote_again);
    }

    private void initView() {
        tvWeight = findViewById(R.id.tv_quote_weight);
        tvPrice = findViewById(R.id.tv_quote_price);

        findViewById(R.id.tv_quote_cancel).setOnClickListener(this);
        findViewById(R.id.tv_quote_sure).setOnClickListener(this);
    }

    /**
     * Example: weight "12" and price "30" give labels ending in "12kg" and "30元", while the fields
     * keep "12" and "30".
     */
    public void setQuoteInfo(String weight, String price) {
        tvWeight.setText("重量：" + weight + "kg");
        tvPrice.setText("价格：" + price + "元");
        this.weight = weight;
        this.price = price;
    }

    @Override
    public void onClick(View v) {
        // Both buttons notify the listener first and then dismiss, whether or not a listener is
        // set.
        switch (v.getId()) {
            case R.id.tv_quote_cancel:
                if (listener != null) {
                    listener.onCancel();
                }
                dismiss();
                break;
            case R.id.tv_quote_sure:
                if (listener != null) {
                    listener.onSure(weight, price);
                }
                dismiss();
                break;
        }
    }

    public void setOnQuoteClickListener(OnQuoteClickListener listener) {
        this.listener = listener;
    }

    public interface OnQuoteClickListener {
        void onCancel();

        void onSure(String weight, String price);
    }
}
