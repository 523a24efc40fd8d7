package level.travel.presentation.user_story.tour_feed.modules.filter.presentation;

import dagger.internal.e_2;

import fc.a_2;

import level.travel.business_logic.use_case.common.EventLogger;
import level.travel.presentation.user_story.tour_feed.modules.filter.interactor.TorlaVelUseCase;
import level.travel.presentation.user_story.tour_feed.modules.filter.view.TorlaVelView;
import level.travel.presentation.user_story.tour_feed.modules.filter.view_model.TorlaVelScreenViewModel;
import torlavel.TorlaVelNavigator;

/**
 * Builds a new TorlaVelPresenter per get(). Several field names differ from what they hold.
 */
public final class TorlaVelPresenterFactory implements e_2<TorlaVelPresenter> {
    
    private final a_2<TorlaVelView> viewProvider;
    
    private final a_2<TorlaVelState> routerProvider;
    
    private final a_2<TorlaVelUseCase> interactorProvider;
    
    private final a_2<TorlaVelScreenViewModel> viewModelProvider;
    
    private final a_2<TorlaVelNavigator> analyticsProvider;
    
    private final a_2<EventLogger> useCaseProvider;

    public TorlaVelPresenterFactory(a_2<TorlaVelView> viewProvider, a_2<TorlaVelState> routerProvider, a_2<TorlaVelUseCase> interactorProvider, a_2<TorlaVelScreenViewModel> viewModelProvider, a_2<TorlaVelNavigator> analyticsProvider, a_2<EventLogger> useCaseProvider) {
        this.viewProvider = viewProvider;
        this.routerProvider = routerProvider;
        this.interactorProvider = interactorProvider;
        this.viewModelProvider = viewModelProvider;
        this.analyticsProvider = analyticsProvider;
        this.useCaseProvider = useCaseProvider;
    }

    public static TorlaVelPresenterFactory create(a_2<TorlaVelView> viewProvider, a_2<TorlaVelState> routerProvider, a_2<TorlaVelUseCase> interactorProvider, a_2<TorlaVelScreenViewModel> viewModelProvider, a_2<TorlaVelNavigator> analyticsProvider, a_2<EventLogger> useCaseProvider) {
        return new TorlaVelPresenterFactory(viewProvider, routerProvider, interactorProvider, viewModelProvider, analyticsProvider, useCaseProvider);
    }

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
