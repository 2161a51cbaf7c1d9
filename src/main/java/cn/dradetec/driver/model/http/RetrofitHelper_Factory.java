/*
 * Dagger Factory that builds RetrofitHelper from a Provider of MainApis. get() asks the provider
 * for MainApis and constructs a new helper on every call, with no caching here. newInstance skips
 * the provider when a MainApis is already at hand.
 */
package cn.dradetec.driver.model.http;

import cn.dradetec.driver.model.http.api.MainApis;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RetrofitHelper_Factory implements Factory<RetrofitHelper> {
  private final Provider<MainApis> apiServiceProvider;

  public RetrofitHelper_Factory(Provider<MainApis> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public RetrofitHelper get() {
    return new RetrofitHelper(apiServiceProvider.get());
  }

  public static RetrofitHelper_Factory create(Provider<MainApis> apiServiceProvider) {
    return new RetrofitHelper_Factory(apiServiceProvider);
  }

  public static RetrofitHelper newInstance(MainApis apiService) {
    return new RetrofitHelper(apiService);
  }
}
