package level.travel.presentation.user_story.tour_feed.modules.checkout.modules.hotel;

import androidx.lifecycle.SavedStateHandle;

import javax.inject.Provider;

import level.travel.business_logic.use_case.common.EventLogger;
import level.travel.presentation.ResourceProvider;
import level.travel.presentation.user_story.tour_feed.modules.feed.router.MelroNixRouter;

import tour_buy_banner.CloseTourBuyBanner;
import tour_buy_banner.TourBuyBannerEnabled;
import tour_buy_banner.TourBuyBannerIsShown;
import tour_buy_banner.TourBuyBannerShown;

/**
 * Creates {@link CheckoutHotelViewModel} instances from injected providers and a saved state handle.
 */
public final class HotelFactory {

    /**
     * Seven providers, stored without null checks; a null one fails only once get runs, not at
     * construction.
     */
    private final Provider<ResourceProvider> presenterProvider;
    private final Provider<EventLogger> commonUseCaseProvider;
    private final Provider<MelroNixRouter> routerProvider;
    private final Provider<TourBuyBannerEnabled> bookingProvider;
    private final Provider<CloseTourBuyBanner> paymentProvider;
    private final Provider<TourBuyBannerShown> roomProvider;
    private final Provider<TourBuyBannerIsShown> extrasProvider;

    /**
     * The constructor, create and the fields share one parameter order; keep all three in step
     * when a dependency is added or removed.
     */
    public HotelFactory(Provider<ResourceProvider> presenterProvider, Provider<EventLogger> commonUseCaseProvider, Provider<MelroNixRouter> routerProvider, Provider<TourBuyBannerEnabled> bookingProvider, Provider<CloseTourBuyBanner> paymentProvider, Provider<TourBuyBannerShown> roomProvider, Provider<TourBuyBannerIsShown> extrasProvider) {
        this.presenterProvider = presenterProvider;
        this.commonUseCaseProvider = commonUseCaseProvider;
        this.routerProvider = routerProvider;
        this.bookingProvider = bookingProvider;
        this.paymentProvider = paymentProvider;
        this.roomProvider = roomProvider;
        this.extrasProvider = extrasProvider;
    }

    public static HotelFactory create(Provider<ResourceProvider> presenterProvider, Provider<EventLogger> commonUseCaseProvider, Provider<MelroNixRouter> routerProvider, Provider<TourBuyBannerEnabled> bookingProvider, Provider<CloseTourBuyBanner> paymentProvider, Provider<TourBuyBannerShown> roomProvider, Provider<TourBuyBannerIsShown> extrasProvider) {
        return new HotelFactory(presenterProvider, commonUseCaseProvider, routerProvider, bookingProvider, paymentProvider, roomProvider, extrasProvider);
    }

    /**
     * The saved state handle comes last here, after every resolved dependency, matching the view
     * model constructor.
     */
    public static CheckoutHotelViewModel newInstance(ResourceProvider presenter, EventLogger commonUseCase, MelroNixRouter router, TourBuyBannerEnabled booking, CloseTourBuyBanner payment, TourBuyBannerShown room, TourBuyBannerIsShown extras, SavedStateHandle savedStateHandle) {
        return new CheckoutHotelViewModel(presenter, commonUseCase, router, booking, payment, room, extras, savedStateHandle);
    }

    /**
     * Resolves every provider on each call, left to right, so each view model gets whatever the
     * bindings supply at that moment.
     */
    public CheckoutHotelViewModel get(SavedStateHandle savedStateHandle) {
        return newInstance(presenterProvider.get(), commonUseCaseProvider.get(), routerProvider.get(), bookingProvider.get(), paymentProvider.get(), roomProvider.get(), extrasProvider.get(), savedStateHandle);
    }
}
