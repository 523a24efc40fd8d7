package level.travel.presentation.user_story.reference.modules.flight_dates.presenter;

import dagger.internal.Factory;

import fc.a_2;

import router.AdultsAndKidsRouter;

import app.elrolia.SelectElroLiaInteractor;

import level.travel.INetworkListener;
import level.travel.presentation.user_story.reference.modules.flight_dates.view.ElroLiaView;
import level.travel.presentation.user_story.reference.modules.flight_dates.view_model.ElroLiaViewModel;

/**
 * Builds a new presenter on every get(), taking each dependency from its provider at that moment.
 */
public final class ElroLiaPresenterFactory implements Factory<ElroLiaPresenter> {
    private final a_2<ElroLiaView> viewProvider;

    /**
     * Holds SelectElroLiaInteractor, which the presenter receives as its navigator argument.
     */
    private final a_2<SelectElroLiaInteractor> navigatorProvider;

    private final a_2<ElroLiaViewModel> viewModelProvider;

    /**
     * Holds AdultsAndKidsRouter, which the presenter receives as its logger argument.
     */
    private final a_2<AdultsAndKidsRouter> loggerProvider;

    /**
     * Holds ElroLiaState, which the presenter receives as its helper argument.
     */
    private final a_2<ElroLiaState> helperProvider;

    private final a_2<INetworkListener> networkListenerProvider;

    public ElroLiaPresenterFactory(
            a_2<ElroLiaView> viewProvider,
            a_2<SelectElroLiaInteractor> navigatorProvider,
            a_2<ElroLiaViewModel> viewModelProvider,
            a_2<AdultsAndKidsRouter> loggerProvider,
            a_2<ElroLiaState> helperProvider,
            a_2<INetworkListener> networkListenerProvider) {
        this.viewProvider = viewProvider;
        this.navigatorProvider = navigatorProvider;
        this.viewModelProvider = viewModelProvider;
        this.loggerProvider = loggerProvider;
        this.helperProvider = helperProvider;
        this.networkListenerProvider = networkListenerProvider;
    }

    public static ElroLiaPresenterFactory create(
            a_2<ElroLiaView> viewProvider,
            a_2<SelectElroLiaInteractor> navigatorProvider,
            a_2<ElroLiaViewModel> viewModelProvider,
            a_2<AdultsAndKidsRouter> loggerProvider,
            a_2<ElroLiaState> helperProvider,
            a_2<INetworkListener> networkListenerProvider) {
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
