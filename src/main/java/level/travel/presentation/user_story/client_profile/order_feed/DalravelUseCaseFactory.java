package level.travel.presentation.user_story.client_profile.order_feed;

import dagger.internal.Factory;
import javax.inject.Provider;
import level.travel.FileDownloader;
import level.travel.business_logic.facade.client.ClientFacade2;
import level.travel.business_logic.facade.hotel.HotelPackageOperations;
import level.travel.business_logic.use_case.PhoneVerifier;
import level.travel.presentation.user_story.tour_feed.modules.dalravel.view.DalravelCreditViewModel;
import dalravel.DalravelCreditApi;

/**
 * Supplies DalravelUseCase by taking one value from each of seven providers and passing them, in
 * declaration order, to its constructor.
 */
public final class DalravelUseCaseFactory implements Factory<DalravelUseCase> {
  /**
   * Field names do not follow the types they hold. This one yields the LandaTroNavigator, and
   * userProvider yields the FileDownloader. Match by type and position, not by name.
   */
  private final Provider<LandaTroNavigator> dalravelProvider;

  private final Provider<DalravelCreditApi> paymentProvider;

  private final Provider<FileDownloader> userProvider;

  private final Provider<ClientFacade2> clientFacadeProvider;

  private final Provider<HotelPackageOperations> hotelFacadeProvider;

  private final Provider<DalravelCreditViewModel> dalravelViewProvider;

  private final Provider<PhoneVerifier> useCaseProvider;

  public DalravelUseCaseFactory(Provider<LandaTroNavigator> dalravelProvider,
      Provider<DalravelCreditApi> paymentProvider, Provider<FileDownloader> userProvider,
      Provider<ClientFacade2> clientFacadeProvider,
      Provider<HotelPackageOperations> hotelFacadeProvider,
      Provider<DalravelCreditViewModel> dalravelViewProvider,
      Provider<PhoneVerifier> useCaseProvider) {
    this.dalravelProvider = dalravelProvider;
    this.paymentProvider = paymentProvider;
    this.userProvider = userProvider;
    this.clientFacadeProvider = clientFacadeProvider;
    this.hotelFacadeProvider = hotelFacadeProvider;
    this.dalravelViewProvider = dalravelViewProvider;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public DalravelUseCase get() {
    // Every call asks each provider again, so whether two use cases share a dependency is up to
    // those providers. The argument order must match newInstance.
    return newInstance(dalravelProvider.get(), paymentProvider.get(), userProvider.get(), clientFacadeProvider.get(), hotelFacadeProvider.get(), dalravelViewProvider.get(), useCaseProvider.get());
  }

  public static DalravelUseCaseFactory create(Provider<LandaTroNavigator> dalravelProvider,
      Provider<DalravelCreditApi> paymentProvider, Provider<FileDownloader> userProvider,
      Provider<ClientFacade2> clientFacadeProvider,
      Provider<HotelPackageOperations> hotelFacadeProvider,
      Provider<DalravelCreditViewModel> dalravelViewProvider,
      Provider<PhoneVerifier> useCaseProvider) {
    return new DalravelUseCaseFactory(dalravelProvider, paymentProvider, userProvider, clientFacadeProvider, hotelFacadeProvider, dalravelViewProvider, useCaseProvider);
  }

  /**
   * Builds from values that are already resolved. The order here is the only mapping to
   * DalravelUseCase's constructor.
   */
  public static DalravelUseCase newInstance(LandaTroNavigator dalravel,
      DalravelCreditApi payment, FileDownloader user, ClientFacade2 clientFacade,
      HotelPackageOperations hotelFacade, DalravelCreditViewModel dalravelView,
      PhoneVerifier useCase) {
    return new DalravelUseCase(dalravel, payment, user, clientFacade, hotelFacade, dalravelView, useCase);
  }
}
