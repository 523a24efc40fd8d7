/*
 * Builds a new WishListFeedPresenter from ten dependencies: the feed view, resources, the feed
 * interactor input, a screen view model, a feed state, a network listener, a wish-list view model,
 * a router, an event logger and a deep-link builder. The constructor and create only store one
 * provider per dependency. get asks each provider once, in parameter order, and hands the values
 * to newInstance. Each get returns a separate presenter, and whether parts such as the state are
 * shared depends on the providers supplied.
 */
package level.travel.presentation.user_story.wishlist.modules.wishlist_feed.presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import level.travel.INetworkListener;
import level.travel.business_logic.use_case.common.DeepLinkBuilder;
import level.travel.business_logic.use_case.common.EventLogger;
import level.travel.presentation.ResourceProvider;
import level.travel.presentation.user_story.wishlist.modules.wishlist_feed.interactor.WishListFeedInput;
import level.travel.presentation.user_story.wishlist.modules.wishlist_feed.view.WishListFeedView;
import level.travel.presentation.user_story.wishlist.modules.wishlist_feed.view_model.WishListFeedScreenViewModel;
import level.travel.presentation.user_story.wishlist.modules.wishlist_feed.view_model.WishListViewModel;

import router.WishListRouter;

public final class WishListFeedPresenterFactory implements Factory<WishListFeedPresenter> {
  /**
   * The view comes from a provider like every other input, so it must be obtainable by the time
   * get is called.
   */
  private final Provider<WishListFeedView> viewDelegateProvider;

  private final Provider<ResourceProvider> resourcesProvider;

  private final Provider<WishListFeedInput> interactorProvider;

  private final Provider<WishListFeedScreenViewModel> screenViewModelProvider;

  /**
   * When paired with WishListFeedDependencyFactory, this provider yields a new WishListFeedState
   * per get, so each presenter gets its own state.
   */
  private final Provider<WishListFeedState> stateProvider;

  private final Provider<INetworkListener> networkListenerProvider;

  private final Provider<WishListViewModel> viewModelProvider;

  private final Provider<WishListRouter> routerProvider;

  /**
   * logEventProvider and deepLinkCreateProvider carry an EventLogger and a DeepLinkBuilder, the
   * last two constructor arguments.
   */
  private final Provider<EventLogger> logEventProvider;

  private final Provider<DeepLinkBuilder> deepLinkCreateProvider;

  public WishListFeedPresenterFactory(Provider<WishListFeedView> viewDelegateProvider,
      Provider<ResourceProvider> resourcesProvider, Provider<WishListFeedInput> interactorProvider,
      Provider<WishListFeedScreenViewModel> screenViewModelProvider,
      Provider<WishListFeedState> stateProvider, Provider<INetworkListener> networkListenerProvider,
      Provider<WishListViewModel> viewModelProvider, Provider<WishListRouter> routerProvider,
      Provider<EventLogger> logEventProvider, Provider<DeepLinkBuilder> deepLinkCreateProvider) {
    this.viewDelegateProvider = viewDelegateProvider;
    this.resourcesProvider = resourcesProvider;
    this.interactorProvider = interactorProvider;
    this.screenViewModelProvider = screenViewModelProvider;
    this.stateProvider = stateProvider;
    this.networkListenerProvider = networkListenerProvider;
    this.viewModelProvider = viewModelProvider;
    this.routerProvider = routerProvider;
    this.logEventProvider = logEventProvider;
    this.deepLinkCreateProvider = deepLinkCreateProvider;
  }

  @Override
  public WishListFeedPresenter get() {
    // Providers are asked left to right, so the view is obtained first and the deep-link builder
    // last. If any provider throws, no presenter is made and the later providers are not asked.
    return newInstance(viewDelegateProvider.get(), resourcesProvider.get(), interactorProvider.get(), screenViewModelProvider.get(), stateProvider.get(), networkListenerProvider.get(), viewModelProvider.get(), routerProvider.get(), logEventProvider.get(), deepLinkCreateProvider.get());
  }

  public static WishListFeedPresenterFactory create(Provider<WishListFeedView> viewDelegateProvider,
      Provider<ResourceProvider> resourcesProvider, Provider<WishListFeedInput> interactorProvider,
      Provider<WishListFeedScreenViewModel> screenViewModelProvider,
      Provider<WishListFeedState> stateProvider, Provider<INetworkListener> networkListenerProvider,
      Provider<WishListViewModel> viewModelProvider, Provider<WishListRouter> routerProvider,
      Provider<EventLogger> logEventProvider, Provider<DeepLinkBuilder> deepLinkCreateProvider) {
    return new WishListFeedPresenterFactory(viewDelegateProvider, resourcesProvider, interactorProvider, screenViewModelProvider, stateProvider, networkListenerProvider, viewModelProvider, routerProvider, logEventProvider, deepLinkCreateProvider);
  }

  /**
   * Every parameter has a distinct type, so an argument in the wrong position fails to compile
   * rather than wiring in a wrong dependency. Callers that already hold all ten values can call
   * this directly.
   */
  public static WishListFeedPresenter newInstance(WishListFeedView viewDelegate,
      ResourceProvider resources, WishListFeedInput interactor,
      WishListFeedScreenViewModel screenViewModel, WishListFeedState state,
      INetworkListener networkListener, WishListViewModel viewModel, WishListRouter router,
      EventLogger logEvent, DeepLinkBuilder deepLinkCreate) {
    return new WishListFeedPresenter(viewDelegate, resources, interactor, screenViewModel, state, networkListener, viewModel, router, logEvent, deepLinkCreate);
  }
}
