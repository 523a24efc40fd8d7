/*
 * Supplies TorlaVelPresenter instances wired from six injected sources: the view, a TorlaVelState,
 * the use case, the screen view model, a TorlaVelNavigator and an EventLogger. get() takes one
 * value from each provider in constructor order and delegates to the static newInstance. create
 * offers a static way to build the factory from the same providers. Providers are read on each
 * get(), so whether presenters share a dependency depends on how those providers are scoped, not
 * on this class.
 */
package level.travel.presentation.user_story.tour_feed.modules.filter.presentation;

import dagger.internal.Factory;

import javax.inject.Provider;

import level.travel.business_logic.use_case.common.EventLogger;
import level.travel.presentation.user_story.tour_feed.modules.filter.interactor.TorlaVelUseCase;
import level.travel.presentation.user_story.tour_feed.modules.filter.view.TorlaVelView;
import level.travel.presentation.user_story.tour_feed.modules.filter.view_model.TorlaVelScreenViewModel;
import torlavel.TorlaVelNavigator;

/**
 * Builds a new TorlaVelPresenter per get(). Several field names differ from what they hold.
 */
public final class TorlaVelPresenterFactory implements Factory<TorlaVelPresenter> {
    
    private final Provider<TorlaVelView> viewProvider;
    
    private final Provider<TorlaVelState> routerProvider;
    
    /**
     * Typed as the TorlaVelUseCase interface, so whatever implementation is bound to it reaches
     * the presenter as interactor.
     */
    private final Provider<TorlaVelUseCase> interactorProvider;
    
    private final Provider<TorlaVelScreenViewModel> viewModelProvider;
    
    private final Provider<TorlaVelNavigator> analyticsProvider;
    
    /**
     * Supplies the EventLogger passed last, which the constructor calls useCase.
     */
    private final Provider<EventLogger> useCaseProvider;

    /**
     * Only assigns fields and calls no provider, so building the factory builds no dependency.
     */
    public TorlaVelPresenterFactory(Provider<TorlaVelView> viewProvider, Provider<TorlaVelState> routerProvider, Provider<TorlaVelUseCase> interactorProvider, Provider<TorlaVelScreenViewModel> viewModelProvider, Provider<TorlaVelNavigator> analyticsProvider, Provider<EventLogger> useCaseProvider) {
        this.viewProvider = viewProvider;
        this.routerProvider = routerProvider;
        this.interactorProvider = interactorProvider;
        this.viewModelProvider = viewModelProvider;
        this.analyticsProvider = analyticsProvider;
        this.useCaseProvider = useCaseProvider;
    }

    public static TorlaVelPresenterFactory create(Provider<TorlaVelView> viewProvider, Provider<TorlaVelState> routerProvider, Provider<TorlaVelUseCase> interactorProvider, Provider<TorlaVelScreenViewModel> viewModelProvider, Provider<TorlaVelNavigator> analyticsProvider, Provider<EventLogger> useCaseProvider) {
        return new TorlaVelPresenterFactory(viewProvider, routerProvider, interactorProvider, viewModelProvider, analyticsProvider, useCaseProvider);
    }

    /**
     * Static path for callers that already hold all six values. It skips the providers, and the
     * arguments must be given in the same order as the constructor.
     */
    public static TorlaVelPresenter newInstance(TorlaVelView view, TorlaVelState router, TorlaVelUseCase interactor, TorlaVelScreenViewModel viewModel, TorlaVelNavigator analytics, EventLogger useCase) {
        return new TorlaVelPresenter(view, router, interactor, viewModel, analytics, useCase);
    }

    @Override
    public TorlaVelPresenter get() {
        // Order matches the constructor: view, router, interactor, viewModel, analytics, useCase.
        // routerProvider supplies the TorlaVelState used as router, and analyticsProvider
        // supplies the TorlaVelNavigator used as analytics; go by type, not by field name.
        return newInstance(viewProvider.get(), routerProvider.get(), interactorProvider.get(), viewModelProvider.get(), analyticsProvider.get(), useCaseProvider.get());
    }
}
