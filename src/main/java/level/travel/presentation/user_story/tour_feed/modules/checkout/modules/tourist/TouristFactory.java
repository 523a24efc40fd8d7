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

    /**
     * Holds providers only; construction never calls any of them, and a null one fails only once
     * get runs.
     */
    private final Provider<ResourceProvider> presenterProvider;
    private final Provider<BookingUseCase> bookingUseCaseProvider;
    private final Provider<EventLogger> commonUseCaseProvider;
    private final Provider<INetworkListener> listenerProvider;
    private final Provider<MelroNixRouter> routerProvider;

    /**
     * The constructor, create and the fields share one order; keep them aligned when a dependency
     * changes.
     */
    public TouristFactory(Provider<ResourceProvider> presenterProvider, Provider<BookingUseCase> bookingUseCaseProvider, Provider<EventLogger> commonUseCaseProvider, Provider<INetworkListener> listenerProvider, Provider<MelroNixRouter> routerProvider) {
        this.presenterProvider = presenterProvider;
        this.bookingUseCaseProvider = bookingUseCaseProvider;
        this.commonUseCaseProvider = commonUseCaseProvider;
        this.listenerProvider = listenerProvider;
        this.routerProvider = routerProvider;
    }

    public static TouristFactory create(Provider<ResourceProvider> presenterProvider, Provider<BookingUseCase> bookingUseCaseProvider, Provider<EventLogger> commonUseCaseProvider, Provider<INetworkListener> listenerProvider, Provider<MelroNixRouter> routerProvider) {
        return new TouristFactory(presenterProvider, bookingUseCaseProvider, commonUseCaseProvider, listenerProvider, routerProvider);
    }

    /**
     * The handle goes last, after the five resolved dependencies, matching the view model
     * constructor.
     */
    public static TouristViewModel newInstance(ResourceProvider presenter, BookingUseCase bookingUseCase, EventLogger commonUseCase, INetworkListener listener, MelroNixRouter router, SavedStateHandle savedStateHandle) {
        return new TouristViewModel(presenter, bookingUseCase, commonUseCase, listener, router, savedStateHandle);
    }

    /**
     * Resolves all five providers on every call, left to right as listed, before constructing the
     * view model.
     */
    public TouristViewModel get(SavedStateHandle savedStateHandle) {
        return newInstance(presenterProvider.get(), bookingUseCaseProvider.get(), commonUseCaseProvider.get(), listenerProvider.get(), routerProvider.get(), savedStateHandle);
    }
}
