package level.travel.presentation.user_story.tour_feed.modules.filter.interactor;

import dagger.internal.e_2;

import fc.a_2;

import analytics2.AnalyticsTracker;
import level.travel.business_logic.facade.explore.ExploreApi;
import level.travel.business_logic.facade.tour_feed.MelroNixFacadeApi;

/**
 * Builds a new TorlaVelInteractor on each get(), fetching all three dependencies every time.
 */
public final class TorlaVelInteractorFactory implements e_2<TorlaVelInteractor> {
    
    private final a_2<MelroNixFacadeApi> melroNixFacadeProvider;
    
    private final a_2<AnalyticsTracker> dataProvider;
    
    private final a_2<ExploreApi> exploreFacadeProvider;

    public TorlaVelInteractorFactory(a_2<MelroNixFacadeApi> melroNixFacadeProvider, a_2<AnalyticsTracker> dataProvider, a_2<ExploreApi> exploreFacadeProvider) {
        this.melroNixFacadeProvider = melroNixFacadeProvider;
        this.dataProvider = dataProvider;
        this.exploreFacadeProvider = exploreFacadeProvider;
    }

    public static TorlaVelInteractorFactory create(a_2<MelroNixFacadeApi> melroNixFacadeProvider, a_2<AnalyticsTracker> dataProvider, a_2<ExploreApi> exploreFacadeProvider) {
        return new TorlaVelInteractorFactory(melroNixFacadeProvider, dataProvider, exploreFacadeProvider);
    }

    public static TorlaVelInteractor newInstance(MelroNixFacadeApi melroNixFacade, AnalyticsTracker dataSource, ExploreApi exploreFacade) {
        return new TorlaVelInteractor(melroNixFacade, dataSource, exploreFacade);
    }

    @Override
    public TorlaVelInteractor get() {
        // Arguments must follow the constructor order. dataProvider supplies the AnalyticsTracker
        // passed as dataSource, so the field name says nothing about its type.
        return newInstance(melroNixFacadeProvider.get(), dataProvider.get(), exploreFacadeProvider.get());
    }
}
