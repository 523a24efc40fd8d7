/*
 * Dagger factory that assembles an ElroLiaPresenter from a view, a SelectElroLiaInteractor, a view
 * model, an AdultsAndKidsRouter, an ElroLiaState and a network listener. create stores one
 * Provider per collaborator; get resolves them and hands them to newInstance, which forwards them
 * to the presenter constructor. Every get queries all six Providers again, so whether presenters
 * share collaborators is decided by those Providers. In particular, whether each presenter gets
 * its own ElroLiaState depends on the Provider given for it.
 */
package level.travel.presentation.user_story.reference.modules.flight_dates.presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import navigation.AdultsAndKidsRouter;

import app.elrolia.SelectElroLiaInteractor;

import level.travel.INetworkListener;
import level.travel.presentation.user_story.reference.modules.flight_dates.view.ElroLiaView;
import level.travel.presentation.user_story.reference.modules.flight_dates.view_model.ElroLiaViewModel;

public final class ElroLiaPresenterFactory implements Factory<ElroLiaPresenter> {
    private final Provider<ElroLiaView> viewProvider;

    private final Provider<SelectElroLiaInteractor> interactorProvider;

    private final Provider<ElroLiaViewModel> viewModelProvider;

    private final Provider<AdultsAndKidsRouter> routerProvider;

    /**
     * Supplies the ElroLiaState; ElroLiaHelperFactory is a Factory of this type and builds a new
     * state on each get.
     */
    private final Provider<ElroLiaState> stateProvider;

    private final Provider<INetworkListener> networkListenerProvider;

    /**
     * Providers are stored with the interactor before the view model, the same order newInstance
     * and the presenter constructor use.
     */
    public ElroLiaPresenterFactory(
            Provider<ElroLiaView> viewProvider,
            Provider<SelectElroLiaInteractor> interactorProvider,
            Provider<ElroLiaViewModel> viewModelProvider,
            Provider<AdultsAndKidsRouter> routerProvider,
            Provider<ElroLiaState> stateProvider,
            Provider<INetworkListener> networkListenerProvider) {
        this.viewProvider = viewProvider;
        this.interactorProvider = interactorProvider;
        this.viewModelProvider = viewModelProvider;
        this.routerProvider = routerProvider;
        this.stateProvider = stateProvider;
        this.networkListenerProvider = networkListenerProvider;
    }

    public static ElroLiaPresenterFactory create(
            Provider<ElroLiaView> viewProvider,
            Provider<SelectElroLiaInteractor> interactorProvider,
            Provider<ElroLiaViewModel> viewModelProvider,
            Provider<AdultsAndKidsRouter> routerProvider,
            Provider<ElroLiaState> stateProvider,
            Provider<INetworkListener> networkListenerProvider) {
        return new ElroLiaPresenterFactory(
                viewProvider,
                interactorProvider,
                viewModelProvider,
                routerProvider,
                stateProvider,
                networkListenerProvider);
    }

    /**
     * The view model comes third, after the interactor; keep this order in step with the
     * ElroLiaPresenter constructor.
     */
    public static ElroLiaPresenter newInstance(ElroLiaView view,
            SelectElroLiaInteractor interactor, ElroLiaViewModel viewModel,
            AdultsAndKidsRouter router, ElroLiaState state,
            INetworkListener networkListener) {
        return new ElroLiaPresenter(view, interactor, viewModel, router, state, networkListener);
    }

    @Override
    public ElroLiaPresenter get() {
        // Providers are resolved left to right: view, interactor, view model, router, state,
        // network listener. An exception from any of them stops construction before the presenter
        // is created.
        return newInstance(viewProvider.get(), interactorProvider.get(), viewModelProvider.get(),
                routerProvider.get(), stateProvider.get(), networkListenerProvider.get());
    }
}
