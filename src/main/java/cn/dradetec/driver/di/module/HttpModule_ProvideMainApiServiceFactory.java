/*
 * Yields the MainApis service, the last step of the HttpModule chain, by passing the Retrofit from
 * its provider to HttpModule.provideMainApiService.
 */
package cn.dradetec.driver.di.module;

import cn.dradetec.driver.model.http.api.MainApis;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class HttpModule_ProvideMainApiServiceFactory implements Factory<MainApis> {
  private final HttpModule module;

  private final Provider<Retrofit> retrofitProvider;

  public HttpModule_ProvideMainApiServiceFactory(HttpModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public MainApis get() {
    // Resolving Retrofit pulls its builder and client in turn, so when those providers are
    // unscoped every get() rebuilds the whole stack down to a new OkHttpClient.Builder.
    return provideMainApiService(module, retrofitProvider.get());
  }

  public static HttpModule_ProvideMainApiServiceFactory create(HttpModule module,
      Provider<Retrofit> retrofitProvider) {
    return new HttpModule_ProvideMainApiServiceFactory(module, retrofitProvider);
  }

  public static MainApis provideMainApiService(HttpModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(instance.provideMainApiService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
