/*
 * Shows the account ledger as three tabbed pages (all, income, expenditure) over a date range that
 * defaults to the current calendar month. Each page is a child fragment built with its type code.
 * Choosing a page sets which totals are visible and posts a RefreshPageEvent with the range and
 * type. Picking a new range in FilterFragment posts a RefreshTimeEvent instead. From setup until
 * onDestroy the fragment is registered on the default EventBus, and in that window a
 * RefreshAmountEvent updates the income and expenditure labels. startTime, endTime and currentType
 * are the shared state carried by every event it posts.
 */
package cn.dradetec.driver.ui.wallet.fragment;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dradetec.driver.R;
import cn.dradetec.driver.base.SimpleFragment;
import cn.dradetec.driver.ui.wallet.adapter.MyFragmentPagerAdapter;
import cn.dradetec.driver.ui.wallet.event.RefreshAmountEvent;
import cn.dradetec.driver.ui.wallet.event.RefreshPageEvent;
import cn.dradetec.driver.ui.wallet.event.RefreshTimeEvent;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 账户流水
 */
public class AccountFlowFragment extends SimpleFragment {

    @BindView(R.id.tab)
    TabLayout tab;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.tv_income)
    TextView tvIncome;
    @BindView(R.id.tv_expenditure)
    TextView tvExpenditure;
    @BindView(R.id.tv_time)
    TextView tvTime;
    /**
     * Tab titles; index i pairs with type[i] and with the page position handled in onPageSelected.
     */
    private String[] titles = new String[]{
            "全部", "收入", "支出"
    };
    /**
     * Type codes passed to each child page, in the same order as titles, so index 0 is the
     * all-entries page.
     */
    private String[] type = new String[]{
            "0", "1", "2"
    };
    /**
     * Child pages, filled once in initEventAndData and handed to the pager adapter.
     */
    private ArrayList<Fragment> fragments = null;

    /**
     * 开始时间
     */
    private String startTime = "";
    /**
     * 结束时间
     */
    private String endTime = "";
    /**
     * 当前type
     */
    private int currentType=0;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_account_flow;
    }

    public static AccountFlowFragment newInstance() {
        Bundle args = new Bundle();
        AccountFlowFragment fragment = new AccountFlowFragment();
        fragment.setArguments(args);
        return fragment;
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
    protected boolean isBelowStatusBar() {
        return true;
    }

    @Override
    protected void initEventAndData() {
        EventBus.getDefault().register(this);
        // The default range spans the whole current month, from its first day at 00:00:00 to its
        // last day at 23:59:59.
        startTime = getCurrentYearMonthStart();
        endTime = getCurrentYearMonthEnd();
        fragments = new ArrayList<>();
        for (int i = 0; i < titles.length; i++) {
            fragments.add(AccountFlowChildFragment.newInstance(type[i]));
            tab.addTab(tab.newTab());
        }
        tab.setupWithViewPager(viewpager, false);
        // Attaching the adapter after setupWithViewPager makes the TabLayout rebuild its tabs from
        // the adapter, which is why the titles are set in the loop that follows rather than
        // before.
        viewpager.setAdapter(new MyFragmentPagerAdapter(getChildFragmentManager(), fragments));
        // With three pages, a limit of 2 keeps every page alive whichever one is showing, so
        // switching tabs does not recreate children.
        viewpager.setOffscreenPageLimit(2);
        for (int i = 0; i < titles.length; i++) {
            tab.getTabAt(i).setText(titles[i]);
        }
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // currentType starts at 0 because this callback does not fire for the initial
                // page. Each case keeps the visible totals and currentType in step with the page
                // index; for example, position 1 hides the expenditure total and posts type 1.
                switch (position) {
                    case 0:
                        tvIncome.setVisibility(View.VISIBLE);
                        tvExpenditure.setVisibility(View.VISIBLE);
                        currentType=0;
                        EventBus.getDefault().post(new RefreshPageEvent(startTime,endTime,currentType));
                        break;
                    case 1:
                        tvIncome.setVisibility(View.VISIBLE);
                        tvExpenditure.setVisibility(View.GONE);
                        currentType=1;
                        EventBus.getDefault().post(new RefreshPageEvent(startTime,endTime,currentType));
                        break;
                    case 2:
                        tvIncome.setVisibility(View.GONE);
                        tvExpenditure.setVisibility(View.VISIBLE);
                        currentType=2;
                        EventBus.getDefault().post(new RefreshPageEvent(startTime,endTime,currentType));
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @OnClick({R.id.img_back, R.id.tv_time})
    public void onClickBtn(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                mActivity.onBackPressed();
                break;
            case R.id.tv_time:
                // Opens the range picker; its result arrives in onFragmentResult under request
                // code 1006.
                startForResult(FilterFragment.newInstance(), 1006);
                break;
            default:
                break;
        }
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        // Only a result from that picker with result code 1003 is handled. The bundle must then
        // hold startTime and endTime strings, or the substring calls below throw.
        if (requestCode == 1006 && resultCode == 1003) {
            startTime = data.getString("startTime");
            endTime = data.getString("endTime");
            boolean isDayTime = data.getBoolean("isDayTime");
            // The event is posted before the label changes and carries the page type that is
            // currently selected.
            EventBus.getDefault().post(new RefreshTimeEvent(startTime, endTime, currentType));
            if (isDayTime) {
                // A day range shows the first 11 characters of each end, which for the yyyy-MM-dd
                // HH:mm:ss layout used here is the date plus its trailing space. A month range
                // shows only the first 7, yyyy-MM.
                tvTime.setText(startTime.substring(0, 11) + " - " + endTime.substring(0, 11));
            } else {
                tvTime.setText(startTime.substring(0, 7));
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initEventAndData so the bus drops its reference to this
        // fragment.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread, so the labels can be set directly whatever thread posted the
     * amounts.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshAmountEvent(RefreshAmountEvent event) {
        tvIncome.setText("收入 ¥" + event.getIn());
        tvExpenditure.setText("支出 ¥" + event.getOut());
    }

    /**
     * 获取本月开始日期
     * @return 日期
     */
    public String getCurrentYearMonthStart() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM");
        // The current month is formatted as yyyy-MM, then day 01 at midnight is appended, using
        // the device's default time zone.
        return format.format(new Date(System.currentTimeMillis()))+"-01 00:00:00" ;
    }

    /**
     * 获取本月结束日期
     * @return 日期
     */
    public String getCurrentYearMonthEnd() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");//本地时间
        Calendar calendar = Calendar.getInstance();
        // getActualMaximum gives the real length of the current month, so February yields 28 or 29
        // and April yields 30.
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        return format.format(calendar.getTime())+" 23:59:59";
    }


    /**
     * Expose the selected range; both hold the month defaults until a filter result replaces them.
     */
    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

}
