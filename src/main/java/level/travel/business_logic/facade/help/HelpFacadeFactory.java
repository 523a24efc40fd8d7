/*
 * Supplies HelpFacade instances for Dagger, each backed by a ReferencesApi taken from the injected
 * provider.
 */
package level.travel.business_logic.facade.help;

import dagger.internal.Factory;

import javax.inject.Provider;

import api.ReferencesApi;

/**
 * Wraps one ReferencesApi; each get() builds a fresh HelpFacade from helpServiceProvider.
 */
public final class HelpFacadeFactory implements Factory<HelpFacade> {
  private final Provider<ReferencesApi> helpServiceProvider;

  public HelpFacadeFactory(Provider<ReferencesApi> helpServiceProvider) {
    this.helpServiceProvider = helpServiceProvider;
  }

  @Override
  public HelpFacade get() {
    return newInstance(helpServiceProvider.get());
  }

  /**
   * Only wraps the provider; no ReferencesApi is fetched until get() runs.
   */
  public static HelpFacadeFactory create(Provider<ReferencesApi> helpServiceProvider) {
    return new HelpFacadeFactory(helpServiceProvider);
  }

  /**
   * Builds a facade straight from a ReferencesApi, for use by get() or by callers that already
   * hold one.
   */
  public static HelpFacade newInstance(ReferencesApi helpService) {
    return new HelpFacade(helpService);
  }
}
