/*
 * Assembles hotel checkout view models from seven injected dependencies plus a SavedStateHandle
 * supplied by the caller. Four of those dependencies are the separate tour-buy-banner types, and
 * the view model receives each of them as its own constructor argument. The static create method
 * builds the factory from providers. get reads every provider at call time and forwards the values
 * through newInstance to the view model constructor, keeping constructor order.
 */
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

    private final Provider<ResourceProvider> resourcesProvider;
    private final Provider<EventLogger> logEventProvider;
    private final Provider<MelroNixRouter> routerProvider;
    private final Provider<TourBuyBannerEnabled> tourBuyBannerEnabledProvider;
    private final Provider<CloseTourBuyBanner> closeTourBuyBannerProvider;
    private final Provider<TourBuyBannerShown> tourBuyBannerShownProvider;
    private final Provider<TourBuyBannerIsShown> tourBuyBannerIsShownProvider;

    /**
     * Only stores the providers and calls none of them, so no dependency is resolved until get
     * runs.
     */
    public HotelFactory(Provider<ResourceProvider> resourcesProvider, Provider<EventLogger> logEventProvider, Provider<MelroNixRouter> routerProvider, Provider<TourBuyBannerEnabled> tourBuyBannerEnabledProvider, Provider<CloseTourBuyBanner> closeTourBuyBannerProvider, Provider<TourBuyBannerShown> tourBuyBannerShownProvider, Provider<TourBuyBannerIsShown> tourBuyBannerIsShownProvider) {
        this.resourcesProvider = resourcesProvider;
        this.logEventProvider = logEventProvider;
        this.routerProvider = routerProvider;
        this.tourBuyBannerEnabledProvider = tourBuyBannerEnabledProvider;
        this.closeTourBuyBannerProvider = closeTourBuyBannerProvider;
        this.tourBuyBannerShownProvider = tourBuyBannerShownProvider;
        this.tourBuyBannerIsShownProvider = tourBuyBannerIsShownProvider;
    }

    /**
     * Static equivalent of the constructor, taking the same seven providers in the same order.
     */
    public static HotelFactory create(Provider<ResourceProvider> resourcesProvider, Provider<EventLogger> logEventProvider, Provider<MelroNixRouter> routerProvider, Provider<TourBuyBannerEnabled> tourBuyBannerEnabledProvider, Provider<CloseTourBuyBanner> closeTourBuyBannerProvider, Provider<TourBuyBannerShown> tourBuyBannerShownProvider, Provider<TourBuyBannerIsShown> tourBuyBannerIsShownProvider) {
        return new HotelFactory(resourcesProvider, logEventProvider, routerProvider, tourBuyBannerEnabledProvider, closeTourBuyBannerProvider, tourBuyBannerShownProvider, tourBuyBannerIsShownProvider);
    }

    /**
     * Lets callers that already hold resolved dependencies build a view model without a factory
     * instance. The SavedStateHandle comes last here, matching the CheckoutHotelViewModel
     * constructor.
     */
    public static CheckoutHotelViewModel newInstance(ResourceProvider resources, EventLogger logEvent, MelroNixRouter router, TourBuyBannerEnabled tourBuyBannerEnabled, CloseTourBuyBanner closeTourBuyBanner, TourBuyBannerShown tourBuyBannerShown, TourBuyBannerIsShown tourBuyBannerIsShown, SavedStateHandle savedStateHandle) {
        return new CheckoutHotelViewModel(resources, logEvent, router, tourBuyBannerEnabled, closeTourBuyBanner, tourBuyBannerShown, tourBuyBannerIsShown, savedStateHandle);
    }

    /**
     * Each call resolves all seven providers again, and the handle passed in is forwarded
     * unchanged as the eighth constructor argument.
     */
    public CheckoutHotelViewModel get(SavedStateHandle savedStateHandle) {
        return newInstance(resourcesProvider.get(), logEventProvider.get(), routerProvider.get(), tourBuyBannerEnabledProvider.get(), closeTourBuyBannerProvider.get(), tourBuyBannerShownProvider.get(), tourBuyBannerIsShownProvider.get(), savedStateHandle);
    }
}
