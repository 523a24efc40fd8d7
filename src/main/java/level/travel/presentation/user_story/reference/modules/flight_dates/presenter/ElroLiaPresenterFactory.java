package level.travel.presentation.user_story.reference.modules.flight_dates.presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import navigation.AdultsAndKidsRouter;

import app.elrolia.SelectElroLiaInteractor;

import level.travel.INetworkListener;
import level.travel.presentation.user_story.reference.modules.flight_dates.view.ElroLiaView;
import level.travel.presentation.user_story.reference.modules.flight_dates.view_model.ElroLiaViewModel;

/**
 * Builds a new presenter on every get(), taking each dependency from its provider at that moment.
 */
public final class ElroLiaPresenterFactory implements Factory<ElroLiaPresenter> {
    private final Provider<ElroLiaView> viewProvider;

    /**
     * Holds SelectElroLiaInteractor, which the presenter receives as its navigator argument.
     */
    private final Provider<SelectElroLiaInteractor> navigatorProvider;

    private final Provider<ElroLiaViewModel> viewModelProvider;

    /**
     * Holds AdultsAndKidsRouter, which the presenter receives as its logger argument.
     */
    private final Provider<AdultsAndKidsRouter> loggerProvider;

    /**
     * Holds ElroLiaState, which the presenter receives as its helper argument.
     */
    private final Provider<ElroLiaState> helperProvider;

    private final Provider<INetworkListener> networkListenerProvider;

    public ElroLiaPresenterFactory(
            Provider<ElroLiaView> viewProvider,
            Provider<SelectElroLiaInteractor> navigatorProvider,
            Provider<ElroLiaViewModel> viewModelProvider,
            Provider<AdultsAndKidsRouter> loggerProvider,
            Provider<ElroLiaState> helperProvider,
            Provider<INetworkListener> networkListenerProvider) {
        this.viewProvider = viewProvider;
        this.navigatorProvider = navigatorProvider;
        this.viewModelProvider = viewModelProvider;
        this.loggerProvider = loggerProvider;
        this.helperProvider = helperProvider;
        this.networkListenerProvider = networkListenerProvider;
    }

    public static ElroLiaPresenterFactory create(
            Provider<ElroLiaView> viewProvider,
            Provider<SelectElroLiaInteractor> navigatorProvider,
            Provider<ElroLiaViewModel> viewModelProvider,
            Provider<AdultsAndKidsRouter> loggerProvider,
            Provider<ElroLiaState> helperProvider,
            Provider<INetworkListener> networkListenerProvider) {
        return new ElroLiaPresenterFactory(
                viewProvider,
                navigatorProvider,
                viewModelProvider,
                loggerProvider,
                helperProvider,
                networkListenerProvider);
    }

    /**
     * The view model comes third, after the navigator; keep this order in step with the
     * ElroLiaPresenter constructor.
     */
    public static ElroLiaPresenter newInstance(ElroLiaView view,
            SelectElroLiaInteractor navigator, ElroLiaViewModel viewModel,
            AdultsAndKidsRouter logger, ElroLiaState helper,
            INetworkListener networkListener) {
        return new ElroLiaPresenter(view, navigator, viewModel, logger, helper, networkListener);
    }

    @Override
    public ElroLiaPresenter get() {
        // Providers are asked in constructor order, view first and network listener last.
        return newInstance(viewProvider.get(), navigatorProvider.get(), viewModelProvider.get(),
                loggerProvider.get(), helperProvider.get(), networkListenerProvider.get());
    }
}
