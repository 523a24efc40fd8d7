/*
 * Supplies SplashScreenPresenter objects to Dagger by resolving four providers and passing the
 * results to the presenter's constructor. The order is SplashInteractor, INetworkListener,
 * SearchTourRouter, then SessionController, and get() keeps that order both when it calls the
 * providers and when createInstance forwards the values.
 */
package level.travel.presentation.user_story.splash.presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import level.travel.INetworkListener;

import level.travel.presentation.SessionController;

import level.travel.presentation.user_story.splash.interactor.SplashInteractor;

import search.launcher.SearchTourRouter;

public final class SplashScreenPresenterFactory implements Factory<SplashScreenPresenter> {
    private final Provider<SplashInteractor> interactorProvider;

    private final Provider<INetworkListener> listenerProvider;

    /**
     * Named analyticsProvider, but it yields a SearchTourRouter, which goes in as the third
     * constructor argument.
     */
    private final Provider<SearchTourRouter> analyticsProvider;

    /**
     * Named routerProvider, but it yields the SessionController, which is the fourth and last
     * argument.
     */
    private final Provider<SessionController> routerProvider;

    public SplashScreenPresenterFactory(Provider<SplashInteractor> interactorProvider,
            Provider<INetworkListener> listenerProvider,
            Provider<SearchTourRouter> analyticsProvider,
            Provider<SessionController> routerProvider) {
        this.interactorProvider = interactorProvider;
        this.listenerProvider = listenerProvider;
        this.analyticsProvider = analyticsProvider;
        this.routerProvider = routerProvider;
    }

    @Override
    public SplashScreenPresenter get() {
        // Calls the four providers on every invocation, so a provider that fails does so here,
        // before any presenter exists.
        return createInstance(this.interactorProvider.get(), this.listenerProvider.get(), this.analyticsProvider.get(), this.routerProvider.get());
    }

    public static SplashScreenPresenterFactory create(Provider<SplashInteractor> interactorProvider,
            Provider<INetworkListener> listenerProvider,
            Provider<SearchTourRouter> analyticsProvider,
            Provider<SessionController> routerProvider) {
        return new SplashScreenPresenterFactory(interactorProvider, listenerProvider, analyticsProvider, routerProvider);
    }

    public static SplashScreenPresenter createInstance(SplashInteractor interactor,
            INetworkListener listener, SearchTourRouter analytics, SessionController router) {
        // The values are passed by position, so their order must match the SplashScreenPresenter
        // constructor.
        return new SplashScreenPresenter(interactor, listener, analytics, router);
    }
}
