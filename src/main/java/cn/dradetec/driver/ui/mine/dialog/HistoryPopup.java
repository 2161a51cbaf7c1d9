/*
 * Filter panel with a name search box and four date fields, two start and two end, all served by
 * one year-month-day picker. Picking a date writes its "yyyy-MM-dd" text to the tapped TextView
 * and to the matching string field. The confirm button passes those strings and the search text to
 * OnPopupClickListener. The reset button puts the placeholders back, empties the strings and hides
 * the keyboard.
 */
package cn.dradetec.driver.ui.mine.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.dradetec.driver.R;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.KeyboardUtils;
import com.lxj.xpopup.impl.PartShadowPopupView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 历史页面筛选
 */
public class HistoryPopup extends PartShadowPopupView {
    private OnPopupClickListener listener;

    private EditText search;
    private TextView startOne, startTwo, endOne, endTwo;
    private TimePickerView pvTime;

    /**
     * The chosen dates are kept apart from the TextView text, so the "请选择时间" placeholder is never
     * reported. An empty string means no date was picked.
     */
    private String startStrOne = "";
    private String startStrTwo = "";
    private String endStrOne = "";
    private String endStrTwo = "";

    public HistoryPopup(@NonNull Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
        // Built first so pvTime exists before any date field can be tapped.
        initTimePicker();
        startOne = findViewById(R.id.history_start_time_one);
        startTwo = findViewById(R.id.history_start_time_two);
        endOne = findViewById(R.id.history_end_time_one);
        endTwo = findViewById(R.id.history_end_time_two);
        search = findViewById(R.id.history_img);
        findViewById(R.id.history_rest).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                startOne.setText("请选择时间");
                startTwo.setText("请选择时间");
                search.setText("");
                endOne.setText("请选择时间");
                endTwo.setText("请选择时间");
                startStrOne = "";
                startStrTwo = "";
                endStrOne = "";
                endStrTwo = "";
                KeyboardUtils.hideSoftInput(v);
            }
        });
        startOne.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tapped view is passed to show, and onTimeSelect receives it back as v. That
                // is how one picker knows which of the four fields to fill.
                pvTime.show(view, false);
                KeyboardUtils.hideSoftInput(view);
            }
        });
        startTwo.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                pvTime.show(view, false);
                KeyboardUtils.hideSoftInput(view);
            }
        });
        endOne.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                pvTime.show(view, false);
                KeyboardUtils.hideSoftInput(view);
            }
        });
        endTwo.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                pvTime.show(view, false);
                KeyboardUtils.hideSoftInput(view);
            }
        });
        findViewById(R.id.history_img_ok).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each date that was not picked arrives here as an empty string. The popup
                // dismisses whether or not a listener is set, but the keyboard is hidden only
                // inside this branch.
                if (listener != null) {
                    listener.onPopupClick(search.getText().toString(), startStrOne, startStrTwo, endStrOne, endStrTwo);
                    KeyboardUtils.hideSoftInput(v);
                }
                dismiss();
            }
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.fragment_history_img;
    }

    public interface OnPopupClickListener {

        /**
         * 搜索
         */
        void onPopupClick(String name, String startTimeOne, String startTimeTwo, String endTimeOne, String endTimeTwoLast);

    }

    public void setOnPopupClickListener(OnPopupClickListener listener) {
        this.listener = listener;
    }

    private void initTimePicker() {
        Calendar nowCalendar = Calendar.getInstance();//系统当前时间
        Calendar startCalendar = Calendar.getInstance();
        // Calendar months are zero-based, so month 0 is January; this sets the first day of that
        // year as the earliest selectable date.
        startCalendar.set(2000, 0, 1);
        pvTime = new TimePickerBuilder(getContext(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // v is the view that was passed to pvTime.show. An id outside the four cases
                // changes nothing.
                switch (v.getId()) {
                    case R.id.history_start_time_one:
                        startOne.setText(getTime(date));
                        startStrOne = getTime(date);
                        break;
                    case R.id.history_start_time_two:
                        startTwo.setText(getTime(date));
                        startStrTwo = getTime(date);
                        break;
                    case R.id.history_end_time_one:
                        endOne.setText(getTime(date));
                        endStrOne = getTime(date);
                        break;
                    case R.id.history_end_time_two:
                        endTwo.setText(getTime(date));
                        endStrTwo = getTime(date);
                        break;
                }
            }
        })
                .setDate(nowCalendar)//设置当前时间
                .setRangDate(startCalendar, nowCalendar)
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "", "", "")
                .setDividerColor(ContextCompat.getColor(getContext(), R.color.color_FD4D18))
                .setContentTextSize(20)
                .setOutSideCancelable(false)
                .isDialog(false)//是否显示为对话框样式
                .build();
        // Together with setOutSideCancelable(false), this means neither an outside tap nor the
        // back key cancels the picker.
        pvTime.setKeyBackCancelable(false);
    }

    private String getTime(Date date) {
        // A new formatter is created on each call. Its day-only pattern matches the columns the
        // picker shows.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }
}
