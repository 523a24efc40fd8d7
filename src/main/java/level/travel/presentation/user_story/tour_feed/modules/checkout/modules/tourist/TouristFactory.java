/*
 * Builds tourist checkout view models from five provider-backed dependencies and a
 * SavedStateHandle given at creation time. One dependency is a BookingUseCase, which
 * BookingUseCaseFactory in this package can supply. The others cover resources, event logging, a
 * network listener and routing. get reads every provider on each call and forwards the values,
 * with the handle last, through newInstance to the TouristViewModel constructor.
 */
package level.travel.presentation.user_story.tour_feed.modules.checkout.modules.tourist;

import androidx.lifecycle.SavedStateHandle;

import javax.inject.Provider;

import level.travel.INetworkListener;
import level.travel.business_logic.use_case.common.EventLogger;
import level.travel.presentation.ResourceProvider;
import level.travel.presentation.user_story.tour_feed.modules.feed.router.MelroNixRouter;

/**
 * Creates {@link TouristViewModel} instances from injected providers and a saved state handle.
 */
public final class TouristFactory {

    private final Provider<ResourceProvider> resourcesProvider;
    private final Provider<BookingUseCase> bookingUseCaseProvider;
    private final Provider<EventLogger> logEventProvider;
    /**
     * Supplies the INetworkListener passed as the fourth constructor argument.
     */
    private final Provider<INetworkListener> listenerProvider;
    private final Provider<MelroNixRouter> routerProvider;

    public TouristFactory(Provider<ResourceProvider> resourcesProvider, Provider<BookingUseCase> bookingUseCaseProvider, Provider<EventLogger> logEventProvider, Provider<INetworkListener> listenerProvider, Provider<MelroNixRouter> routerProvider) {
        this.resourcesProvider = resourcesProvider;
        this.bookingUseCaseProvider = bookingUseCaseProvider;
        this.logEventProvider = logEventProvider;
        this.listenerProvider = listenerProvider;
        this.routerProvider = routerProvider;
    }

    public static TouristFactory create(Provider<ResourceProvider> resourcesProvider, Provider<BookingUseCase> bookingUseCaseProvider, Provider<EventLogger> logEventProvider, Provider<INetworkListener> listenerProvider, Provider<MelroNixRouter> routerProvider) {
        return new TouristFactory(resourcesProvider, bookingUseCaseProvider, logEventProvider, listenerProvider, routerProvider);
    }

    /**
     * Static so that callers holding resolved dependencies can skip the providers. The argument
     * order mirrors the TouristViewModel constructor.
     */
    public static TouristViewModel newInstance(ResourceProvider resources, BookingUseCase bookingUseCase, EventLogger logEvent, INetworkListener listener, MelroNixRouter router, SavedStateHandle savedStateHandle) {
        return new TouristViewModel(resources, bookingUseCase, logEvent, listener, router, savedStateHandle);
    }

    /**
     * Each call resolves all five providers anew, so the view model receives whatever each
     * provider returns at that moment.
     */
    public TouristViewModel get(SavedStateHandle savedStateHandle) {
        return newInstance(resourcesProvider.get(), bookingUseCaseProvider.get(), logEventProvider.get(), listenerProvider.get(), routerProvider.get(), savedStateHandle);
    }
}
