/*
 * App-wide bindings: the module hands out the App, maps HttpHelper and PreferencesHelper to their
 * concrete classes, and builds DataManager from those two. Each is @Singleton, so there is one of
 * each per AppComponent.
 */
package cn.dradetec.driver.di.module;

import cn.dradetec.driver.app.App;
import cn.dradetec.driver.model.DataManager;
import cn.dradetec.driver.model.http.HttpHelper;
import cn.dradetec.driver.model.http.RetrofitHelper;
import cn.dradetec.driver.model.prefs.ImplPreferencesHelper;
import cn.dradetec.driver.model.prefs.PreferencesHelper;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class AppModule {
    private final App application;

    public AppModule(App application) {
        this.application = application;
    }

    @Provides
    @Singleton
    App provideApplicationContext() {
        return application;
    }

    @Provides
    @Singleton
    HttpHelper provideHttpHelper(RetrofitHelper retrofitHelper) {
        return retrofitHelper;
    }

    @Provides
    @Singleton
    PreferencesHelper providePreferencesHelper(ImplPreferencesHelper implPreferencesHelper) {
        return implPreferencesHelper;
    }

    @Provides
    @Singleton
    DataManager provideDataManager(HttpHelper httpHelper, PreferencesHelper preferencesHelper) {
        // Receives the two bindings above, so DataManager works with RetrofitHelper and
        // ImplPreferencesHelper.
        return new DataManager(httpHelper, preferencesHelper);
    }
}
