/*
 * Builds DeepLinkPresenter objects by holding one Provider per constructor dependency and
 * resolving them only on demand. Callers either get a factory through create and call get, or call
 * newInstance directly with dependencies they have already resolved. The get path pulls one value
 * from each of the five providers in constructor order and hands them to newInstance. The factory
 * keeps no state beyond the providers, so every get builds a new presenter, and how each provider
 * is bound decides whether its dependencies are shared.
 */
package level.travel.presentation.user_story.deeplink.presenter;

import navigation.AppNavigator;

import dagger.internal.Factory;

import javax.inject.Provider;

import level.travel.INetworkListener;
import level.travel.presentation.user_story.deeplink.interactor.DeepLinkHandler;
import level.travel.presentation.user_story.deeplink.view.DeepLinkView;
import app.progress.ProgressObservable;

public final class DeepLinkPresenterFactory implements Factory<DeepLinkPresenter> {
  private final Provider<DeepLinkHandler> interactorProvider;

  private final Provider<AppNavigator> routerProvider;

  private final Provider<INetworkListener> networkListenerProvider;

  private final Provider<ProgressObservable> screenViewModelProvider;

  private final Provider<DeepLinkView> viewDelegateProvider;

  public DeepLinkPresenterFactory(Provider<DeepLinkHandler> interactorProvider,
      Provider<AppNavigator> routerProvider, Provider<INetworkListener> networkListenerProvider,
      Provider<ProgressObservable> screenViewModelProvider,
      Provider<DeepLinkView> viewDelegateProvider) {
    this.interactorProvider = interactorProvider;
    this.routerProvider = routerProvider;
    this.networkListenerProvider = networkListenerProvider;
    this.screenViewModelProvider = screenViewModelProvider;
    this.viewDelegateProvider = viewDelegateProvider;
  }

  public static DeepLinkPresenterFactory create(Provider<DeepLinkHandler> interactorProvider,
      Provider<AppNavigator> routerProvider, Provider<INetworkListener> networkListenerProvider,
      Provider<ProgressObservable> screenViewModelProvider,
      Provider<DeepLinkView> viewDelegateProvider) {
    return new DeepLinkPresenterFactory(interactorProvider, routerProvider, networkListenerProvider, screenViewModelProvider, viewDelegateProvider);
  }

  public static DeepLinkPresenter newInstance(DeepLinkHandler interactor, AppNavigator router,
      INetworkListener networkListener, ProgressObservable screenViewModel,
      DeepLinkView viewDelegate) {
    return new DeepLinkPresenter(interactor, router, networkListener, screenViewModel, viewDelegate);
  }

  @Override
  public DeepLinkPresenter get() {
    // The providers are read left to right at call time, not at construction, so a binding that
    // cannot supply a value fails here rather than when the factory is created.
    return newInstance(interactorProvider.get(), routerProvider.get(), networkListenerProvider.get(), screenViewModelProvider.get(), viewDelegateProvider.get());
  }
}
