/*
 * Produces DeepLinkUseCase objects backed by a DeepLinkSource. get() resolves the stored provider
 * on every call, and newInstance wraps the result in a new use case without caching it.
 */
package level.travel.business_logic.use_case.common;

import dagger.internal.Factory;

import app.gateway.DeepLinkSource;

import javax.inject.Provider;

public final class CommonUseCaseFactory implements Factory<DeepLinkUseCase> {
  private final Provider<DeepLinkSource> settingsRepositoryProvider;

  public CommonUseCaseFactory(Provider<DeepLinkSource> settingsRepositoryProvider) {
    this.settingsRepositoryProvider = settingsRepositoryProvider;
  }

  @Override
  public DeepLinkUseCase get() {
    return newInstance(settingsRepositoryProvider.get());
  }

  /**
   * This static entry point is equivalent to the constructor. Two calls give two independent
   * factories.
   */
  public static CommonUseCaseFactory create(Provider<DeepLinkSource> settingsRepositoryProvider) {
    return new CommonUseCaseFactory(settingsRepositoryProvider);
  }

  public static DeepLinkUseCase newInstance(DeepLinkSource linksRepository) {
    return new DeepLinkUseCase(linksRepository);
  }
}
