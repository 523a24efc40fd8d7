package level.travel.presentation.user_story.tour_feed.modules.hotel_details.presentation;

import dagger.internal.Factory;

import tour_buy_banner.TourBuyBannerShown;
import tour_buy_banner.TourBuyBannerIsShown;
import tour_buy_banner.TourBuyBannerEnabled;
import tour_buy_banner.CloseTourBuyBanner;

import javax.inject.Provider;

import level.travel.INetworkListener;
import level.travel.business_logic.service.RemoteConfigService;
import level.travel.business_logic.use_case.FeedbackUseCase;
import level.travel.business_logic.use_case.auth.AuthFlag;
import level.travel.business_logic.use_case.common.DeepLinkBuilder;
import level.travel.business_logic.use_case.common.EventLogger;
import level.travel.business_logic.use_case.core.TriggerDispatcher;
import level.travel.presentation.ResourceProvider;
import level.travel.presentation.user_story.popup.PopupLauncher;
import level.travel.presentation.user_story.tour_feed.modules.feed.router.MelroNixRouter;
import level.travel.presentation.user_story.tour_feed.modules.hotel_details.interactor.HotelDetailsContract;
import level.travel.presentation.user_story.tour_feed.modules.hotel_details.view.HotelDetailsView;
import level.travel.presentation.user_story.tour_feed.modules.hotel_details.view_model.HotelDetailsScreenViewModel;
import level.travel.presentation.user_story.wishlist.modules.wishlist_feed.view_model.WishListViewModel;

/**
 * Builds a new HotelDetailsPresenter on every get(), reading all nineteen sources each time. Many
 * field names match neither the type held nor the constructor parameter they feed, so trace by
 * type.
 */
public final class HotelDetailsPresenterFactory implements Factory<HotelDetailsPresenter> {
    
    private final Provider<HotelDetailsView> viewProvider;
    
    private final Provider<ResourceProvider> navigatorProvider;
    
    private final Provider<HotelDetailsContract> interactorProvider;
    
    private final Provider<HotelDetailsViewState> routerProvider;
    
    private final Provider<HotelDetailsScreenViewModel> viewModelProvider;
    
    private final Provider<WishListViewModel> favoritesProvider;
    
    private final Provider<MelroNixRouter> feedRouterProvider;
    
    private final Provider<INetworkListener> networkListenerProvider;
    
    private final Provider<FeedbackUseCase> tourRequestUseCaseProvider;
    
    private final Provider<EventLogger> commonUseCaseProvider;
    
    private final Provider<TriggerDispatcher> coreUseCaseProvider;
    
    private final Provider<TourBuyBannerEnabled> dialogProvider;
    
    private final Provider<CloseTourBuyBanner> analyticsProvider;
    
    private final Provider<TourBuyBannerShown> trackerProvider;
    
    private final Provider<TourBuyBannerIsShown> configProvider;
    
    private final Provider<DeepLinkBuilder> useCaseProvider;
    
    private final Provider<PopupLauncher> popupProvider;
    
    private final Provider<AuthFlag> sessionProvider;
    
    private final Provider<RemoteConfigService> locationProvider;

    public HotelDetailsPresenterFactory(Provider<HotelDetailsView> viewProvider, Provider<ResourceProvider> navigatorProvider, Provider<HotelDetailsContract> interactorProvider, Provider<HotelDetailsViewState> routerProvider, Provider<HotelDetailsScreenViewModel> viewModelProvider, Provider<WishListViewModel> favoritesProvider, Provider<MelroNixRouter> feedRouterProvider, Provider<INetworkListener> networkListenerProvider, Provider<FeedbackUseCase> tourRequestUseCaseProvider, Provider<EventLogger> commonUseCaseProvider, Provider<TriggerDispatcher> coreUseCaseProvider, Provider<TourBuyBannerEnabled> dialogProvider, Provider<CloseTourBuyBanner> analyticsProvider, Provider<TourBuyBannerShown> trackerProvider, Provider<TourBuyBannerIsShown> configProvider, Provider<DeepLinkBuilder> useCaseProvider, Provider<PopupLauncher> popupProvider, Provider<AuthFlag> sessionProvider, Provider<RemoteConfigService> locationProvider) {
        this.viewProvider = viewProvider;
        this.navigatorProvider = navigatorProvider;
        this.interactorProvider = interactorProvider;
        this.routerProvider = routerProvider;
        this.viewModelProvider = viewModelProvider;
        this.favoritesProvider = favoritesProvider;
        this.feedRouterProvider = feedRouterProvider;
        this.networkListenerProvider = networkListenerProvider;
        this.tourRequestUseCaseProvider = tourRequestUseCaseProvider;
        this.commonUseCaseProvider = commonUseCaseProvider;
        this.coreUseCaseProvider = coreUseCaseProvider;
        this.dialogProvider = dialogProvider;
        this.analyticsProvider = analyticsProvider;
        this.trackerProvider = trackerProvider;
        this.configProvider = configProvider;
        this.useCaseProvider = useCaseProvider;
        this.popupProvider = popupProvider;
        this.sessionProvider = sessionProvider;
        this.locationProvider = locationProvider;
    }

    public static HotelDetailsPresenterFactory create(Provider<HotelDetailsView> viewProvider, Provider<ResourceProvider> navigatorProvider, Provider<HotelDetailsContract> interactorProvider, Provider<HotelDetailsViewState> routerProvider, Provider<HotelDetailsScreenViewModel> viewModelProvider, Provider<WishListViewModel> favoritesProvider, Provider<MelroNixRouter> feedRouterProvider, Provider<INetworkListener> networkListenerProvider, Provider<FeedbackUseCase> tourRequestUseCaseProvider, Provider<EventLogger> commonUseCaseProvider, Provider<TriggerDispatcher> coreUseCaseProvider, Provider<TourBuyBannerEnabled> dialogProvider, Provider<CloseTourBuyBanner> analyticsProvider, Provider<TourBuyBannerShown> trackerProvider, Provider<TourBuyBannerIsShown> configProvider, Provider<DeepLinkBuilder> useCaseProvider, Provider<PopupLauncher> popupProvider, Provider<AuthFlag> sessionProvider, Provider<RemoteConfigService> locationProvider) {
        return new HotelDetailsPresenterFactory(viewProvider, navigatorProvider, interactorProvider, routerProvider, viewModelProvider, favoritesProvider, feedRouterProvider, networkListenerProvider, tourRequestUseCaseProvider, commonUseCaseProvider, coreUseCaseProvider, dialogProvider, analyticsProvider, trackerProvider, configProvider, useCaseProvider, popupProvider, sessionProvider, locationProvider);
    }

    /**
     * Parameter names differ from their types too: router is a ResourceProvider, viewModelRouter a
     * HotelDetailsViewState, remoteConfig a TriggerDispatcher, analytics a CloseTourBuyBanner, repository a
     * TourBuyBannerShown, deepLinkCreator a DeepLinkBuilder, session an AuthFlag and location a
     * RemoteConfigService.
     */
    public static HotelDetailsPresenter newInstance(HotelDetailsView view, ResourceProvider router, HotelDetailsContract interactor, HotelDetailsViewState viewModelRouter, HotelDetailsScreenViewModel viewModel, WishListViewModel favoritesViewModel, MelroNixRouter feedRouter, INetworkListener networkListener, FeedbackUseCase tourRequestUseCase, EventLogger useCase, TriggerDispatcher remoteConfig, TourBuyBannerEnabled dialogs, CloseTourBuyBanner analytics, TourBuyBannerShown repository, TourBuyBannerIsShown config, DeepLinkBuilder deepLinkCreator, PopupLauncher popupLauncher, AuthFlag session, RemoteConfigService location) {
        return new HotelDetailsPresenter(view, router, interactor, viewModelRouter, viewModel, favoritesViewModel, feedRouter, networkListener, tourRequestUseCase, useCase, remoteConfig, dialogs, analytics, repository, config, deepLinkCreator, popupLauncher, session, location);
    }

    @Override
    public HotelDetailsPresenter get() {
        // Argument order is positional and must match newInstance exactly. navigatorProvider feeds
        // router, routerProvider feeds viewModelRouter, commonUseCaseProvider the EventLogger,
        // coreUseCaseProvider the TriggerDispatcher, trackerProvider the TourBuyBannerShown,
        // useCaseProvider the DeepLinkBuilder, sessionProvider the AuthFlag and locationProvider
        // the RemoteConfigService. All nineteen types differ, but a swap still compiles if one
        // type is assignable to the other.
        return newInstance(viewProvider.get(), navigatorProvider.get(), interactorProvider.get(), routerProvider.get(), viewModelProvider.get(), favoritesProvider.get(), feedRouterProvider.get(), networkListenerProvider.get(), tourRequestUseCaseProvider.get(), commonUseCaseProvider.get(), coreUseCaseProvider.get(), dialogProvider.get(), analyticsProvider.get(), trackerProvider.get(), configProvider.get(), useCaseProvider.get(), popupProvider.get(), sessionProvider.get(), locationProvider.get());
    }
}
