/*
 * Base activity. onCreate sets the layout from getLayout, binds views, applies the status bar
 * style, registers with App and calls initEventAndData last; onDestroy undoes the registration and
 * binding. It also offers a per-activity guard against double clicks.
 */
package cn.dradetec.driver.base;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.dradetec.driver.app.App;

import com.gyf.immersionbar.ImmersionBar;

import me.yokeyword.fragmentation.SupportActivity;

/**
 * 无MVP的activity基类
 */
public abstract class SimpleActivity extends SupportActivity {

    protected Activity mContext;
    private Unbinder mUnBinder;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content must be set before ButterKnife.bind, which looks up the views inside it.
        setContentView(getLayout());
        mUnBinder = ButterKnife.bind(this);
        mContext = this;
        onViewCreated();
        App.getInstance().addActivity(this);
        initEventAndData();
    }

    protected void onViewCreated() {
        ImmersionBar.with(this).statusBarDarkFont(isStatusBarDarkFont()).init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        App.getInstance().removeActivity(this);
        mUnBinder.unbind();
    }

    private static final int MIN_DELAY_TIME = 400;  // 两次点击间隔不能少于400ms
    private long lastClickTime;

    /**
     * Returns true when under 400 ms have passed since the previous call. For example, 1000 then
     * 1300 gives 300, so true; 1000 then 1500 gives false. The first call compares against 0 and
     * returns false.
     */
    protected boolean isFastClick() {
        boolean flag = true;
        long currentClickTime = System.currentTimeMillis();
        if ((currentClickTime - lastClickTime) >= MIN_DELAY_TIME) {
            flag = false;
        }
        // Updated on every call, even a rejected one, so taps 300 ms apart keep being rejected.
        lastClickTime = currentClickTime;
        return flag;
    }

    protected abstract int getLayout();

    /**
     * 是否Status Bar 文字或图标颜色为黑色
     */
    protected abstract boolean isStatusBarDarkFont();

    /**
     * 初始化数据和事件
     */
    protected abstract void initEventAndData();
}
