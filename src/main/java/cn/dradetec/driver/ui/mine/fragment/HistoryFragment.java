/*
 * History screen with two tabbed pages, each a HistoryListFragment created for its index, plus a
 * filter popup anchored to the title bar. initEventAndData registers with EventBus, wires the
 * title bar and builds the adapter and the popup; onDestroy unregisters. Filter values from the
 * popup go to whichever page the adapter last marked as primary. A HistoryListDetailEvent on the
 * bus opens the matching detail fragment for its order.
 */
package cn.dradetec.driver.ui.mine.fragment;

import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;

import butterknife.BindView;

import cn.dradetec.driver.R;
import cn.dradetec.driver.base.SimpleFragment;
import cn.dradetec.driver.ui.main.fragment.MainHomeDetailFragment;
import cn.dradetec.driver.ui.main.fragment.RunOrderDetailFragment;
import cn.dradetec.driver.ui.mine.dialog.HistoryPopup;
import cn.dradetec.driver.ui.mine.event.HistoryListDetailEvent;
import cn.dradetec.driver.ui.mine.event.HistoryPopupEvent;
import cn.dradetec.driver.util.TabReflexUtil;
import cn.dradetec.driver.widget.TitlebarView;

import com.lxj.xpopup.XPopup;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HistoryFragment extends SimpleFragment {

    @BindView(R.id.history_tab)
    TabLayout tab;
    @BindView(R.id.history_vp)
    ViewPager vp;
    @BindView(R.id.title_bar_view)
    TitlebarView titleBarView;

    /**
     * Created in initEventAndData; its current page receives the popup's filters.
     */
    private HistoryFragmentAdapter historyFragmentAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_history;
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

        // Pairs with the unregister in onDestroy, so toHistoryDetail receives events only between
        // the two calls.
        EventBus.getDefault().register(this);

        // Left goes back; right shows the filter popup.
        titleBarView.setOnViewClick(new TitlebarView.OnViewClick() {
            @Override
            public void leftClick() {
                mActivity.onBackPressed();
            }

            @Override
            public void rightClick() {
                showHistoryPopup();
            }
        });

        tab.addTab(tab.newTab());

        // TabReflexUtil.reflex is applied only below API 28.
        if (Build.VERSION.SDK_INT <28){
            TabReflexUtil.reflex(tab);
        }

        // Two titles, so getCount returns 2 and getItem is asked for indices 0 and 1.
        historyFragmentAdapter = new HistoryFragmentAdapter(getChildFragmentManager(), "已完成", "已取消");
        vp.setAdapter(historyFragmentAdapter);

        // The tabs then come from the adapter's page titles and follow page swipes.
        tab.setupWithViewPager(vp);

        mPopup = (HistoryPopup) new XPopup.Builder(mContext).
                dismissOnTouchOutside(true)
                .atView(titleBarView)
                .asCustom(new HistoryPopup(mContext));
        // The current page is looked up when the popup fires, so filters follow the tab the user
        // is on. getCurrentFm stays null until the pager first calls setPrimaryItem.
        mPopup.setOnPopupClickListener((searchString, orderStartTimeOne, orderStartTimeTwo, orderEndTimeOne, orderEndTimeTwo) -> {
            historyFragmentAdapter.getCurrentFm().history(new HistoryPopupEvent(searchString, orderStartTimeOne, orderStartTimeTwo, orderEndTimeOne, orderEndTimeTwo));
        });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        EventBus.getDefault().unregister(this);
    }

    /**
     * Built in initEventAndData. If it is still unset, showHistoryPopup builds one with the same
     * settings.
     */
    private HistoryPopup mPopup;

    private void showHistoryPopup() {
        if (null == mPopup) {
            mPopup = (HistoryPopup) new XPopup.Builder(mContext).
                    dismissOnTouchOutside(true)
                    .atView(titleBarView)
                    .asCustom(new HistoryPopup(mContext));
        }
        mPopup.show();
    }

    public static HistoryFragment newInstance() {
        return new HistoryFragment();
    }


    public class HistoryFragmentAdapter extends FragmentPagerAdapter {
        private String[] mTitles;
        /**
         * Set by setPrimaryItem to the page the pager is showing.
         */
        private HistoryListFragment mCurrentFragment;

        public HistoryListFragment getCurrentFm(){
            return mCurrentFragment;
        }

        public HistoryFragmentAdapter(FragmentManager supportFragmentManager, String... titles) {
            super(supportFragmentManager);

            mTitles = titles;
        }

        @Override
        public Fragment getItem(int i) {
            // FragmentPagerAdapter keeps created pages in the FragmentManager and looks them up
            // first, so this runs once per index while they survive.
            return HistoryListFragment.newInstance(i);
        }

        @Override
        public int getCount() {
            return mTitles.length;
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }

        @Override
        public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            super.setPrimaryItem(container, position, object);
            // The cast holds because getItem only ever returns HistoryListFragment instances.
            mCurrentFragment = (HistoryListFragment) object;
        }
    }


    /**
     * MAIN delivery runs this on the UI thread. Type 0 opens MainHomeDetailFragment and type 1
     * opens RunOrderDetailFragment, each with the event's order id and its own request code. Any
     * other type is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void toHistoryDetail(HistoryListDetailEvent event) {

        switch (event.getType()) {
            case 0:
                startForResult(MainHomeDetailFragment.newInstance(event.getOrderId()), 1000);
                break;
            case 1:
                startForResult(RunOrderDetailFragment.newInstance(event.getOrderId()), 1003);
                break;
        }
    }
}
