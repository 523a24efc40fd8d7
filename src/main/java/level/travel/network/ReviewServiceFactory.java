/*
 * Supplies the HotelExperiencesApi binding through NetworkModule.provideSearchApi, fed by the
 * ServerSource that sourceProvider returns each time get() is called.
 */
package level.travel.network;

import api.HotelExperiencesApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import level.travel.network.services.sources.ServerSource;

public final class ReviewServiceFactory implements Factory<HotelExperiencesApi> {
  private final NetworkModule module;

  private final Provider<ServerSource> sourceProvider;

  public ReviewServiceFactory(NetworkModule module, Provider<ServerSource> sourceProvider) {
    this.module = module;
    this.sourceProvider = sourceProvider;
  }

  @Override
  public HotelExperiencesApi get() {
    // Each call reaches the module again, and the factory holds no result between calls.
    return newInstance(module, sourceProvider.get());
  }

  public static ReviewServiceFactory create(NetworkModule module,
      Provider<ServerSource> sourceProvider) {
    return new ReviewServiceFactory(module, sourceProvider);
  }

  public static HotelExperiencesApi newInstance(NetworkModule instance, ServerSource source) {
    // checkNotNullFromProvides converts a null from provideSearchApi into NullPointerException
    // instead of injecting null.
    return Preconditions.checkNotNullFromProvides(instance.provideSearchApi(source));
  }
}
