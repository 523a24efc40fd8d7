/*
 * Builds flight filter view models by combining three provider-backed dependencies with a
 * SavedStateHandle that the caller supplies at creation time. The static create method and the
 * constructor only store the providers. get resolves each provider when it is called and passes
 * the results to newInstance, which calls the view model constructor. Because the providers are
 * read inside get, each view model receives whatever instance the providers return at that moment.
 */
package level.travel.presentation.user_story.tour_feed.modules.checkout.modules.flight_filters;

import androidx.lifecycle.SavedStateHandle;

import javax.inject.Provider;

import level.travel.business_logic.use_case.common.EventLogger;
import level.travel.presentation.user_story.tour_feed.modules.checkout.core.CheckoutNavigator;

/**
 * Creates {@link FlightFiltersViewModel} instances from injected providers and a saved state handle.
 */
public final class FlightFiltersFactory {

    private final Provider<level.travel.business_logic.use_case.checkout.FlightsLoader> loadFlightsUseCaseProvider;
    private final Provider<CheckoutNavigator> routerProvider;
    private final Provider<EventLogger> logEventProvider;

    public FlightFiltersFactory(Provider<level.travel.business_logic.use_case.checkout.FlightsLoader> loadFlightsUseCaseProvider, Provider<CheckoutNavigator> routerProvider, Provider<EventLogger> logEventProvider) {
        this.loadFlightsUseCaseProvider = loadFlightsUseCaseProvider;
        this.routerProvider = routerProvider;
        this.logEventProvider = logEventProvider;
    }

    public static FlightFiltersFactory create(Provider<level.travel.business_logic.use_case.checkout.FlightsLoader> loadFlightsUseCaseProvider, Provider<CheckoutNavigator> routerProvider, Provider<EventLogger> logEventProvider) {
        return new FlightFiltersFactory(loadFlightsUseCaseProvider, routerProvider, logEventProvider);
    }

    public static FlightFiltersViewModel newInstance(level.travel.business_logic.use_case.checkout.FlightsLoader loadFlightsUseCase, SavedStateHandle savedStateHandle, CheckoutNavigator router, EventLogger logEvent) {
        return new FlightFiltersViewModel(loadFlightsUseCase, savedStateHandle, router, logEvent);
    }

    /**
     * The handle is placed second here, between the loader and the navigator, because that is the
     * order the FlightFiltersViewModel constructor expects.
     */
    public FlightFiltersViewModel get(SavedStateHandle savedStateHandle) {
        return newInstance(loadFlightsUseCaseProvider.get(), savedStateHandle, routerProvider.get(), logEventProvider.get());
    }
}
