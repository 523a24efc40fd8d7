/*
 * Dagger factory producing DestinationPlaceListInteractorOld from a DestinationPlaceApi and an
 * AnalyticsTracker. create stores both Providers; get draws one value from each and hands them to
 * newInstance, which can also be called directly when both values are already at hand.
 */
package level.travel.presentation.user_story.reference.modules.destination_city_old.interactor;

import analytics2.AnalyticsTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

import level.travel.business_logic.facade.destination_place.DestinationPlaceApi;

public final class DestinationPlaceListInteractorOldFactory implements Factory<DestinationPlaceListInteractorOld> {
    private final Provider<DestinationPlaceApi> facadeProvider;

    /**
     * Supplies the AnalyticsTracker passed as the interactor's second constructor argument.
     */
    private final Provider<AnalyticsTracker> settingsProvider;

    public DestinationPlaceListInteractorOldFactory(
            Provider<DestinationPlaceApi> facadeProvider,
            Provider<AnalyticsTracker> settingsProvider) {
        this.facadeProvider = facadeProvider;
        this.settingsProvider = settingsProvider;
    }

    public static DestinationPlaceListInteractorOldFactory create(
            Provider<DestinationPlaceApi> facadeProvider,
            Provider<AnalyticsTracker> settingsProvider) {
        return new DestinationPlaceListInteractorOldFactory(facadeProvider, settingsProvider);
    }

    public static DestinationPlaceListInteractorOld newInstance(
            DestinationPlaceApi facade, AnalyticsTracker settings) {
        return new DestinationPlaceListInteractorOld(facade, settings);
    }

    @Override
    public DestinationPlaceListInteractorOld get() {
        // Providers are queried on every get(), so each call yields a new interactor whose
        // dependencies are new or shared according to those providers.
        return newInstance(facadeProvider.get(), settingsProvider.get());
    }
}
