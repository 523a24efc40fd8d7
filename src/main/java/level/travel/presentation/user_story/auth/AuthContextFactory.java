/*
 * Dagger factory that builds a new DefaultMailAppResolver from the injected Context on each get()
 * call; newInstance builds one directly from a Context.
 */
package level.travel.presentation.user_story.auth;

import android.content.Context;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class AuthContextFactory implements Factory<DefaultMailAppResolver> {
  private final Provider<Context> contextProvider;

  public AuthContextFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static AuthContextFactory create(Provider<Context> contextProvider) {
    return new AuthContextFactory(contextProvider);
  }

  public static DefaultMailAppResolver newInstance(Context context) {
    return new DefaultMailAppResolver(context);
  }

  @Override
  public DefaultMailAppResolver get() {
    // The Context is fetched from the provider on every call, not once at construction.
    return newInstance(contextProvider.get());
  }
}
