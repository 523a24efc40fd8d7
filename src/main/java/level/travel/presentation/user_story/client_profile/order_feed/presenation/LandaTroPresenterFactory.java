/*
 * Builds LandaTroPresenter for dependency injection. On every get call it pulls one value from
 * each stored provider and forwards them through newInstance to the presenter's constructor.
 * create does the same wiring as the public constructor, so either can make the factory.
 * newInstance serves callers that already hold resolved values. No state is kept beyond the
 * providers themselves.
 */
package level.travel.presentation.user_story.client_profile.order_feed.presenation;

import app.landatro.ui.LandaTroView;
import dagger.internal.Factory;
import javax.inject.Provider;
import level.travel.INetworkListener;
import level.travel.business_logic.use_case.core.DownloadFile;
import level.travel.business_logic.use_case.notifications.LastFetchTimeProvider;
import level.travel.business_logic.use_case.notifications.NotificationIdsProvider;
import level.travel.business_logic.use_case.notifications.NotificationsLoader;
import level.travel.presentation.IntStateHolder;
import level.travel.presentation.ResourceProvider;
import level.travel.presentation.SessionController;
import level.travel.presentation.user_story.client_profile.order_feed.interactor.LandaTroUseCase;
import level.travel.presentation.user_story.client_profile.order_feed.view_model.LandaTroScreenViewModel;
import navigation.LandaTroRouter;

/**
 * Supplies LandaTroPresenter from thirteen providers. A new dependency must go into the fields,
 * both constructors, get and newInstance at the same position, because every mapping is by
 * position.
 */
public final class LandaTroPresenterFactory implements Factory<LandaTroPresenter> {
  /**
   * Holds the view type imported from app.landatro.ui. screenProvider holds a different
   * LandaTroView from the order_feed package, written out in full because this import already
   * takes the short name.
   */
  private final Provider<LandaTroView> viewProvider;

  /**
   * Yields a LandaTroUseCase despite the interactor name, and the presenter receives it as its
   * second argument.
   */
  private final Provider<LandaTroUseCase> interactorProvider;

  private final Provider<LandaTroScreenViewModel> viewModelProvider;

  private final Provider<LandaTroRouter> routerProvider;

  /**
   * Yields an IntStateHolder, not a navigator, and fills the fifth constructor slot.
   */
  private final Provider<IntStateHolder> navigatorProvider;

  private final Provider<INetworkListener> networkListenerProvider;

  private final Provider<level.travel.presentation.user_story.client_profile.order_feed.LandaTroView> screenProvider;

  /**
   * This field and the next two all have types from the notifications package:
   * NotificationsLoader, LastFetchTimeProvider and NotificationIdsProvider. They are passed as the
   * eighth, ninth and tenth arguments, in that order.
   */
  private final Provider<NotificationsLoader> notificationProvider;

  private final Provider<LastFetchTimeProvider> notificationsUseCaseProvider;

  private final Provider<NotificationIdsProvider> notificationsUpdateProvider;

  /**
   * Yields the SessionController under the name eventProvider. Likewise, stateProvider yields the
   * ResourceProvider and coreUseCaseProvider yields the DownloadFile.
   */
  private final Provider<SessionController> eventProvider;

  private final Provider<DownloadFile> coreUseCaseProvider;

  private final Provider<ResourceProvider> stateProvider;

  public LandaTroPresenterFactory(Provider<LandaTroView> viewProvider,
      Provider<LandaTroUseCase> interactorProvider,
      Provider<LandaTroScreenViewModel> viewModelProvider,
      Provider<LandaTroRouter> routerProvider, Provider<IntStateHolder> navigatorProvider,
      Provider<INetworkListener> networkListenerProvider,
      Provider<level.travel.presentation.user_story.client_profile.order_feed.LandaTroView> screenProvider,
      Provider<NotificationsLoader> notificationProvider,
      Provider<LastFetchTimeProvider> notificationsUseCaseProvider,
      Provider<NotificationIdsProvider> notificationsUpdateProvider,
      Provider<SessionController> eventProvider, Provider<DownloadFile> coreUseCaseProvider,
      Provider<ResourceProvider> stateProvider) {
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
    // Arguments are evaluated left to right, so the thirteen providers are asked in field order,
    // once each. If one of them throws, the later ones are not asked and no presenter is built.
    return newInstance(viewProvider.get(), interactorProvider.get(), viewModelProvider.get(), routerProvider.get(), navigatorProvider.get(), networkListenerProvider.get(), screenProvider.get(), notificationProvider.get(), notificationsUseCaseProvider.get(), notificationsUpdateProvider.get(), eventProvider.get(), coreUseCaseProvider.get(), stateProvider.get());
  }

  public static LandaTroPresenterFactory create(Provider<LandaTroView> viewProvider,
      Provider<LandaTroUseCase> interactorProvider,
      Provider<LandaTroScreenViewModel> viewModelProvider,
      Provider<LandaTroRouter> routerProvider, Provider<IntStateHolder> navigatorProvider,
      Provider<INetworkListener> networkListenerProvider,
      Provider<level.travel.presentation.user_story.client_profile.order_feed.LandaTroView> screenProvider,
      Provider<NotificationsLoader> notificationProvider,
      Provider<LastFetchTimeProvider> notificationsUseCaseProvider,
      Provider<NotificationIdsProvider> notificationsUpdateProvider,
      Provider<SessionController> eventProvider, Provider<DownloadFile> coreUseCaseProvider,
      Provider<ResourceProvider> stateProvider) {
    return new LandaTroPresenterFactory(viewProvider, interactorProvider, viewModelProvider, routerProvider, navigatorProvider, networkListenerProvider, screenProvider, notificationProvider, notificationsUseCaseProvider, notificationsUpdateProvider, eventProvider, coreUseCaseProvider, stateProvider);
  }

  /**
   * Parameters follow the field order: view, use case, view model, router, state holder, network
   * listener, screen, the three notification types, session controller, download use case and
   * resources. Any reordering here must also be made in get and in LandaTroPresenter's
   * constructor.
   */
  public static LandaTroPresenter newInstance(LandaTroView view, LandaTroUseCase interactor,
      LandaTroScreenViewModel viewModel, LandaTroRouter router,
      IntStateHolder navigator, INetworkListener networkListener,
      level.travel.presentation.user_story.client_profile.order_feed.LandaTroView screen,
      NotificationsLoader notification, LastFetchTimeProvider notificationsUseCase,
      NotificationIdsProvider notificationsUpdate, SessionController event,
      DownloadFile coreUseCase, ResourceProvider state) {
    return new LandaTroPresenter(view, interactor, viewModel, router, navigator, networkListener, screen, notification, notificationsUseCase, notificationsUpdate, event, coreUseCase, state);
  }
}
