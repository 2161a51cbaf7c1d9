/*
 * Hosts three tab pages in one container and switches between them from a bottom bar, with bar
 * positions 0, 1 and 2 mapped to HomeFragment, OrderFragment and MineFragment in mFragments.
 * onActivityCreated either builds the three pages or picks up the ones that already exist as
 * children. initEventAndData then wires the bar, applies the starting tab from the "status"
 * argument, and hides the bar while the soft keyboard is open. Without login, positions 0 and 1
 * open login and set the bar back to position 2.
 */
package cn.dradetec.driver.ui.main.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.BindView;

import cn.dradetec.driver.R;
import cn.dradetec.driver.base.SimpleFragment;
import cn.dradetec.driver.ui.home.fragment.HomeFragment;
import cn.dradetec.driver.ui.mine.fragment.MineFragment;
import cn.dradetec.driver.ui.order.fragment.OrderFragment;
import cn.dradetec.driver.util.TokenUtil;
import cn.dradetec.driver.widget.SoftKeyBoardListener;

import com.chaychan.library.BottomBarItem;
import com.chaychan.library.BottomBarLayout;

import me.yokeyword.fragmentation.ISupportFragment;
import me.yokeyword.fragmentation.SupportFragment;

/**
 * des  首页tab控制页面
 */

public class MainFragment extends SimpleFragment {

    /**
     * Tab positions; they match both the bar item indexes and the order of mFragments.
     */
    public static final int FIRST = 0;
    public static final int SECOND = 1;
    public static final int THIRD = 2;
    /**
     * Starting tab read from the "status" argument, or -1 when the argument is missing.
     */
    public int showTab;

    /**
     * Indexed by bar position, so onItemSelected uses its positions directly as indexes.
     */
    public SupportFragment[] mFragments = new SupportFragment[3];
    @BindView(R.id.bbl)
    BottomBarLayout bbl;

    public static MainFragment newInstance(int status) {
        MainFragment fragment = new MainFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("status", status);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        SupportFragment firstFragment = findChildFragment(HomeFragment.class);
        showTab = getArguments().getInt("status", -1);
        // A HomeFragment that is already found means the child pages exist, for example after the
        // fragment is recreated from saved state. Loading new pages then would add a second set,
        // so the existing ones are looked up instead.
        if (firstFragment == null) {
            mFragments[0] = HomeFragment.newInstance();
            mFragments[1] = OrderFragment.newInstance();
            mFragments[2] = MineFragment.newInstance();
            // All three pages are added at once, and the one at index showTab is the one shown.
            loadMultipleRootFragment(R.id.fl_tab_container, showTab, new ISupportFragment[]{mFragments[0],
                    mFragments[1],
                    mFragments[2]});
        } else {
            mFragments[0] = firstFragment;
            mFragments[1] = findChildFragment(OrderFragment.class);
            mFragments[2] = findChildFragment(MineFragment.class);
        }
    }

    @Override
    protected void initEventAndData() {
        int status = getArguments().getInt("status", -1);
        bbl.setOnItemSelectedListener(new BottomBarLayout.OnItemSelectedListener() {
            @Override
            public void onItemSelected(BottomBarItem bottomBarItem, int previousPosition, int currentPosition) {
                // When logged in, any tab can be shown.
                if (TokenUtil.isLogin()){
                    showHideFragment(mFragments[currentPosition], mFragments[previousPosition]);
                }else {
                    // Example: when not logged in, tapping position 1 opens login and sets the bar
                    // back to position 2, so only the third page is reachable without login.
                    if (currentPosition==0||currentPosition==1){
                        TokenUtil.toLogin(MainFragment.this);
                        bbl.setCurrentItem(2);
                    }else {
                        showHideFragment(mFragments[currentPosition], mFragments[previousPosition]);
                    }
                }
            }
        });
        // Only FIRST and THIRD select a bar item here. SECOND, or any other value including the -1
        // for a missing argument, leaves the bar as it is.
        switch (status) {
            case FIRST:
                bbl.setCurrentItem(0);
                break;
            case THIRD:
                bbl.setCurrentItem(2);
                break;
            default:
        }
        SoftKeyBoardListener.setListener(mActivity, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                bbl.setVisibility(View.GONE);
            }

            @Override
            public void keyBoardHide(int height) {
                bbl.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 100 is handled, and the result code is not checked, so a cancelled
        // result also moves the bar to position 2.
        if (requestCode == 100) {
            bbl.setCurrentItem(2);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main;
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

    //在Main的层级启动新页面
    public void startBrotherFragment(SupportFragment targetFragment) {
        start(targetFragment);
    }
}
