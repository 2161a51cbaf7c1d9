/*
 * Dagger Factory for ImplPreferencesHelper, which has no dependencies. create() always returns the
 * same shared factory, while get() and newInstance() each construct a new helper.
 */
package cn.dradetec.driver.model.prefs;

import dagger.internal.Factory;

public final class ImplPreferencesHelper_Factory
    implements Factory<ImplPreferencesHelper> {
  private static final ImplPreferencesHelper_Factory INSTANCE = new ImplPreferencesHelper_Factory();

  @Override
  public ImplPreferencesHelper get() {
    return new ImplPreferencesHelper();
  }

  public static ImplPreferencesHelper_Factory create() {
    return INSTANCE;
  }

  public static ImplPreferencesHelper newInstance() {
    return new ImplPreferencesHelper();
  }
}
