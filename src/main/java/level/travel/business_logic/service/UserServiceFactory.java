package level.travel.business_logic.service;

import dagger.internal.Factory;

import javax.inject.Provider;

import level.travel.JsonConverter;

/**
 * Produces a RemoteConfigService2 from a JsonConverter, which is resolved on each get().
 * newInstance skips the provider when a converter is already held.
 */
public final class UserServiceFactory implements Factory<RemoteConfigService2> {
  private final Provider<JsonConverter> levelTravelProvider;

  public UserServiceFactory(Provider<JsonConverter> levelTravelProvider) {
    this.levelTravelProvider = levelTravelProvider;
  }

  public static UserServiceFactory create(Provider<JsonConverter> levelTravelProvider) {
    return new UserServiceFactory(levelTravelProvider);
  }

  public static RemoteConfigService2 newInstance(JsonConverter levelTravel) {
    return new RemoteConfigService2(levelTravel);
  }

  @Override
  public RemoteConfigService2 get() {
    return newInstance(levelTravelProvider.get());
  }
}
