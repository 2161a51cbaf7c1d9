/*
 * Pairs a View that has three navigation callbacks with a Presenter, typed to it via
 * BasePresenter, whose single request getWelcomeData takes no arguments.
 */
package cn.dradetec.driver.contract;

import cn.dradetec.driver.base.BasePresenter;
import cn.dradetec.driver.base.BaseView;

public interface WelcomeContract {
    interface View extends BaseView{
        void jumpToMain();    // 跳转到 MainActivity
        void jumpToLogin();   // 跳转到 LoginActivity
        void jumpToGuide();   // 跳转到 GuideActivity
    }

    interface Presenter extends BasePresenter<View>{
        void getWelcomeData();
    }

}
