/*
 * Builds a DataManager by taking an HttpHelper and a PreferencesHelper from their providers and
 * passing both to AppModule.provideDataManager. Each get() asks both providers afresh, so whether
 * the helpers are shared depends on how those providers are scoped.
 */
package cn.dradetec.driver.di.module;

import cn.dradetec.driver.model.DataManager;
import cn.dradetec.driver.model.http.HttpHelper;
import cn.dradetec.driver.model.prefs.PreferencesHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideDataManagerFactory implements Factory<DataManager> {
  private final AppModule module;

  private final Provider<HttpHelper> httpHelperProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  public AppModule_ProvideDataManagerFactory(AppModule module,
      Provider<HttpHelper> httpHelperProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    this.module = module;
    this.httpHelperProvider = httpHelperProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
  }

  @Override
  public DataManager get() {
    // Java evaluates arguments left to right, so the HttpHelper is resolved before the
    // PreferencesHelper; if either provider throws, the module method never runs.
    return provideDataManager(module, httpHelperProvider.get(), preferencesHelperProvider.get());
  }

  public static AppModule_ProvideDataManagerFactory create(AppModule module,
      Provider<HttpHelper> httpHelperProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    return new AppModule_ProvideDataManagerFactory(module, httpHelperProvider, preferencesHelperProvider);
  }

  public static DataManager provideDataManager(AppModule instance, HttpHelper httpHelper,
      PreferencesHelper preferencesHelper) {
    // checkNotNull turns a null from the module into a NullPointerException with this message, so
    // null never reaches an injected field.
    return Preconditions.checkNotNull(instance.provideDataManager(httpHelper, preferencesHelper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
