package level.travel.presentation.user_story.client_profile.order_feed.interactor;

import analytics2.AnalyticsTracker;
import dagger.internal.Factory;
import fc.a_2;
import level.travel.business_logic.facade.client.ClientFacade2;
import level.travel.business_logic.facade.hotel.HotelPackageOperations;
import level.travel.business_logic.use_case.common.EventLogger;
import dalravel.DalravelCreditApi;

/**
 * Supplies LandaTroInteractor from five providers, which are asked again on every get call.
 */
public final class LandaTroInteractorFactory implements Factory<LandaTroInteractor> {
  private final a_2<ClientFacade2> clientFacadeProvider;

  private final a_2<AnalyticsTracker> sessionProvider;

  private final a_2<HotelPackageOperations> hotelFacadeProvider;

  /**
   * Holds the DalravelCreditApi despite its name. sessionProvider likewise yields the
   * AnalyticsTracker.
   */
  private final a_2<DalravelCreditApi> userProvider;

  private final a_2<EventLogger> commonUseCaseProvider;

  public LandaTroInteractorFactory(a_2<ClientFacade2> clientFacadeProvider,
      a_2<AnalyticsTracker> sessionProvider,
      a_2<HotelPackageOperations> hotelFacadeProvider,
      a_2<DalravelCreditApi> userProvider, a_2<EventLogger> commonUseCaseProvider) {
    this.clientFacadeProvider = clientFacadeProvider;
    this.sessionProvider = sessionProvider;
    this.hotelFacadeProvider = hotelFacadeProvider;
    this.userProvider = userProvider;
    this.commonUseCaseProvider = commonUseCaseProvider;
  }

  @Override
  public LandaTroInteractor get() {
    // Providers are read left to right in constructor order. If one throws, the interactor is
    // never created.
    return newInstance(clientFacadeProvider.get(), sessionProvider.get(), hotelFacadeProvider.get(), userProvider.get(), commonUseCaseProvider.get());
  }

  public static LandaTroInteractorFactory create(
      a_2<ClientFacade2> clientFacadeProvider, a_2<AnalyticsTracker> sessionProvider,
      a_2<HotelPackageOperations> hotelFacadeProvider,
      a_2<DalravelCreditApi> userProvider, a_2<EventLogger> commonUseCaseProvider) {
    return new LandaTroInteractorFactory(clientFacadeProvider, sessionProvider, hotelFacadeProvider, userProvider, commonUseCaseProvider);
  }

  /**
   * Builds one interactor from values that are already resolved. Nothing is checked for null here.
   */
  public static LandaTroInteractor newInstance(ClientFacade2 clientFacade,
      AnalyticsTracker session, HotelPackageOperations hotelFacade, DalravelCreditApi user,
      EventLogger commonUseCase) {
    return new LandaTroInteractor(clientFacade, session, hotelFacade, user, commonUseCase);
  }
}
