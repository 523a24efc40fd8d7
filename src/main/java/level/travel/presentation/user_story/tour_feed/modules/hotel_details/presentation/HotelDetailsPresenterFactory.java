/*
 * Supplies HotelDetailsPresenter instances built from nineteen injected sources. These cover the
 * screen's view, view state and view models, the interactor contract, routing to the feed,
 * network, feedback, logging and trigger services, four tour-buy banner types, deep links, popups,
 * an auth flag and remote config. Construction only stores the providers. get() reads each
 * provider in constructor order and passes the values to the static newInstance, which calls the
 * presenter constructor. The static create mirrors the constructor for callers that build the
 * factory from providers.
 */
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
 * Builds a new HotelDetailsPresenter on every get(), reading all nineteen sources each time.
 */
public final class HotelDetailsPresenterFactory implements Factory<HotelDetailsPresenter> {
    
    private final Provider<HotelDetailsView> viewProvider;
    
    /**
     * Supplies the ResourceProvider passed second as resources.
     */
    private final Provider<ResourceProvider> resourcesProvider;
    
    /**
     * Typed as the HotelDetailsContract interface rather than a concrete interactor; whatever is
     * bound to that contract becomes the presenter's interactor.
     */
    private final Provider<HotelDetailsContract> interactorProvider;
    
    /**
     * Supplies the HotelDetailsViewState. HotelDetailsRouterFactory in this package builds a new
     * view state on each of its get() calls, so if that factory backs this provider, each
     * presenter gets its own view state.
     */
    private final Provider<HotelDetailsViewState> viewStateProvider;
    
    /**
     * Supplies the screen view model, passed fifth as viewModel.
     */
    private final Provider<HotelDetailsScreenViewModel> viewModelProvider;
    
    /**
     * Supplies a WishListViewModel from the wish list module, which the constructor receives as
     * favoritesViewModel.
     */
    private final Provider<WishListViewModel> favoritesProvider;
    
    /**
     * Supplies the MelroNixRouter passed as feedRouter.
     */
    private final Provider<MelroNixRouter> feedRouterProvider;
    
    /**
     * Supplies the INetworkListener passed as networkListener.
     */
    private final Provider<INetworkListener> networkListenerProvider;
    
    /**
     * Supplies the FeedbackUseCase passed ninth, right after the network listener.
     */
    private final Provider<FeedbackUseCase> feedbackUseCaseProvider;
    
    private final Provider<EventLogger> eventLoggerProvider;
    
    /**
     * Supplies the TriggerDispatcher passed eleventh, right before the four banner types.
     */
    private final Provider<TriggerDispatcher> triggerDispatcherProvider;
    
    /**
     * This is the first of four tour-buy banner providers. Their order (enabled, close, shown,
     * is-shown) is the same in the constructor, create, newInstance and get(), and it must stay
     * aligned in all four.
     */
    private final Provider<TourBuyBannerEnabled> tourBuyBannerEnabledProvider;
    
    private final Provider<CloseTourBuyBanner> closeTourBuyBannerProvider;
    
    /**
     * TourBuyBannerShown and TourBuyBannerIsShown are separate types, and Shown always comes
     * before IsShown in every parameter list.
     */
    private final Provider<TourBuyBannerShown> tourBuyBannerShownProvider;
    
    private final Provider<TourBuyBannerIsShown> tourBuyBannerIsShownProvider;
    
    /**
     * Supplies the DeepLinkBuilder passed sixteenth.
     */
    private final Provider<DeepLinkBuilder> deepLinkBuilderProvider;
    
    /**
     * Supplies the PopupLauncher that the constructor receives as popupLauncher.
     */
    private final Provider<PopupLauncher> popupProvider;
    
    /**
     * Supplies the AuthFlag that the constructor receives as isAuthorized.
     */
    private final Provider<AuthFlag> isAuthorizedProvider;
    
    /**
     * Supplies the RemoteConfigService, the last argument in every parameter list.
     */
    private final Provider<RemoteConfigService> remoteConfigServiceProvider;

    /**
     * Only assigns fields and calls no provider, so building the factory builds none of the
     * nineteen dependencies.
     */
    public HotelDetailsPresenterFactory(Provider<HotelDetailsView> viewProvider, Provider<ResourceProvider> resourcesProvider, Provider<HotelDetailsContract> interactorProvider, Provider<HotelDetailsViewState> viewStateProvider, Provider<HotelDetailsScreenViewModel> viewModelProvider, Provider<WishListViewModel> favoritesProvider, Provider<MelroNixRouter> feedRouterProvider, Provider<INetworkListener> networkListenerProvider, Provider<FeedbackUseCase> feedbackUseCaseProvider, Provider<EventLogger> eventLoggerProvider, Provider<TriggerDispatcher> triggerDispatcherProvider, Provider<TourBuyBannerEnabled> tourBuyBannerEnabledProvider, Provider<CloseTourBuyBanner> closeTourBuyBannerProvider, Provider<TourBuyBannerShown> tourBuyBannerShownProvider, Provider<TourBuyBannerIsShown> tourBuyBannerIsShownProvider, Provider<DeepLinkBuilder> deepLinkBuilderProvider, Provider<PopupLauncher> popupProvider, Provider<AuthFlag> isAuthorizedProvider, Provider<RemoteConfigService> remoteConfigServiceProvider) {
        this.viewProvider = viewProvider;
        this.resourcesProvider = resourcesProvider;
        this.interactorProvider = interactorProvider;
        this.viewStateProvider = viewStateProvider;
        this.viewModelProvider = viewModelProvider;
        this.favoritesProvider = favoritesProvider;
        this.feedRouterProvider = feedRouterProvider;
        this.networkListenerProvider = networkListenerProvider;
        this.feedbackUseCaseProvider = feedbackUseCaseProvider;
        this.eventLoggerProvider = eventLoggerProvider;
        this.triggerDispatcherProvider = triggerDispatcherProvider;
        this.tourBuyBannerEnabledProvider = tourBuyBannerEnabledProvider;
        this.closeTourBuyBannerProvider = closeTourBuyBannerProvider;
        this.tourBuyBannerShownProvider = tourBuyBannerShownProvider;
        this.tourBuyBannerIsShownProvider = tourBuyBannerIsShownProvider;
        this.deepLinkBuilderProvider = deepLinkBuilderProvider;
        this.popupProvider = popupProvider;
        this.isAuthorizedProvider = isAuthorizedProvider;
        this.remoteConfigServiceProvider = remoteConfigServiceProvider;
    }

    /**
     * Takes the same nineteen providers in the same order as the constructor and adds nothing
     * beyond calling it.
     */
    public static HotelDetailsPresenterFactory create(Provider<HotelDetailsView> viewProvider, Provider<ResourceProvider> resourcesProvider, Provider<HotelDetailsContract> interactorProvider, Provider<HotelDetailsViewState> viewStateProvider, Provider<HotelDetailsScreenViewModel> viewModelProvider, Provider<WishListViewModel> favoritesProvider, Provider<MelroNixRouter> feedRouterProvider, Provider<INetworkListener> networkListenerProvider, Provider<FeedbackUseCase> feedbackUseCaseProvider, Provider<EventLogger> eventLoggerProvider, Provider<TriggerDispatcher> triggerDispatcherProvider, Provider<TourBuyBannerEnabled> tourBuyBannerEnabledProvider, Provider<CloseTourBuyBanner> closeTourBuyBannerProvider, Provider<TourBuyBannerShown> tourBuyBannerShownProvider, Provider<TourBuyBannerIsShown> tourBuyBannerIsShownProvider, Provider<DeepLinkBuilder> deepLinkBuilderProvider, Provider<PopupLauncher> popupProvider, Provider<AuthFlag> isAuthorizedProvider, Provider<RemoteConfigService> remoteConfigServiceProvider) {
        return new HotelDetailsPresenterFactory(viewProvider, resourcesProvider, interactorProvider, viewStateProvider, viewModelProvider, favoritesProvider, feedRouterProvider, networkListenerProvider, feedbackUseCaseProvider, eventLoggerProvider, triggerDispatcherProvider, tourBuyBannerEnabledProvider, closeTourBuyBannerProvider, tourBuyBannerShownProvider, tourBuyBannerIsShownProvider, deepLinkBuilderProvider, popupProvider, isAuthorizedProvider, remoteConfigServiceProvider);
    }

    /**
     * Static path for callers that already hold all nineteen values. It skips the providers and
     * forwards each argument unchanged and in the same position to the HotelDetailsPresenter
     * constructor.
     */
    public static HotelDetailsPresenter newInstance(HotelDetailsView view, ResourceProvider resources, HotelDetailsContract interactor, HotelDetailsViewState viewState, HotelDetailsScreenViewModel viewModel, WishListViewModel favoritesViewModel, MelroNixRouter feedRouter, INetworkListener networkListener, FeedbackUseCase feedbackUseCase, EventLogger eventLogger, TriggerDispatcher triggerDispatcher, TourBuyBannerEnabled tourBuyBannerEnabled, CloseTourBuyBanner closeTourBuyBanner, TourBuyBannerShown tourBuyBannerShown, TourBuyBannerIsShown tourBuyBannerIsShown, DeepLinkBuilder deepLinkBuilder, PopupLauncher popupLauncher, AuthFlag isAuthorized, RemoteConfigService remoteConfigService) {
        return new HotelDetailsPresenter(view, resources, interactor, viewState, viewModel, favoritesViewModel, feedRouter, networkListener, feedbackUseCase, eventLogger, triggerDispatcher, tourBuyBannerEnabled, closeTourBuyBanner, tourBuyBannerShown, tourBuyBannerIsShown, deepLinkBuilder, popupLauncher, isAuthorized, remoteConfigService);
    }

    @Override
    public HotelDetailsPresenter get() {
        // Argument order is positional and must match newInstance exactly. All nineteen types
        // differ, but a swap still compiles if one type is assignable to the other.
        return newInstance(viewProvider.get(), resourcesProvider.get(), interactorProvider.get(), viewStateProvider.get(), viewModelProvider.get(), favoritesProvider.get(), feedRouterProvider.get(), networkListenerProvider.get(), feedbackUseCaseProvider.get(), eventLoggerProvider.get(), triggerDispatcherProvider.get(), tourBuyBannerEnabledProvider.get(), closeTourBuyBannerProvider.get(), tourBuyBannerShownProvider.get(), tourBuyBannerIsShownProvider.get(), deepLinkBuilderProvider.get(), popupProvider.get(), isAuthorizedProvider.get(), remoteConfigServiceProvider.get());
    }
}
