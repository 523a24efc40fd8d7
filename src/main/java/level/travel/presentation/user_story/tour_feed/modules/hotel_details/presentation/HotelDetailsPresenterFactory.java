package level.travel.presentation.user_story.tour_feed.modules.hotel_details.presentation;

import dagger.internal.e_2;

import feed.FeedCacheStore;
import feed.FeedConfig;
import feed.FeedDialogs;
import feed.FeedState;

import fc.a_2;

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
public final class HotelDetailsPresenterFactory implements e_2<HotelDetailsPresenter> {
    
    private final a_2<HotelDetailsView> viewProvider;
    
    private final a_2<ResourceProvider> navigatorProvider;
    
    private final a_2<HotelDetailsContract> interactorProvider;
    
    private final a_2<HotelDetailsViewState> routerProvider;
    
    private final a_2<HotelDetailsScreenViewModel> viewModelProvider;
    
    private final a_2<WishListViewModel> favoritesProvider;
    
    private final a_2<MelroNixRouter> feedRouterProvider;
    
    private final a_2<INetworkListener> networkListenerProvider;
    
    private final a_2<FeedbackUseCase> tourRequestUseCaseProvider;
    
    private final a_2<EventLogger> commonUseCaseProvider;
    
    private final a_2<TriggerDispatcher> coreUseCaseProvider;
    
    private final a_2<FeedDialogs> dialogProvider;
    
    private final a_2<FeedState> analyticsProvider;
    
    private final a_2<FeedCacheStore> trackerProvider;
    
    private final a_2<FeedConfig> configProvider;
    
    private final a_2<DeepLinkBuilder> useCaseProvider;
    
    private final a_2<PopupLauncher> popupProvider;
    
    private final a_2<AuthFlag> sessionProvider;
    
    private final a_2<RemoteConfigService> locationProvider;

    public HotelDetailsPresenterFactory(a_2<HotelDetailsView> viewProvider, a_2<ResourceProvider> navigatorProvider, a_2<HotelDetailsContract> interactorProvider, a_2<HotelDetailsViewState> routerProvider, a_2<HotelDetailsScreenViewModel> viewModelProvider, a_2<WishListViewModel> favoritesProvider, a_2<MelroNixRouter> feedRouterProvider, a_2<INetworkListener> networkListenerProvider, a_2<FeedbackUseCase> tourRequestUseCaseProvider, a_2<EventLogger> commonUseCaseProvider, a_2<TriggerDispatcher> coreUseCaseProvider, a_2<FeedDialogs> dialogProvider, a_2<FeedState> analyticsProvider, a_2<FeedCacheStore> trackerProvider, a_2<FeedConfig> configProvider, a_2<DeepLinkBuilder> useCaseProvider, a_2<PopupLauncher> popupProvider, a_2<AuthFlag> sessionProvider, a_2<RemoteConfigService> locationProvider) {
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

    public static HotelDetailsPresenterFactory create(a_2<HotelDetailsView> viewProvider, a_2<ResourceProvider> navigatorProvider, a_2<HotelDetailsContract> interactorProvider, a_2<HotelDetailsViewState> routerProvider, a_2<HotelDetailsScreenViewModel> viewModelProvider, a_2<WishListViewModel> favoritesProvider, a_2<MelroNixRouter> feedRouterProvider, a_2<INetworkListener> networkListenerProvider, a_2<FeedbackUseCase> tourRequestUseCaseProvider, a_2<EventLogger> commonUseCaseProvider, a_2<TriggerDispatcher> coreUseCaseProvider, a_2<FeedDialogs> dialogProvider, a_2<FeedState> analyticsProvider, a_2<FeedCacheStore> trackerProvider, a_2<FeedConfig> configProvider, a_2<DeepLinkBuilder> useCaseProvider, a_2<PopupLauncher> popupProvider, a_2<AuthFlag> sessionProvider, a_2<RemoteConfigService> locationProvider) {
        return new HotelDetailsPresenterFactory(viewProvider, navigatorProvider, interactorProvider, routerProvider, viewModelProvider, favoritesProvider, feedRouterProvider, networkListenerProvider, tourRequestUseCaseProvider, commonUseCaseProvider, coreUseCaseProvider, dialogProvider, analyticsProvider, trackerProvider, configProvider, useCaseProvider, popupProvider, sessionProvider, locationProvider);
    }

    /**
     * Parameter names differ from their types too: router is a ResourceProvider, viewModelRouter a
     * HotelDetailsViewState, remoteConfig a TriggerDispatcher, analytics a FeedState, repository a
     * FeedCacheStore, deepLinkCreator a DeepLinkBuilder, session an AuthFlag and location a
     * RemoteConfigService.
     */
    public static HotelDetailsPresenter newInstance(HotelDetailsView view, ResourceProvider router, HotelDetailsContract interactor, HotelDetailsViewState viewModelRouter, HotelDetailsScreenViewModel viewModel, WishListViewModel favoritesViewModel, MelroNixRouter feedRouter, INetworkListener networkListener, FeedbackUseCase tourRequestUseCase, EventLogger useCase, TriggerDispatcher remoteConfig, FeedDialogs dialogs, FeedState analytics, FeedCacheStore repository, FeedConfig config, DeepLinkBuilder deepLinkCreator, PopupLauncher popupLauncher, AuthFlag session, RemoteConfigService location) {
        return new HotelDetailsPresenter(view, router, interactor, viewModelRouter, viewModel, favoritesViewModel, feedRouter, networkListener, tourRequestUseCase, useCase, remoteConfig, dialogs, analytics, repository, config, deepLinkCreator, popupLauncher, session, location);
    }

    @Override
    public HotelDetailsPresenter get() {
        // Argument order is positional and must match newInstance exactly. navigatorProvider feeds
        // router, routerProvider feeds viewModelRouter, commonUseCaseProvider the EventLogger,
        // coreUseCaseProvider the TriggerDispatcher, trackerProvider the FeedCacheStore,
        // useCaseProvider the DeepLinkBuilder, sessionProvider the AuthFlag and locationProvider
        // the RemoteConfigService. All nineteen types differ, but a swap still compiles if one
        // type is assignable to the other.
        return newInstance(viewProvider.get(), navigatorProvider.get(), interactorProvider.get(), routerProvider.get(), viewModelProvider.get(), favoritesProvider.get(), feedRouterProvider.get(), networkListenerProvider.get(), tourRequestUseCaseProvider.get(), commonUseCaseProvider.get(), coreUseCaseProvider.get(), dialogProvider.get(), analyticsProvider.get(), trackerProvider.get(), configProvider.get(), useCaseProvider.get(), popupProvider.get(), sessionProvider.get(), locationProvider.get());
    }
}
