package level.travel.presentation.user_story.deeplink.presenter;

import navigation.AppNavigator;

import dagger.internal.Factory;

import fc.a_2;

import level.travel.INetworkListener;
import level.travel.presentation.user_story.deeplink.interactor.DeepLinkHandler;
import level.travel.presentation.user_story.deeplink.view.DeepLinkView;
import app.progress.ProgressObservable;

/**
 * Builds a DeepLinkPresenter from five injected dependency holders. Nothing is cached, so every
 * get() yields a new presenter.
 */
public final class DeepLinkPresenterFactory implements Factory<DeepLinkPresenter> {
  private final a_2<DeepLinkHandler> interactorProvider;

  private final a_2<AppNavigator> routerProvider;

  private final a_2<INetworkListener> networkListenerProvider;

  private final a_2<ProgressObservable> screenViewModelProvider;

  private final a_2<DeepLinkView> viewDelegateProvider;

  public DeepLinkPresenterFactory(a_2<DeepLinkHandler> interactorProvider,
      a_2<AppNavigator> routerProvider, a_2<INetworkListener> networkListenerProvider,
      a_2<ProgressObservable> screenViewModelProvider,
      a_2<DeepLinkView> viewDelegateProvider) {
    this.interactorProvider = interactorProvider;
    this.routerProvider = routerProvider;
    this.networkListenerProvider = networkListenerProvider;
    this.screenViewModelProvider = screenViewModelProvider;
    this.viewDelegateProvider = viewDelegateProvider;
  }

  public static DeepLinkPresenterFactory create(a_2<DeepLinkHandler> interactorProvider,
      a_2<AppNavigator> routerProvider, a_2<INetworkListener> networkListenerProvider,
      a_2<ProgressObservable> screenViewModelProvider,
      a_2<DeepLinkView> viewDelegateProvider) {
    return new DeepLinkPresenterFactory(interactorProvider, routerProvider, networkListenerProvider, screenViewModelProvider, viewDelegateProvider);
  }

  /**
   * Argument order must match the DeepLinkPresenter constructor. This static form lets callers
   * pass dependencies directly instead of through the holders.
   */
  public static DeepLinkPresenter newInstance(DeepLinkHandler interactor, AppNavigator router,
      INetworkListener networkListener, ProgressObservable screenViewModel,
      DeepLinkView viewDelegate) {
    return new DeepLinkPresenter(interactor, router, networkListener, screenViewModel, viewDelegate);
  }

  @Override
  public DeepLinkPresenter get() {
    // Each holder is read at call time, in constructor order, so whether presenters share a
    // dependency depends on what that holder returns.
    return newInstance(interactorProvider.get(), routerProvider.get(), networkListenerProvider.get(), screenViewModelProvider.get(), viewDelegateProvider.get());
  }
}
