/*
 * Dagger factory that assembles a DestinationPlaceListPresenterOld from six collaborators: the
 * view, view model and interactor, a TourRequestHolder, an AdultsAndKidsRouter and a network
 * listener. create stores one Provider for each collaborator. get resolves all six and passes them
 * to newInstance, which forwards them by position to the presenter constructor. Because get
 * queries every Provider each time, how each Provider is scoped decides whether a presenter gets
 * fresh or shared collaborators. An exception from any Provider propagates out of get before the
 * presenter is constructed.
 */
package level.travel.presentation.user_story.reference.modules.destination_city_old.presentation;

import dagger.internal.Factory;

import javax.inject.Provider;

import navigation.AdultsAndKidsRouter;

import level.travel.INetworkListener;
import level.travel.presentation.user_story.reference.modules.destination_city_old.interactor.DestinationPlaceListInteractor;
import level.travel.presentation.user_story.reference.modules.destination_city_old.view.DestinationPlaceListView;
import level.travel.presentation.user_story.reference.modules.destination_city_old.view_model.DestinationPlaceListViewModel;

public final class DestinationPlaceListPresenterOldFactory implements Factory<DestinationPlaceListPresenterOld> {
    private final Provider<DestinationPlaceListView> viewProvider;

    private final Provider<DestinationPlaceListViewModel> viewModelProvider;

    private final Provider<DestinationPlaceListInteractor> interactorProvider;

    /**
     * Supplies the TourRequestHolder that newInstance receives as its navigator argument, fourth
     * in order.
     */
    private final Provider<TourRequestHolder> navigatorProvider;

    /**
     * Supplies the AdultsAndKidsRouter that newInstance receives as its logger argument, fifth in
     * order.
     */
    private final Provider<AdultsAndKidsRouter> loggerProvider;

    private final Provider<INetworkListener> networkListenerProvider;

    public DestinationPlaceListPresenterOldFactory(
            Provider<DestinationPlaceListView> viewProvider,
            Provider<DestinationPlaceListViewModel> viewModelProvider,
            Provider<DestinationPlaceListInteractor> interactorProvider,
            Provider<TourRequestHolder> navigatorProvider,
            Provider<AdultsAndKidsRouter> loggerProvider,
            Provider<INetworkListener> networkListenerProvider) {
        this.viewProvider = viewProvider;
        this.viewModelProvider = viewModelProvider;
        this.interactorProvider = interactorProvider;
        this.navigatorProvider = navigatorProvider;
        this.loggerProvider = loggerProvider;
        this.networkListenerProvider = networkListenerProvider;
    }

    public static DestinationPlaceListPresenterOldFactory create(
            Provider<DestinationPlaceListView> viewProvider,
            Provider<DestinationPlaceListViewModel> viewModelProvider,
            Provider<DestinationPlaceListInteractor> interactorProvider,
            Provider<TourRequestHolder> navigatorProvider,
            Provider<AdultsAndKidsRouter> loggerProvider,
            Provider<INetworkListener> networkListenerProvider) {
        return new DestinationPlaceListPresenterOldFactory(
                viewProvider,
                viewModelProvider,
                interactorProvider,
                navigatorProvider,
                loggerProvider,
                networkListenerProvider);
    }

    /**
     * Arguments pass straight through in the same order the presenter constructor takes them, so
     * any change to that constructor's parameters must be mirrored here and in get.
     */
    public static DestinationPlaceListPresenterOld newInstance(DestinationPlaceListView view,
            DestinationPlaceListViewModel viewModel, DestinationPlaceListInteractor interactor,
            TourRequestHolder navigator, AdultsAndKidsRouter logger,
            INetworkListener networkListener) {
        return new DestinationPlaceListPresenterOld(view, viewModel, interactor, navigator, logger, networkListener);
    }

    @Override
    public DestinationPlaceListPresenterOld get() {
        // Java evaluates arguments left to right, so providers are resolved from the view first to
        // the network listener last.
        return newInstance(viewProvider.get(), viewModelProvider.get(), interactorProvider.get(),
                navigatorProvider.get(), loggerProvider.get(), networkListenerProvider.get());
    }
}
