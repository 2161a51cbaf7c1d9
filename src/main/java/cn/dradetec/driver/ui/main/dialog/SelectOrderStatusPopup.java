/*
 * Anchored dropdown with three text options; each tap reports its option to a listener and closes
 * the popup. changeColor lets the caller mark the current choice by painting at most one option
 * with the orange string and the rest with black. The type is not stored, so the caller has to
 * apply it again whenever the highlight should change.
 */
package cn.dradetec.driver.ui.main.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import cn.dradetec.driver.R;

import razerdp.basepopup.BasePopupWindow;

public class SelectOrderStatusPopup extends BasePopupWindow implements View.OnClickListener {

    private TextView tvOne;
    private TextView tvTwo;
    private TextView tvThree;
    private OnPopupClickListener listener;

    /**
     * Hex color strings, parsed by Color.parseColor on every changeColor call.
     */
    private String orange = "#FD4C17";
    private String black = "#313131";


    public SelectOrderStatusPopup(Context context) {
        super(context);

        // The popup is placed relative to the anchor it is shown against, below it and
        // horizontally centered, then moved by a horizontal offset of -30.
        setPopupGravity(GravityMode.RELATIVE_TO_ANCHOR, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        setOffsetX( -30 );
        initView();
    }

    private void initView() {
        tvOne = findViewById(R.id.popup_select_one);
        tvOne.setOnClickListener(this);
        tvTwo = findViewById(R.id.popup_select_two);
        tvTwo.setOnClickListener(this);
        tvThree = findViewById(R.id.popup_select_three);
        tvThree.setOnClickListener(this);

    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_select_order_status);
    }


    /**
     * Type 0 paints all three options black; 1, 2 or 3 paints option one, two or three orange and
     * the others black. Any other value leaves the colors as they were, so changeColor(4) after
     * changeColor(2) keeps option two highlighted.
     */
    public void changeColor(int type) {
        switch (type) {
            case 0:
                tvOne.setTextColor(Color.parseColor(black));
                tvTwo.setTextColor(Color.parseColor(black));
                tvThree.setTextColor(Color.parseColor(black));
                break;
            case 1:
                tvOne.setTextColor(Color.parseColor(orange));
                tvTwo.setTextColor(Color.parseColor(black));
                tvThree.setTextColor(Color.parseColor(black));
                break;
            case 2:
                tvOne.setTextColor(Color.parseColor(black));
                tvTwo.setTextColor(Color.parseColor(orange));
                tvThree.setTextColor(Color.parseColor(black));
                break;
            case 3:
                tvOne.setTextColor(Color.parseColor(black));
                tvTwo.setTextColor(Color.parseColor(black));
                tvThree.setTextColor(Color.parseColor(orange));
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
            case R.id.popup_select_three:
                if (listener != null) {
                    listener.onPopupSelectThree();
                }
                dismiss();
                break;
        }
    }

    /**
     * Replaces any earlier listener; null makes the options only dismiss.
     */
    public void setOnPopupClickListener(OnPopupClickListener listener) {
        this.listener = listener;
    }

    public interface OnPopupClickListener {
        void onPopupSelectOne();

        void onPopupSelectTwo();

        void onPopupSelectThree();
    }
}
