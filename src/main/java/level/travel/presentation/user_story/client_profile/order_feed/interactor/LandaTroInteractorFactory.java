/*
 * Builds LandaTroInteractor for dependency injection. get resolves one value from each stored
 * provider and hands them to newInstance, which calls the interactor's constructor with the same
 * five arguments in the same order. Construction is the only work done, and nothing is cached
 * between calls.
 */
package level.travel.presentation.user_story.client_profile.order_feed.interactor;

import analytics2.AnalyticsTracker;
import dagger.internal.Factory;
import javax.inject.Provider;
import level.travel.business_logic.facade.client.ClientFacade2;
import level.travel.business_logic.facade.hotel.HotelPackageOperations;
import level.travel.business_logic.use_case.common.EventLogger;
import dalravel.DalravelCreditApi;

/**
 * Supplies LandaTroInteractor from five providers, which are asked again on every get call.
 */
public final class LandaTroInteractorFactory implements Factory<LandaTroInteractor> {
  private final Provider<ClientFacade2> clientFacadeProvider;

  private final Provider<AnalyticsTracker> sessionProvider;

  private final Provider<HotelPackageOperations> hotelFacadeProvider;

  /**
   * Holds the DalravelCreditApi despite its name. sessionProvider likewise yields the
   * AnalyticsTracker.
   */
  private final Provider<DalravelCreditApi> userProvider;

  private final Provider<EventLogger> logEventProvider;

  public LandaTroInteractorFactory(Provider<ClientFacade2> clientFacadeProvider,
      Provider<AnalyticsTracker> sessionProvider,
      Provider<HotelPackageOperations> hotelFacadeProvider,
      Provider<DalravelCreditApi> userProvider, Provider<EventLogger> logEventProvider) {
    this.clientFacadeProvider = clientFacadeProvider;
    this.sessionProvider = sessionProvider;
    this.hotelFacadeProvider = hotelFacadeProvider;
    this.userProvider = userProvider;
    this.logEventProvider = logEventProvider;
  }

  @Override
  public LandaTroInteractor get() {
    // Java evaluates these arguments left to right, so each call asks the providers in field
    // order, once each. Whether that yields a fresh object or a shared one depends on how each
    // provider is bound.
    return newInstance(clientFacadeProvider.get(), sessionProvider.get(), hotelFacadeProvider.get(), userProvider.get(), logEventProvider.get());
  }

  public static LandaTroInteractorFactory create(
      Provider<ClientFacade2> clientFacadeProvider, Provider<AnalyticsTracker> sessionProvider,
      Provider<HotelPackageOperations> hotelFacadeProvider,
      Provider<DalravelCreditApi> userProvider, Provider<EventLogger> logEventProvider) {
    return new LandaTroInteractorFactory(clientFacadeProvider, sessionProvider, hotelFacadeProvider, userProvider, logEventProvider);
  }

  /**
   * The parameter names repeat the field names, so user receives the DalravelCreditApi and session
   * receives the AnalyticsTracker. Position, not name, decides which constructor slot each value
   * fills.
   */
  public static LandaTroInteractor newInstance(ClientFacade2 clientFacade,
      AnalyticsTracker session, HotelPackageOperations hotelFacade, DalravelCreditApi user,
      EventLogger logEvent) {
    return new LandaTroInteractor(clientFacade, session, hotelFacade, user, logEvent);
  }
}
