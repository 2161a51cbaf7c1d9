/*
 * Binds the PreferencesHelper type by passing the ImplPreferencesHelper from its provider through
 * AppModule.providePreferencesHelper, so consumers depend on the interface while the concrete
 * helper is built elsewhere.
 */
package cn.dradetec.driver.di.module;

import cn.dradetec.driver.model.prefs.ImplPreferencesHelper;
import cn.dradetec.driver.model.prefs.PreferencesHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidePreferencesHelperFactory implements Factory<PreferencesHelper> {
  private final AppModule module;

  private final Provider<ImplPreferencesHelper> implPreferencesHelperProvider;

  public AppModule_ProvidePreferencesHelperFactory(AppModule module,
      Provider<ImplPreferencesHelper> implPreferencesHelperProvider) {
    this.module = module;
    this.implPreferencesHelperProvider = implPreferencesHelperProvider;
  }

  @Override
  public PreferencesHelper get() {
    // Each call does a fresh provider lookup and nothing is cached here. A single shared helper
    // therefore requires scoping on the provider or on whatever wraps this factory.
    return providePreferencesHelper(module, implPreferencesHelperProvider.get());
  }

  public static AppModule_ProvidePreferencesHelperFactory create(AppModule module,
      Provider<ImplPreferencesHelper> implPreferencesHelperProvider) {
    return new AppModule_ProvidePreferencesHelperFactory(module, implPreferencesHelperProvider);
  }

  public static PreferencesHelper providePreferencesHelper(AppModule instance,
      ImplPreferencesHelper implPreferencesHelper) {
    // A null from the module throws a NullPointerException here.
    return Preconditions.checkNotNull(instance.providePreferencesHelper(implPreferencesHelper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
