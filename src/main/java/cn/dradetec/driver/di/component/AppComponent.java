/*
 * Declares the singleton Dagger component built from AppModule and HttpModule. Its four methods
 * are the bindings that dependent components such as ActivityComponent can use, for example
 * getDataManager when building presenters.
 */
package cn.dradetec.driver.di.component;

import cn.dradetec.driver.app.App;
import cn.dradetec.driver.di.module.AppModule;
import cn.dradetec.driver.di.module.HttpModule;
import cn.dradetec.driver.model.DataManager;
import cn.dradetec.driver.model.http.RetrofitHelper;
import cn.dradetec.driver.model.prefs.ImplPreferencesHelper;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = {AppModule.class, HttpModule.class})
public interface AppComponent {

    App getContext();  // 提供App的Context

    DataManager getDataManager(); //数据中心

    RetrofitHelper retrofitHelper(); //提供http的帮助类

    ImplPreferencesHelper preferencesHelper(); //提供数据

}
