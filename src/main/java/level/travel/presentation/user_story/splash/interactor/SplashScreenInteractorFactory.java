/*
 * Supplies SplashScreenInteractor objects to Dagger from six providers: CityFacadeApi,
 * TourRequestFacadeApi, AnalyticsTracker, PreferenceStore, GooglePayFacade and UserPolicySource.
 * The constructor only stores the providers and calls none of them, so nothing is resolved until
 * get() runs. get() then calls all six and hands the results to createInstance, which passes them
 * to the interactor's constructor in the same order in which they are stored.
 */
package level.travel.presentation.user_story.splash.interactor;

import googlepay.GooglePayFacade;

import dagger.internal.Factory;

import javax.inject.Provider;

import analytics2.AnalyticsTracker;

import app.gateway.PreferenceStore;

import app.gateway.UserPolicySource;

import level.travel.business_logic.facade.city.CityFacadeApi;

import level.travel.business_logic.facade.tour_request.TourRequestFacadeApi;

public final class SplashScreenInteractorFactory implements Factory<SplashScreenInteractor> {
    private final Provider<CityFacadeApi> cityFacadeProvider;

    private final Provider<TourRequestFacadeApi> tourRequestFacadeProvider;

    private final Provider<AnalyticsTracker> analyticsTrackerProvider;

    private final Provider<PreferenceStore> preferenceStoreProvider;

    private final Provider<GooglePayFacade> googlePayFacadeProvider;

    /**
     * The field is named for a facade, but it yields a UserPolicySource, which is the sixth and
     * last constructor argument.
     */
    private final Provider<UserPolicySource> userPoliciesFacadeProvider;

    public SplashScreenInteractorFactory(Provider<CityFacadeApi> cityFacadeProvider,
            Provider<TourRequestFacadeApi> tourRequestFacadeProvider,
            Provider<AnalyticsTracker> analyticsTrackerProvider,
            Provider<PreferenceStore> preferenceStoreProvider,
            Provider<GooglePayFacade> googlePayFacadeProvider,
            Provider<UserPolicySource> userPoliciesFacadeProvider) {
        this.cityFacadeProvider = cityFacadeProvider;
        this.tourRequestFacadeProvider = tourRequestFacadeProvider;
        this.analyticsTrackerProvider = analyticsTrackerProvider;
        this.preferenceStoreProvider = preferenceStoreProvider;
        this.googlePayFacadeProvider = googlePayFacadeProvider;
        this.userPoliciesFacadeProvider = userPoliciesFacadeProvider;
    }

    @Override
    public SplashScreenInteractor get() {
        // Calls the six providers left to right every time it runs. If a provider throws, no
        // interactor is built and the providers to its right are not called. If a provider hands
        // out a new object per call, each interactor gets its own copy.
        return createInstance(this.cityFacadeProvider.get(), this.tourRequestFacadeProvider.get(), this.analyticsTrackerProvider.get(), this.preferenceStoreProvider.get(), this.googlePayFacadeProvider.get(), this.userPoliciesFacadeProvider.get());
    }

    /**
     * Does the same as the constructor, so wiring code can build the factory through a static
     * call; the parameter list and its order are the same.
     */
    public static SplashScreenInteractorFactory create(
            Provider<CityFacadeApi> cityFacadeProvider,
            Provider<TourRequestFacadeApi> tourRequestFacadeProvider,
            Provider<AnalyticsTracker> analyticsTrackerProvider,
            Provider<PreferenceStore> preferenceStoreProvider,
            Provider<GooglePayFacade> googlePayFacadeProvider,
            Provider<UserPolicySource> userPoliciesFacadeProvider) {
        return new SplashScreenInteractorFactory(cityFacadeProvider, tourRequestFacadeProvider, analyticsTrackerProvider, preferenceStoreProvider, googlePayFacadeProvider, userPoliciesFacadeProvider);
    }

    /**
     * Builds an interactor from values that are already resolved, without going through the
     * providers. get() delegates here, so both paths construct the object the same way.
     */
    public static SplashScreenInteractor createInstance(CityFacadeApi cityFacade,
            TourRequestFacadeApi tourRequestFacade, AnalyticsTracker analyticsTracker, PreferenceStore preferenceStore,
            GooglePayFacade googlePayFacade, UserPolicySource userPoliciesFacade) {
        return new SplashScreenInteractor(cityFacade, tourRequestFacade, analyticsTracker, preferenceStore, googlePayFacade, userPoliciesFacade);
    }
}
