package level.travel.presentation.user_story.splash.interactor;

import googlepay.GooglePayFacade;

import dagger.internal.Factory;

import javax.inject.Provider;

import analytics2.AnalyticsTracker;

import app.gateway.PreferenceStore;

import app.gateway.UserPolicySource;

import level.travel.business_logic.facade.city.CityFacadeApi;

import level.travel.business_logic.facade.tour_request.TourRequestFacadeApi;

/**
 * Supplies SplashScreenInteractor with six dependencies. Only providers are held, so none of the
 * dependencies is fetched until get() runs.
 */
public final class SplashScreenInteractorFactory implements Factory<SplashScreenInteractor> {
    private final Provider<CityFacadeApi> cityFacadeProvider;

    private final Provider<TourRequestFacadeApi> tourRequestFacadeProvider;

    private final Provider<AnalyticsTracker> analyticsTrackerProvider;

    private final Provider<PreferenceStore> preferenceStoreProvider;

    private final Provider<GooglePayFacade> splashRouterProvider;

    private final Provider<UserPolicySource> networkProvider;

    public SplashScreenInteractorFactory(Provider<CityFacadeApi> cityFacadeProvider,
            Provider<TourRequestFacadeApi> tourRequestFacadeProvider,
            Provider<AnalyticsTracker> analyticsTrackerProvider,
            Provider<PreferenceStore> preferenceStoreProvider,
            Provider<GooglePayFacade> splashRouterProvider,
            Provider<UserPolicySource> networkProvider) {
        this.cityFacadeProvider = cityFacadeProvider;
        this.tourRequestFacadeProvider = tourRequestFacadeProvider;
        this.analyticsTrackerProvider = analyticsTrackerProvider;
        this.preferenceStoreProvider = preferenceStoreProvider;
        this.splashRouterProvider = splashRouterProvider;
        this.networkProvider = networkProvider;
    }

    @Override
    public SplashScreenInteractor get() {
        // Each get() resolves all six providers and builds a new interactor. The argument order
        // must match the SplashScreenInteractor constructor exactly.
        return createInstance(this.cityFacadeProvider.get(), this.tourRequestFacadeProvider.get(), this.analyticsTrackerProvider.get(), this.preferenceStoreProvider.get(), this.splashRouterProvider.get(), this.networkProvider.get());
    }

    public static SplashScreenInteractorFactory create(
            Provider<CityFacadeApi> cityFacadeProvider,
            Provider<TourRequestFacadeApi> tourRequestFacadeProvider,
            Provider<AnalyticsTracker> analyticsTrackerProvider,
            Provider<PreferenceStore> preferenceStoreProvider,
            Provider<GooglePayFacade> splashRouterProvider,
            Provider<UserPolicySource> networkProvider) {
        return new SplashScreenInteractorFactory(cityFacadeProvider, tourRequestFacadeProvider, analyticsTrackerProvider, preferenceStoreProvider, splashRouterProvider, networkProvider);
    }

    /**
     * Static path for callers that already hold the dependencies. get() delegates here, so both
     * paths build the interactor the same way.
     */
    public static SplashScreenInteractor createInstance(CityFacadeApi cityFacade,
            TourRequestFacadeApi tourRequestFacade, AnalyticsTracker analyticsTracker, PreferenceStore preferenceStore,
            GooglePayFacade splashRouter, UserPolicySource network) {
        return new SplashScreenInteractor(cityFacade, tourRequestFacade, analyticsTracker, preferenceStore, splashRouter, network);
    }
}
