package level.travel.business_logic.service;

import dagger.internal.Factory;

import javax.inject.Provider;

import level.travel.JsonConverter;

/**
 * Produces a RemoteConfigServiceImpl from a JsonConverter, which is resolved on each get().
 * newInstance skips the provider when a converter is already held.
 */
public final class UserServiceFactory implements Factory<RemoteConfigServiceImpl> {
  private final Provider<JsonConverter> levelTravelProvider;

  public UserServiceFactory(Provider<JsonConverter> levelTravelProvider) {
    this.levelTravelProvider = levelTravelProvider;
  }

  public static UserServiceFactory create(Provider<JsonConverter> levelTravelProvider) {
    return new UserServiceFactory(levelTravelProvider);
  }

  public static RemoteConfigServiceImpl newInstance(JsonConverter levelTravel) {
    return new RemoteConfigServiceImpl(levelTravel);
  }

  @Override
  public RemoteConfigServiceImpl get() {
    return newInstance(levelTravelProvider.get());
  }
}
