/*
 * Anchored dropdown with two options whose labels come from the constructor; a tap reports the
 * chosen option to a listener and closes the popup. changeColor highlights one option and records
 * the type, and getColor returns that type so the caller can read back which option is marked.
 */
package cn.dradetec.driver.ui.main.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import cn.dradetec.driver.R;

import razerdp.basepopup.BasePopupWindow;

public class SelectPopup extends BasePopupWindow implements View.OnClickListener {

    private TextView tvOne;
    private TextView tvTwo;
    private OnPopupClickListener listener;
    /**
     * Holds the last value passed to changeColor, including values outside 0 to 2; it is 0 until
     * the first call.
     */
    private int type;

    private String orange = "#FD4C17";
    private String black = "#313131";


    public SelectPopup(Context context, String one, String two) {
        super(context);

        setPopupGravity(GravityMode.RELATIVE_TO_ANCHOR, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);

        initView(one, two);
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_home_select);
    }

    /**
     * The labels are set only here, so they stay fixed for the life of the popup.
     */
    private void initView(String one, String two) {
        tvOne = findViewById(R.id.popup_select_one);
        tvOne.setText(one);
        tvOne.setOnClickListener(this);
        tvTwo = findViewById(R.id.popup_select_two);
        tvTwo.setText(two);
        tvTwo.setOnClickListener(this);

    }

    /**
     * Returns the stored type, not a color; for example, after changeColor(2) it returns 2.
     */
    public int getColor() {
        return type;
    }

    public void changeColor(int type) {
        this.type = type;
        // Type 0 paints both options black; 1 or 2 paints that option orange and the other black.
        // Any other value is stored but leaves the colors unchanged.
        switch (type) {
            case 0:
                tvOne.setTextColor(Color.parseColor(black));
                tvTwo.setTextColor(Color.parseColor(black));
                break;
            case 1:
                tvOne.setTextColor(Color.parseColor(orange));
                tvTwo.setTextColor(Color.parseColor(black));
                break;
            case 2:
                tvOne.setTextColor(Color.parseColor(black));
                tvTwo.setTextColor(Color.parseColor(orange));
                break;
        }
    }


    @Override
    public void onClick(View v) {
        // Each option calls its listener method first and then dismisses; with no listener set, a
        // tap only closes the dropdown.
        switch (v.getId()) {
            case R.id.popup_select_one:
                if (listener != null) {
                    listener.onPopupSelectOne();
                }
                dismiss();
                break;
            case R.id.popup_select_two:
                if (listener != null) {
                    listener.onPopupSelectTwo();
                }
                dismiss();
                break;
        }
    }

    /**
     * Replaces any earlier listener; null makes both options only dismiss.
     */
    public void setOnPopupClickListener(OnPopupClickListener listener) {
        this.listener = listener;
    }

    public interface OnPopupClickListener {
        void onPopupSelectOne();

        void onPopupSelectTwo();
    }
}
