/*
 * First-run guide screen. isFirstOpen reports whether the guide flag is still unset, and tapping
 * start clears the flag, opens LoginJtzActivity and closes this screen.
 */
package cn.dradetec.driver.ui.guide.activity;

import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import cn.dradetec.driver.R;
import cn.dradetec.driver.base.SimpleActivity;
import cn.dradetec.driver.ui.login.activity.LoginJtzActivity;

import com.blankj.utilcode.util.SPUtils;

/**
 * 首次打开的引导页
 */
public class GuideSplashActivity extends SimpleActivity {

    /**
     * 单独的 sp 文件，退出登录清空数据时不受影响
     */
    public static boolean isFirstOpen() {
        // Defaults to true, so a fresh install or an emptied guide file counts as a first open.
        return SPUtils.getInstance("guide").getBoolean("first_open", true);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_guide_splash;
    }

    @Override
    protected boolean isStatusBarDarkFont() {
        return true;
    }

    @Override
    protected void initEventAndData() {
    }

    @OnClick(R.id.tv_guide_start)
    public void onClick(View view) {
        // The flag is written before navigating so the guide is skipped on the next launch. finish
        // removes this screen, so Back does not return to it.
        SPUtils.getInstance("guide").put("first_open", false);
        startActivity(new Intent(this, LoginJtzActivity.class));
        finish();
    }
}
