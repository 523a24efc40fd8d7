package level.travel.presentation.user_story.client_profile.order_feed.presenation;

import app.landatro.ui.LandaTroView;
import dagger.internal.Factory;
import fc.a_2;
import level.travel.INetworkListener;
import level.travel.business_logic.use_case.core.DownloadFile;
import level.travel.business_logic.use_case.notifications.LastFetchTimeProvider;
import level.travel.business_logic.use_case.notifications.NotificationIdsProvider;
import level.travel.business_logic.use_case.notifications.NotificationsLoader;
import level.travel.presentation.IntStateHolder;
import level.travel.presentation.ResourceProvider;
import level.travel.presentation.SessionController;
import level.travel.presentation.user_story.client_profile.order_feed.LandaTroScreen;
import level.travel.presentation.user_story.client_profile.order_feed.interactor.LandaTroUseCase;
import level.travel.presentation.user_story.client_profile.order_feed.view_model.LandaTroScreenViewModel;
import router.OrderFeedRouter;

/**
 * Supplies LandaTroPresenter from thirteen providers. A new dependency must go into the fields,
 * both constructors, get and newInstance at the same position, because every mapping is by
 * position.
 */
public final class LandaTroPresenterFactory implements Factory<LandaTroPresenter> {
  private final a_2<LandaTroView> viewProvider;

  private final a_2<LandaTroUseCase> interactorProvider;

  private final a_2<LandaTroScreenViewModel> viewModelProvider;

  private final a_2<OrderFeedRouter> routerProvider;

  /**
   * navigatorProvider yields an IntStateHolder, not a navigator. eventProvider,
   * coreUseCaseProvider and stateProvider also do not name the types they hold: SessionController,
   * DownloadFile and ResourceProvider.
   */
  private final a_2<IntStateHolder> navigatorProvider;

  private final a_2<INetworkListener> networkListenerProvider;

  private final a_2<LandaTroScreen> screenProvider;

  /**
   * The three notification providers hold distinct types: NotificationsLoader,
   * LastFetchTimeProvider and NotificationIdsProvider. Their names alone do not show which is
   * which.
   */
  private final a_2<NotificationsLoader> notificationProvider;

  private final a_2<LastFetchTimeProvider> notificationsUseCaseProvider;

  private final a_2<NotificationIdsProvider> notificationsUpdateProvider;

  private final a_2<SessionController> eventProvider;

  private final a_2<DownloadFile> coreUseCaseProvider;

  private final a_2<ResourceProvider> stateProvider;

  public LandaTroPresenterFactory(a_2<LandaTroView> viewProvider,
      a_2<LandaTroUseCase> interactorProvider,
      a_2<LandaTroScreenViewModel> viewModelProvider,
      a_2<OrderFeedRouter> routerProvider, a_2<IntStateHolder> navigatorProvider,
      a_2<INetworkListener> networkListenerProvider,
      a_2<LandaTroScreen> screenProvider,
      a_2<NotificationsLoader> notificationProvider,
      a_2<LastFetchTimeProvider> notificationsUseCaseProvider,
      a_2<NotificationIdsProvider> notificationsUpdateProvider,
      a_2<SessionController> eventProvider, a_2<DownloadFile> coreUseCaseProvider,
      a_2<ResourceProvider> stateProvider) {
    this.viewProvider = viewProvider;
    this.interactorProvider = interactorProvider;
    this.viewModelProvider = viewModelProvider;
    this.routerProvider = routerProvider;
    this.navigatorProvider = navigatorProvider;
    this.networkListenerProvider = networkListenerProvider;
    this.screenProvider = screenProvider;
    this.notificationProvider = notificationProvider;
    this.notificationsUseCaseProvider = notificationsUseCaseProvider;
    this.notificationsUpdateProvider = notificationsUpdateProvider;
    this.eventProvider = eventProvider;
    this.coreUseCaseProvider = coreUseCaseProvider;
    this.stateProvider = stateProvider;
  }

  @Override
  public LandaTroPresenter get() {
    // Resolves all thirteen dependencies on every call, left to right. If a provider throws, those
    // before it have already been asked and no presenter is built.
    return newInstance(viewProvider.get(), interactorProvider.get(), viewModelProvider.get(), routerProvider.get(), navigatorProvider.get(), networkListenerProvider.get(), screenProvider.get(), notificationProvider.get(), notificationsUseCaseProvider.get(), notificationsUpdateProvider.get(), eventProvider.get(), coreUseCaseProvider.get(), stateProvider.get());
  }

  public static LandaTroPresenterFactory create(a_2<LandaTroView> viewProvider,
      a_2<LandaTroUseCase> interactorProvider,
      a_2<LandaTroScreenViewModel> viewModelProvider,
      a_2<OrderFeedRouter> routerProvider, a_2<IntStateHolder> navigatorProvider,
      a_2<INetworkListener> networkListenerProvider,
      a_2<LandaTroScreen> screenProvider,
      a_2<NotificationsLoader> notificationProvider,
      a_2<LastFetchTimeProvider> notificationsUseCaseProvider,
      a_2<NotificationIdsProvider> notificationsUpdateProvider,
      a_2<SessionController> eventProvider, a_2<DownloadFile> coreUseCaseProvider,
      a_2<ResourceProvider> stateProvider) {
    return new LandaTroPresenterFactory(viewProvider, interactorProvider, viewModelProvider, routerProvider, navigatorProvider, networkListenerProvider, screenProvider, notificationProvider, notificationsUseCaseProvider, notificationsUpdateProvider, eventProvider, coreUseCaseProvider, stateProvider);
  }

  /**
   * Passes each value straight to the presenter constructor in this order, with no null checks.
   */
  public static LandaTroPresenter newInstance(LandaTroView view, LandaTroUseCase interactor,
      LandaTroScreenViewModel viewModel, OrderFeedRouter router,
      IntStateHolder navigator, INetworkListener networkListener,
      LandaTroScreen screen,
      NotificationsLoader notification, LastFetchTimeProvider notificationsUseCase,
      NotificationIdsProvider notificationsUpdate, SessionController event,
      DownloadFile coreUseCase, ResourceProvider state) {
    return new LandaTroPresenter(view, interactor, viewModel, router, navigator, networkListener, screen, notification, notificationsUseCase, notificationsUpdate, event, coreUseCase, state);
  }
}
