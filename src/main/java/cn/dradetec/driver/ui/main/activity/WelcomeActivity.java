/*
 * Splash screen that asks its presenter to load welcome data, then routes once to the guide, the
 * main screen or login. It finishes itself so it drops off the back stack.
 */
package cn.dradetec.driver.ui.main.activity;

import android.content.Intent;
import android.os.Handler;

import cn.dradetec.driver.R;
import cn.dradetec.driver.base.BaseActivity;
import cn.dradetec.driver.contract.WelcomeContract;
import cn.dradetec.driver.presenter.main.WelcomePresenter;
import cn.dradetec.driver.ui.guide.activity.GuideSplashActivity;
import cn.dradetec.driver.ui.login.activity.LoginJtzActivity;
import cn.dradetec.driver.util.TokenUtil;

/**
 * 启动页：首次打开 → 引导页；未登录 → 登录页；已登录 → 首页
 */
public class WelcomeActivity extends BaseActivity<WelcomePresenter> implements WelcomeContract.View {

    @Override
    protected int getLayout() {
        return R.layout.activity_welcome;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected boolean isStatusBarDarkFont() {
        return true;
    }

    @Override
    protected void initEventAndData() {
        // The presenter request is started here and not waited for; the routing below does not use
        // its result.
        mPresenter.getWelcomeData();
        // The no-argument Handler posts to the current thread's Looper, so routing runs only after
        // initEventAndData returns.
        new Handler().post(() -> {
            // The order matters: whenever isFirstOpen is true the guide is shown, even if
            // TokenUtil reports a login.
            if (GuideSplashActivity.isFirstOpen()) {
                jumpToGuide();
            } else if (TokenUtil.isLogin()) {
                jumpToMain();
            } else {
                jumpToLogin();
            }
        });
    }

    /**
     * Calling finish() right after startActivity stops the back button on the target screen from
     * returning here.
     */
    private void jumpTo(Class<?> cls) {
        startActivity(new Intent(this, cls));
        finish();
    }

    @Override
    public void jumpToMain() {
        jumpTo(MainActivity.class);
    }

    @Override
    public void jumpToLogin() {
        jumpTo(LoginJtzActivity.class);
    }

    @Override
    public void jumpToGuide() {
        jumpTo(GuideSplashActivity.class);
    }
}
