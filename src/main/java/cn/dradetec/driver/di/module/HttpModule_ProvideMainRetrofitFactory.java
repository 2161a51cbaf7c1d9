/*
 * Assembles the main Retrofit instance from a Retrofit.Builder and an OkHttpClient, each taken
 * from its own provider, and hands both to HttpModule.provideMainRetrofit.
 */
package cn.dradetec.driver.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class HttpModule_ProvideMainRetrofitFactory implements Factory<Retrofit> {
  private final HttpModule module;

  private final Provider<Retrofit.Builder> builderProvider;

  private final Provider<OkHttpClient> clientProvider;

  public HttpModule_ProvideMainRetrofitFactory(HttpModule module,
      Provider<Retrofit.Builder> builderProvider, Provider<OkHttpClient> clientProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public Retrofit get() {
    // The builder is resolved before the client because arguments are evaluated left to right; the
    // client provider in turn depends on the OkHttpClient.Builder factory.
    return provideMainRetrofit(module, builderProvider.get(), clientProvider.get());
  }

  public static HttpModule_ProvideMainRetrofitFactory create(HttpModule module,
      Provider<Retrofit.Builder> builderProvider, Provider<OkHttpClient> clientProvider) {
    return new HttpModule_ProvideMainRetrofitFactory(module, builderProvider, clientProvider);
  }

  public static Retrofit provideMainRetrofit(HttpModule instance,
      Retrofit.Builder retrofitBuilder, OkHttpClient client) {
    // A null Retrofit from the module throws here, before any API service can be created from it.
    return Preconditions.checkNotNull(instance.provideMainRetrofit(retrofitBuilder, client), "Cannot return null from a non-@Nullable @Provides method");
  }
}
