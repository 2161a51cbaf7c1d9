/*
 * Builds the app-wide object graph. initialize chains the providers: OkHttpClient.Builder feeds
 * OkHttpClient, which together with Retrofit.Builder yields the Retrofit, then MainApis,
 * RetrofitHelper, HttpHelper and, with PreferencesHelper, the DataManager. Every provider except
 * retrofitHelperProvider is wrapped in DoubleCheck, so each of those objects is created once,
 * lazily, on the first get. getDataManager and getContext share those cached instances, while
 * retrofitHelper and preferencesHelper construct new objects on each call.
 */
package cn.dradetec.driver.di.component;

import cn.dradetec.driver.app.App;
import cn.dradetec.driver.di.module.AppModule;
import cn.dradetec.driver.di.module.AppModule_ProvideApplicationContextFactory;
import cn.dradetec.driver.di.module.AppModule_ProvideDataManagerFactory;
import cn.dradetec.driver.di.module.AppModule_ProvideHttpHelperFactory;
import cn.dradetec.driver.di.module.AppModule_ProvidePreferencesHelperFactory;
import cn.dradetec.driver.di.module.HttpModule;
import cn.dradetec.driver.di.module.HttpModule_ProvideClientFactory;
import cn.dradetec.driver.di.module.HttpModule_ProvideMainApiServiceFactory;
import cn.dradetec.driver.di.module.HttpModule_ProvideMainRetrofitFactory;
import cn.dradetec.driver.di.module.HttpModule_ProvideOkHttpBuilderFactory;
import cn.dradetec.driver.di.module.HttpModule_ProvideRetrofitBuilderFactory;
import cn.dradetec.driver.model.DataManager;
import cn.dradetec.driver.model.http.HttpHelper;
import cn.dradetec.driver.model.http.RetrofitHelper;
import cn.dradetec.driver.model.http.RetrofitHelper_Factory;
import cn.dradetec.driver.model.http.api.MainApis;
import cn.dradetec.driver.model.prefs.ImplPreferencesHelper;
import cn.dradetec.driver.model.prefs.ImplPreferencesHelper_Factory;
import cn.dradetec.driver.model.prefs.PreferencesHelper;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

@SuppressWarnings("unchecked")
public final class DaggerAppComponent implements AppComponent {
  /**
   * The App comes from AppModule and is cached, so getContext returns the same object each time.
   */
  private Provider<App> provideApplicationContextProvider;

  private Provider<Retrofit.Builder> provideRetrofitBuilderProvider;

  private Provider<OkHttpClient.Builder> provideOkHttpBuilderProvider;

  private Provider<OkHttpClient> provideClientProvider;

  private Provider<Retrofit> provideMainRetrofitProvider;

  private Provider<MainApis> provideMainApiServiceProvider;

  private Provider<RetrofitHelper> retrofitHelperProvider;

  private Provider<HttpHelper> provideHttpHelperProvider;

  private Provider<PreferencesHelper> providePreferencesHelperProvider;

  private Provider<DataManager> provideDataManagerProvider;

  /**
   * Called only from Builder.build, after appModule has been checked and httpModule defaulted, so
   * neither argument is null.
   */
  private DaggerAppComponent(
      AppModule appModuleParam, HttpModule httpModuleParam) {
    initialize(appModuleParam, httpModuleParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final AppModule appModuleParam, final HttpModule httpModuleParam) {
    this.provideApplicationContextProvider =
        DoubleCheck.provider(AppModule_ProvideApplicationContextFactory.create(appModuleParam));
    this.provideRetrofitBuilderProvider =
        DoubleCheck.provider(HttpModule_ProvideRetrofitBuilderFactory.create(httpModuleParam));
    this.provideOkHttpBuilderProvider =
        DoubleCheck.provider(HttpModule_ProvideOkHttpBuilderFactory.create(httpModuleParam));
    this.provideClientProvider =
        DoubleCheck.provider(
            HttpModule_ProvideClientFactory.create(httpModuleParam, provideOkHttpBuilderProvider));
    this.provideMainRetrofitProvider =
        DoubleCheck.provider(
            HttpModule_ProvideMainRetrofitFactory.create(
                httpModuleParam, provideRetrofitBuilderProvider, provideClientProvider));
    this.provideMainApiServiceProvider =
        DoubleCheck.provider(
            HttpModule_ProvideMainApiServiceFactory.create(
                httpModuleParam, provideMainRetrofitProvider));
    // Unlike the providers around it, this one is left without DoubleCheck. HttpHelper, which is
    // built from it below, is cached, so that path reuses one HttpHelper.
    this.retrofitHelperProvider = RetrofitHelper_Factory.create(provideMainApiServiceProvider);
    this.provideHttpHelperProvider =
        DoubleCheck.provider(
            AppModule_ProvideHttpHelperFactory.create(appModuleParam, retrofitHelperProvider));
    // ImplPreferencesHelper_Factory takes no inputs. The DoubleCheck wrapper makes the resulting
    // PreferencesHelper a single shared instance for DataManager.
    this.providePreferencesHelperProvider =
        DoubleCheck.provider(
            AppModule_ProvidePreferencesHelperFactory.create(
                appModuleParam, ImplPreferencesHelper_Factory.create()));
    // DataManager is built from the cached HttpHelper and PreferencesHelper providers and is
    // itself cached, so getDataManager returns one instance for the component's life.
    this.provideDataManagerProvider =
        DoubleCheck.provider(
            AppModule_ProvideDataManagerFactory.create(
                appModuleParam, provideHttpHelperProvider, providePreferencesHelperProvider));
  }

  @Override
  public App getContext() {
    return provideApplicationContextProvider.get();
  }

  @Override
  public DataManager getDataManager() {
    return provideDataManagerProvider.get();
  }

  @Override
  public RetrofitHelper retrofitHelper() {
    // Builds a new RetrofitHelper around the cached MainApis on each call. It bypasses
    // retrofitHelperProvider, so it is a separate object from the one HttpHelper is built from.
    return new RetrofitHelper(provideMainApiServiceProvider.get());
  }

  @Override
  public ImplPreferencesHelper preferencesHelper() {
    // Returns a new ImplPreferencesHelper on each call, distinct from the cached PreferencesHelper
    // that DataManager uses.
    return new ImplPreferencesHelper();
  }

  public static final class Builder {
    private AppModule appModule;

    private HttpModule httpModule;

    private Builder() {
    }

    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder httpModule(HttpModule httpModule) {
      this.httpModule = Preconditions.checkNotNull(httpModule);
      return this;
    }

    public AppComponent build() {
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      // When not set, HttpModule defaults to a no-argument instance, whereas a missing AppModule
      // makes checkBuilderRequirement above throw an IllegalStateException.
      if (httpModule == null) {
        this.httpModule = new HttpModule();
      }
      return new DaggerAppComponent(appModule, httpModule);
    }
  }
}
