package level.travel.presentation.user_story.tour_feed.modules.checkout.modules.flight_filters;

import androidx.lifecycle.SavedStateHandle;

import javax.inject.Provider;

import level.travel.business_logic.use_case.common.EventLogger;
import level.travel.presentation.user_story.tour_feed.modules.checkout.core.CheckoutNavigator;

/**
 * Creates {@link FlightFiltersViewModel} instances from injected providers and a saved state handle.
 */
public final class FlightFiltersFactory {

    /**
     * The three providers are stored without null checks; a null one surfaces as a
     * NullPointerException only when get is called.
     */
    private final Provider<level.travel.business_logic.use_case.checkout.FlightsLoader> checkoutUseCaseProvider;
    private final Provider<CheckoutNavigator> sessionProvider;
    private final Provider<EventLogger> commonUseCaseProvider;

    public FlightFiltersFactory(Provider<level.travel.business_logic.use_case.checkout.FlightsLoader> checkoutUseCaseProvider, Provider<CheckoutNavigator> sessionProvider, Provider<EventLogger> commonUseCaseProvider) {
        this.checkoutUseCaseProvider = checkoutUseCaseProvider;
        this.sessionProvider = sessionProvider;
        this.commonUseCaseProvider = commonUseCaseProvider;
    }

    public static FlightFiltersFactory create(Provider<level.travel.business_logic.use_case.checkout.FlightsLoader> checkoutUseCaseProvider, Provider<CheckoutNavigator> sessionProvider, Provider<EventLogger> commonUseCaseProvider) {
        return new FlightFiltersFactory(checkoutUseCaseProvider, sessionProvider, commonUseCaseProvider);
    }

    /**
     * Static so a caller holding ready instances can build the view model without providers; the
     * argument order must match the view model constructor.
     */
    public static FlightFiltersViewModel newInstance(level.travel.business_logic.use_case.checkout.FlightsLoader checkoutUseCase, SavedStateHandle savedStateHandle, CheckoutNavigator session, EventLogger commonUseCase) {
        return new FlightFiltersViewModel(checkoutUseCase, savedStateHandle, session, commonUseCase);
    }

    /**
     * Each call pulls values from all three providers and passes the caller's handle through
     * unchanged.
     */
    public FlightFiltersViewModel get(SavedStateHandle savedStateHandle) {
        return newInstance(checkoutUseCaseProvider.get(), savedStateHandle, sessionProvider.get(), commonUseCaseProvider.get());
    }
}
