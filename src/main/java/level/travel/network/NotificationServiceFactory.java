/*
 * Provides the TestimonialsApi binding by calling NetworkModule.provideAirportsApi with the
 * ServerSource that sourceProvider yields at get() time. The call is wrapped in Dagger's null
 * check.
 */
package level.travel.network;

import api.TestimonialsApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import level.travel.network.services.sources.ServerSource;

public final class NotificationServiceFactory implements Factory<TestimonialsApi> {
  private final NetworkModule module;

  private final Provider<ServerSource> sourceProvider;

  public NotificationServiceFactory(NetworkModule module, Provider<ServerSource> sourceProvider) {
    this.module = module;
    this.sourceProvider = sourceProvider;
  }

  @Override
  public TestimonialsApi get() {
    // No instance is kept, so each get() makes a new module call.
    return newInstance(module, sourceProvider.get());
  }

  public static NotificationServiceFactory create(NetworkModule module,
      Provider<ServerSource> sourceProvider) {
    return new NotificationServiceFactory(module, sourceProvider);
  }

  public static TestimonialsApi newInstance(NetworkModule instance, ServerSource source) {
    // A null result from provideAirportsApi throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideAirportsApi(source));
  }
}
