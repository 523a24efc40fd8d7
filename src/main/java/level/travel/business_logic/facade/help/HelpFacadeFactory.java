package level.travel.business_logic.facade.help;

import dagger.internal.Factory;

import javax.inject.Provider;

import faq.FaqService;

/**
 * Wraps one FaqService; each get() builds a fresh HelpFacade from helpServiceProvider.
 */
public final class HelpFacadeFactory implements Factory<HelpFacade> {
  private final Provider<FaqService> helpServiceProvider;

  public HelpFacadeFactory(Provider<FaqService> helpServiceProvider) {
    this.helpServiceProvider = helpServiceProvider;
  }

  @Override
  public HelpFacade get() {
    return newInstance(helpServiceProvider.get());
  }

  public static HelpFacadeFactory create(Provider<FaqService> helpServiceProvider) {
    return new HelpFacadeFactory(helpServiceProvider);
  }

  public static HelpFacade newInstance(FaqService helpService) {
    return new HelpFacade(helpService);
  }
}
