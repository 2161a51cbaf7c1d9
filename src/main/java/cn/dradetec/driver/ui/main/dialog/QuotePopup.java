/*
 * Lets the user enter a weight and a price for a quote, with the weight field restricted by
 * WeightFilter. setQuote seeds both fields and then watches weight edits. Clearing the weight sets
 * the price to "0", and any other edit is forwarded through onWeightChange. setQuotePrice lets the
 * caller write a price back into the field. Confirm checks that neither field is empty before
 * calling quote, and it leaves dismissal to the caller.
 */
package cn.dradetec.driver.ui.main.dialog;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;

import cn.dradetec.driver.R;
import cn.dradetec.driver.widget.WeightFilter;

import com.blankj.utilcode.util.ToastUtils;

import razerdp.basepopup.BasePopupWindow;

public class QuotePopup extends BasePopupWindow implements View.OnClickListener {

    private EditText etWeight;
    private EditText etPrice;
    private OnPopupClickListener onPopupClickListener;

    public QuotePopup(Context context) {
        super(context);

        setPopupGravity(Gravity.CENTER);
        setOutSideDismiss(false);
        initView();
    }

    private void initView() {
        etWeight = findViewById(R.id.quote_weight);


        // setFilters replaces any filters the layout put on the field, so WeightFilter is the only
        // one applied.
        InputFilter[] filters = new InputFilter[1];
        filters[0] = new WeightFilter();
        etWeight.setFilters( filters );
        etPrice = findViewById(R.id.quote_price);

        findViewById(R.id.quote_confirm).setOnClickListener(this);
        findViewById(R.id.quote_cancel).setOnClickListener(this);
    }

    /**
     * Both setText calls run before the watcher is attached, so seeding the fields does not fire
     * onWeightChange. Only weight edits made after this call reach the watcher.
     */
    public void setQuote(String price, String weight) {
        etPrice.setText(price);
        etWeight.setText(weight);
        etWeight.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Example: deleting the weight down to "" writes "0" into the price and skips the
                // listener, while typing "5" calls onWeightChange("5").
                if (TextUtils.isEmpty(s)) {
                    etPrice.setText("0");
                } else {
                    if (onPopupClickListener != null) {
                        onPopupClickListener.onWeightChange(s.toString());
                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    /**
     * This overwrites only the price field and does not touch the weight watcher.
     */
    public void setQuotePrice(String price) {
        etPrice.setText(price);
    }


    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_quote);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.quote_cancel:
                dismiss();
                break;
            // A passing check only notifies the listener; the popup stays open until the caller
            // dismisses it.
            case R.id.quote_confirm:
                if (check()) {
                    if (onPopupClickListener != null) {
                        onPopupClickListener.quote(etPrice.getText().toString(), etWeight.getText().toString());
                    }
                }
                break;
        }
    }

    /**
     * Price is checked first, so when both fields are empty only the price message is shown.
     */
    private boolean check() {
        if (TextUtils.isEmpty(etPrice.getText().toString())) {
            ToastUtils.showShort("价格不能为空");
            return false;
        }
        if (TextUtils.isEmpty(etWeight.getText().toString())) {
            ToastUtils.showShort("重量不能为空");
            return false;
        }
        return true;
    }


    public void setOnPopupClickListener(OnPopupClickListener listener) {
        this.onPopupClickListener = listener;
    }

    public interface OnPopupClickListener {
        void quote(String price, String weight);

        void onWeightChange(String weight);
    }
}
