/*
 * Builds DalravelInteractor objects from three providers. create only stores the providers; get
 * pulls one value from each and hands them to newInstance, which calls the constructor directly.
 * newInstance can also be called on its own when the three values are already at hand.
 */
package level.travel.presentation.user_story.tour_feed.modules.dalravel.interactor;

import dagger.internal.Factory;

import javax.inject.Provider;

import level.travel.business_logic.service.client.IClientLocalService;
import level.travel.business_logic.service.dalravel.DalravelCreditService;
import level.travel.FileDownloader;

/**
 * Supplies a new DalravelInteractor on every get call. Its three dependencies are resolved from
 * their providers at that moment.
 */
public final class DalravelInteractorFactory implements Factory<DalravelInteractor> {
  private final Provider<DalravelCreditService> dalravelServiceProvider;

  private final Provider<IClientLocalService> clientServiceProvider;

  /**
   * Named configProvider but typed as a FileDownloader provider; its value fills the third
   * constructor slot.
   */
  private final Provider<FileDownloader> configProvider;

  public DalravelInteractorFactory(Provider<DalravelCreditService> dalravelServiceProvider,
      Provider<IClientLocalService> clientServiceProvider,
      Provider<FileDownloader> configProvider) {
    this.dalravelServiceProvider = dalravelServiceProvider;
    this.clientServiceProvider = clientServiceProvider;
    this.configProvider = configProvider;
  }

  public static DalravelInteractorFactory create(
      Provider<DalravelCreditService> dalravelServiceProvider,
      Provider<IClientLocalService> clientServiceProvider,
      Provider<FileDownloader> configProvider) {
    return new DalravelInteractorFactory(dalravelServiceProvider, clientServiceProvider, configProvider);
  }

  /**
   * Argument order must match the DalravelInteractor constructor.
   */
  public static DalravelInteractor newInstance(DalravelCreditService dalravelService,
      IClientLocalService clientService, FileDownloader config) {
    return new DalravelInteractor(dalravelService, clientService, config);
  }

  @Override
  public DalravelInteractor get() {
    // Java evaluates these arguments left to right, so the credit service provider runs first and
    // the FileDownloader provider last; if one of them throws, no interactor is built.
    return newInstance(dalravelServiceProvider.get(), clientServiceProvider.get(), configProvider.get());
  }
}
