/*
 * Base fragment on the Fragmentation library that wraps each subclass layout in a vertical
 * LinearLayout below a status-bar spacer view. It binds ButterKnife views, and it tints the status
 * bar through ImmersionBar each time the fragment becomes visible. initEventAndData runs from
 * onLazyInitView, after the view exists, which also sets isInited. It also provides a 400 ms click
 * debounce and, on the main screen, a press-back-twice-to-exit rule.
 */
package cn.dradetec.driver.base;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.dradetec.driver.app.App;
import cn.dradetec.driver.ui.main.fragment.MainJtzFragment;

import com.blankj.utilcode.util.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;

import me.yokeyword.fragmentation.ISupportFragment;
import me.yokeyword.fragmentation.SupportFragment;

public abstract class SimpleFragment extends SupportFragment {

    protected boolean isInited = false;

    private Unbinder mUnBinder;
    protected Activity mActivity;
    protected Context mContext;
    private static final long WAIT_TIME = 2000L;
    /**
     * Time of the last unconfirmed back press, compared against WAIT_TIME.
     */
    private long TOUCH_TIME = 0;

    public SimpleFragment() {

    }

    protected View mStatusBar;

    @Override
    public void onAttach(Context activity) {
        // The context is cast to Activity, so the fragment must be attached to an Activity.
        mActivity = (Activity) activity;
        mContext = activity;
        super.onAttach(activity);
    }

    protected abstract int getLayoutId();

    protected LinearLayout mView;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        mView = new LinearLayout(getContext());
        mView.setOrientation(LinearLayout.VERTICAL);
        mView.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
        mStatusBar = new View(getContext());
        // The spacer starts 1 px tall. When isBelowStatusBar is true, ImmersionBar receives this
        // view as the status-bar area.
        mView.addView(mStatusBar, new ViewGroup.LayoutParams(-1, 1));
        // Inflated without a parent, so the root's layout params are ignored and replaced by
        // match-parent below.
        View child = getLayoutInflater().inflate(getLayoutId(), null);
        mView.addView(child, new ViewGroup.LayoutParams(-1, -1));
        return mView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mUnBinder = ButterKnife.bind(this, view);
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        initImmersionBar();
    }

    private void initImmersionBar() {
        if (mStatusBar == null) {
            return;
        }

        String color = getStatusBarColor();
        // A null or blank colour falls back to white; any other string must be valid for
        // Color.parseColor, or it throws.
        if (color == null || color.trim().equals("")) {
            color = "#FFFFFF";
        }

        mStatusBar.setBackgroundColor(Color.parseColor(color));

        ImmersionBar immersionBar = ImmersionBar.with(this);
        if (isBelowStatusBar()) {
            immersionBar.statusBarView(mStatusBar);
        }
        immersionBar.statusBarDarkFont(isStatusBarDarkFont()).init();
    }

    /**
     * 是否Status Bar 走下来
     *
     * @return
     */
    protected abstract boolean isBelowStatusBar();

    /**
     * 是否Status Bar 文字或图标颜色为黑色
     *
     * @return
     */
    protected abstract boolean isStatusBarDarkFont();

    /**
     * 获取Status Bar 的颜色
     *
     * @return
     */
    protected abstract String getStatusBarColor();

    /**
     * 初始化数据和事件
     */
    protected abstract void initEventAndData();

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        isInited = true;
        initEventAndData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // mUnBinder is set only in onViewCreated, so that must have run before this point.
        mUnBinder.unbind();
    }

    private static final int MIN_DELAY_TIME = 400;  // 两次点击间隔不能少于400ms
    private long lastClickTime;

    protected boolean isFastClick() {
        boolean flag = true;
        long currentClickTime = System.currentTimeMillis();
        // Example: clicks at 1000 ms and 1300 ms are 300 ms apart, so the second returns true; a
        // third at 1800 ms is 500 ms after the last and returns false. lastClickTime updates on
        // every call, so even a rejected click restarts the window.
        if ((currentClickTime - lastClickTime) >= MIN_DELAY_TIME) {
            flag = false;
        }
        lastClickTime = currentClickTime;
        return flag;
    }

    @Override
    public boolean onBackPressedSupport() {
        ISupportFragment top = getTopFragment();
        // Only when the top fragment is MainJtzFragment: a second press within 2000 ms of the
        // first exits the app; otherwise the time is stored and a toast asks for another press.
        // Returning true consumes the press, and other fragments return false for default
        // handling.
        if (top instanceof MainJtzFragment) {
            if ((System.currentTimeMillis() - TOUCH_TIME) < WAIT_TIME) {
                App.getInstance().exitApp();
            } else {
                TOUCH_TIME = System.currentTimeMillis();
                ToastUtils.showShort("再按一次退出");
            }
            return true;
        }
        return false;
    }

    public void setVisibility(View view, int visibility) {
        // Skips setVisibility when the value already matches.
        if (view.getVisibility() != visibility)
            view.setVisibility(visibility);
    }
}
