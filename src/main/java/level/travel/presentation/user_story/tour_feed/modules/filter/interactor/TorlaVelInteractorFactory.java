/*
 * Supplies TorlaVelInteractor instances from three injected sources: a MelroNixFacadeApi, an
 * AnalyticsTracker and an ExploreApi. get() reads each provider and passes the results to the
 * static newInstance. newInstance can also be called directly when all three dependencies are
 * already at hand.
 */
package level.travel.presentation.user_story.tour_feed.modules.filter.interactor;

import dagger.internal.Factory;

import javax.inject.Provider;

import analytics2.AnalyticsTracker;
import level.travel.business_logic.facade.explore.ExploreApi;
import level.travel.business_logic.facade.tour_feed.MelroNixFacadeApi;

/**
 * Builds a new TorlaVelInteractor on each get(), fetching all three dependencies every time.
 */
public final class TorlaVelInteractorFactory implements Factory<TorlaVelInteractor> {
    
    private final Provider<MelroNixFacadeApi> melroNixFacadeProvider;
    
    /**
     * Supplies the AnalyticsTracker that newInstance receives as dataSource; the field name does
     * not match the type it holds.
     */
    private final Provider<AnalyticsTracker> dataProvider;
    
    private final Provider<ExploreApi> exploreFacadeProvider;

    /**
     * Only stores the providers. None is called until get(), so building the factory creates no
     * dependency.
     */
    public TorlaVelInteractorFactory(Provider<MelroNixFacadeApi> melroNixFacadeProvider, Provider<AnalyticsTracker> dataProvider, Provider<ExploreApi> exploreFacadeProvider) {
        this.melroNixFacadeProvider = melroNixFacadeProvider;
        this.dataProvider = dataProvider;
        this.exploreFacadeProvider = exploreFacadeProvider;
    }

    public static TorlaVelInteractorFactory create(Provider<MelroNixFacadeApi> melroNixFacadeProvider, Provider<AnalyticsTracker> dataProvider, Provider<ExploreApi> exploreFacadeProvider) {
        return new TorlaVelInteractorFactory(melroNixFacadeProvider, dataProvider, exploreFacadeProvider);
    }

    public static TorlaVelInteractor newInstance(MelroNixFacadeApi melroNixFacade, AnalyticsTracker dataSource, ExploreApi exploreFacade) {
        return new TorlaVelInteractor(melroNixFacade, dataSource, exploreFacade);
    }

    @Override
    public TorlaVelInteractor get() {
        // The arguments are positional in the order facade, tracker, explore API, matching the
        // constructor. A swap compiles only if one of the types is assignable to the other.
        return newInstance(melroNixFacadeProvider.get(), dataProvider.get(), exploreFacadeProvider.get());
    }
}
