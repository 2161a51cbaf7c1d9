/*
 * Declares an activity-scoped Dagger component that depends on AppComponent and uses
 * ActivityModule. DaggerActivityComponent implements it by injecting a presenter into each of the
 * six listed screens and by exposing the module's Activity.
 */
package cn.dradetec.driver.di.component;

import android.app.Activity;

import cn.dradetec.driver.di.module.ActivityModule;
import cn.dradetec.driver.di.scope.ActivityScope;
import cn.dradetec.driver.ui.commondialog.activity.CommonDialog;
import cn.dradetec.driver.ui.login.activity.LoginActivity;
import cn.dradetec.driver.ui.login.activity.LoginJtzActivity;
import cn.dradetec.driver.ui.main.activity.MainActivity;
import cn.dradetec.driver.ui.main.activity.WelcomeActivity;
import cn.dradetec.driver.ui.print.PrintExpressActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = ActivityModule.class)
public interface ActivityComponent {
    /**
     * Because AppComponent is a component dependency, bindings from it reach this component only
     * through the methods AppComponent exposes.
     */
    Activity getActivity();

    void inject(WelcomeActivity welcomeActivity);

    void inject(MainActivity mainActivity);

    void inject(LoginJtzActivity loginActivity);

    void inject(LoginActivity loginActivity);

    void inject(CommonDialog dialog);

    void inject(PrintExpressActivity printExpressActivity);
}
