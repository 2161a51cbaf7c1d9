/*
 * Lets the user choose either a whole month or a day range on a year-month-day picker, then
 * returns the chosen span as fragment result 1003 and closes. The state is the mode flag plus two
 * dates; every mode click or pick updates it and redraws the labels through showDates. Only the
 * confirm button turns that state into the result Bundle.
 */
package cn.dradetec.driver.ui.wallet.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.dradetec.driver.R;
import cn.dradetec.driver.base.SimpleFragment;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.ToastUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 账户流水筛选：按月或按日期范围，结果 1003（startTime、endTime：yyyy-MM-dd HH:mm:ss，isDayTime）
 */
public class FilterFragment extends SimpleFragment implements View.OnClickListener {

    private TextView tvMonth;
    private TextView tvDay;
    private TextView tvStart;
    private TextView tvEnd;
    private TimePickerView pvTime;
    /**
     * false means month mode, which is the mode shown first.
     */
    private boolean isDayTime;
    /**
     * Both dates start at the current moment, so the labels show today before anything is picked.
     */
    private Date startDate = new Date();
    private Date endDate = new Date();

    public static FilterFragment newInstance() {
        return new FilterFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_filter;
    }

    @Override
    protected boolean isBelowStatusBar() {
        return true;
    }

    @Override
    protected boolean isStatusBarDarkFont() {
        return true;
    }

    @Override
    protected String getStatusBarColor() {
        return "#FFFFFF";
    }

    @Override
    protected void initEventAndData() {
        tvMonth = mView.findViewById(R.id.tv_filter_month);
        tvDay = mView.findViewById(R.id.tv_filter_day);
        tvStart = mView.findViewById(R.id.tv_filter_start);
        tvEnd = mView.findViewById(R.id.tv_filter_end);
        // One listener serves all six views; onClick tells them apart by id.
        for (View v : new View[]{tvMonth, tvDay, tvStart, tvEnd, mView.findViewById(R.id.iv_back), mView.findViewById(R.id.tv_filter_confirm)}) {
            v.setOnClickListener(this);
        }
        Calendar startCalendar = Calendar.getInstance();
        // Calendar months are zero-based, so month 0 here is January. This is the picker's lower
        // bound; the upper bound is the moment the picker is built.
        startCalendar.set(2000, 0, 1);
        // The picker passes back the view it was shown from: tv_filter_start updates startDate,
        // and any other view updates endDate.
        pvTime = new TimePickerBuilder(mContext, (date, v) -> {
            if (v.getId() == R.id.tv_filter_start) {
                startDate = date;
            } else {
                endDate = date;
            }
            showDates();
        })
                .setDate(Calendar.getInstance())
                .setRangDate(startCalendar, Calendar.getInstance())
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "", "", "")
                .isDialog(false)
                .build();
        showDates();
    }

    private void showDates() {
        // In month mode only the start label is visible, showing year and month; day mode shows
        // both labels as full dates.
        tvMonth.setSelected(!isDayTime);
        tvDay.setSelected(isDayTime);
        tvStart.setText(format(startDate, isDayTime ? "yyyy-MM-dd" : "yyyy-MM"));
        tvEnd.setText(format(endDate, "yyyy-MM-dd"));
        tvEnd.setVisibility(isDayTime ? View.VISIBLE : View.GONE);
    }

    private static String format(Date date, String pattern) {
        return new SimpleDateFormat(pattern).format(date);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                mActivity.onBackPressed();
                break;
            case R.id.tv_filter_month:
            case R.id.tv_filter_day:
                // Switching mode keeps both dates and only changes which labels show and how the
                // start date is formatted.
                isDayTime = v.getId() == R.id.tv_filter_day;
                showDates();
                break;
            case R.id.tv_filter_start:
            case R.id.tv_filter_end:
                // Passing v lets the pick callback know which date to set.
                pvTime.show(v, false);
                break;
            case R.id.tv_filter_confirm:
                Bundle bundle = new Bundle();
                if (isDayTime) {
                    // after() is strict, so equal start and end dates pass and give a single-day
                    // range.
                    if (startDate.after(endDate)) {
                        ToastUtils.showShort("开始时间不能晚于结束时间");
                        return;
                    }
                    // Day mode widens the range to whole days: the start gets 00:00:00 and the end
                    // gets 23:59:59.
                    bundle.putString("startTime", format(startDate, "yyyy-MM-dd") + " 00:00:00");
                    bundle.putString("endTime", format(endDate, "yyyy-MM-dd") + " 23:59:59");
                } else {
                    // Month mode uses only startDate: endDate is ignored and the order check is
                    // skipped.
                    Calendar month = Calendar.getInstance();
                    month.setTime(startDate);
                    bundle.putString("startTime", format(startDate, "yyyy-MM") + "-01 00:00:00");
                    // getActualMaximum gives the month's real last day, for example 29 for
                    // February in a leap year and 28 otherwise. It is never below 28, so the day
                    // needs no zero padding.
                    bundle.putString("endTime", format(startDate, "yyyy-MM") + "-"
                            + month.getActualMaximum(Calendar.DAY_OF_MONTH) + " 23:59:59");
                }
                bundle.putBoolean("isDayTime", isDayTime);
                // The result is set before onBackPressed pops this fragment, so it is already in
                // place when the fragment closes.
                setFragmentResult(1003, bundle);
                mActivity.onBackPressed();
                break;
            default:
                break;
        }
    }
}
