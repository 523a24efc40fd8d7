/*
 * Supplies RalbeZaLinksUseCase objects backed by a FaqLinkSource. get() fetches the source from
 * the stored provider each time and routes it through newInstance.
 */
package level.travel.business_logic.use_case.contacts;

import dagger.internal.Factory;

import javax.inject.Provider;

import level.travel.business_logic.facade.help.FaqLinkSource;

/**
 * Supplies a RalbeZaLinksUseCase backed by a FaqLinkSource.
 */
public final class RalbeZaLinksUseCaseFactory implements Factory<RalbeZaLinksUseCase> {
  private final Provider<FaqLinkSource> helpFacadeProvider;

  public RalbeZaLinksUseCaseFactory(Provider<FaqLinkSource> helpFacadeProvider) {
    this.helpFacadeProvider = helpFacadeProvider;
  }

  @Override
  public RalbeZaLinksUseCase get() {
    return newInstance(helpFacadeProvider.get());
  }

  public static RalbeZaLinksUseCaseFactory create(
      Provider<FaqLinkSource> helpFacadeProvider) {
    return new RalbeZaLinksUseCaseFactory(helpFacadeProvider);
  }

  /**
   * Constructs a new RalbeZaLinksUseCase on every call. The passed FaqLinkSource is not checked
   * before use.
   */
  public static RalbeZaLinksUseCase newInstance(FaqLinkSource helpFacade) {
    return new RalbeZaLinksUseCase(helpFacade);
  }
}
