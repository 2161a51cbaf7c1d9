/*
 * Supplies the App instance by calling AppModule.provideApplicationContext on every get(), and
 * keeps no state besides the module.
 */
package cn.dradetec.driver.di.module;

import cn.dradetec.driver.app.App;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideApplicationContextFactory implements Factory<App> {
  private final AppModule module;

  public AppModule_ProvideApplicationContextFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public App get() {
    return provideApplicationContext(module);
  }

  public static AppModule_ProvideApplicationContextFactory create(AppModule module) {
    return new AppModule_ProvideApplicationContextFactory(module);
  }

  public static App provideApplicationContext(AppModule instance) {
    // Whether callers share one App depends entirely on what the module returns; a null result
    // throws a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideApplicationContext(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
