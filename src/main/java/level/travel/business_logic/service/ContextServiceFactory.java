/*
 * Supplies a SharedPreferencesCache built around an Android Context. get() pulls the Context from
 * the stored provider at call time and passes it to newInstance, so every call creates a new cache
 * object.
 */
package level.travel.business_logic.service;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContextServiceFactory implements Factory<SharedPreferencesCache> {
  private final Provider<Context> contextProvider;

  public ContextServiceFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static ContextServiceFactory create(Provider<Context> contextProvider) {
    return new ContextServiceFactory(contextProvider);
  }

  public static SharedPreferencesCache newInstance(Context context) {
    return new SharedPreferencesCache(context);
  }

  @Override
  public SharedPreferencesCache get() {
    return newInstance(contextProvider.get());
  }
}
