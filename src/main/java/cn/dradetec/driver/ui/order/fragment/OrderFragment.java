/*
 * Shows the order screen as a tab strip linked to a pager whose pages are order lists, one per
 * title passed to the adapter. initEventAndData gives the adapter four titles and then links the
 * tabs to the pager, so the tab labels come from getPageTitle. Each page is an OrderListFragment
 * whose type is its position plus one.
 */
package cn.dradetec.driver.ui.order.fragment;

import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import cn.dradetec.driver.R;
import cn.dradetec.driver.base.SimpleFragment;

/**
 * @Desc 订单的主页面
 */

public class OrderFragment extends SimpleFragment {

    @BindView(R.id.order_tab)
    TabLayout tab;
    @BindView(R.id.order_vp)
    ViewPager vp;

    public static OrderFragment newInstance() {
        return new OrderFragment();
    }

    @Override
    protected void initEventAndData() {
        tab.addTab(tab.newTab());
        tab.addTab(tab.newTab());
        tab.addTab(tab.newTab());
        // The child fragment manager is used because the list pages are nested inside this
        // fragment.
        vp.setAdapter(new OrderPageFragmentAdapter(getChildFragmentManager(), "全部", "进行中", "已完成", "已取消"));

        // Linking after the adapter is set lets the tab strip rebuild its tabs from the adapter's
        // page count and titles.
        tab.setupWithViewPager(vp);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order;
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
    protected boolean isStatusBarDarkFont() {
        return true;
    }

    public void startOrderDetailFragment(int id) {

    }

    /**
     * Page count and titles both come from the varargs array, so the number of titles decides how
     * many list pages exist.
     */
    public static class OrderPageFragmentAdapter extends FragmentPagerAdapter {
        private String[] mTitles;

        public OrderPageFragmentAdapter(FragmentManager fm, String... titles) {
            super(fm);
            mTitles = titles;
        }

        @Override
        public Fragment getItem(int position) {
            // Positions are zero-based but list types start at one: the second tab, position 1,
            // creates a list of type 2.
            return OrderListFragment.newInstance(position + 1);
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
    }
}
