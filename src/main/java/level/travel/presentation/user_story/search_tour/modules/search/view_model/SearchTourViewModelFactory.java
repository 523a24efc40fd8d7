/*
 * Builds CouponViewModel instances for Dagger by taking a CacheService and a CouponDao from
 * providers and passing them, in that order, to the view model's constructor. Both providers are
 * called on every get(), and createInstance lets code that already holds the two values build a
 * view model directly.
 */
package level.travel.presentation.user_story.search_tour.modules.search.view_model;

import dagger.internal.Factory;

import javax.inject.Provider;

import level.travel.business_logic.service.CacheService;

import app.dao.CouponDao;

public final class SearchTourViewModelFactory implements Factory<CouponViewModel> {
    private final Provider<CacheService> serviceProvider;

    /**
     * Named tracker, but it supplies the CouponDao that becomes the second constructor argument.
     */
    private final Provider<CouponDao> trackerProvider;

    public SearchTourViewModelFactory(Provider<CacheService> serviceProvider,
            Provider<CouponDao> trackerProvider) {
        this.serviceProvider = serviceProvider;
        this.trackerProvider = trackerProvider;
    }

    @Override
    public CouponViewModel get() {
        return createInstance(this.serviceProvider.get(), this.trackerProvider.get());
    }

    public static SearchTourViewModelFactory create(Provider<CacheService> serviceProvider,
            Provider<CouponDao> trackerProvider) {
        return new SearchTourViewModelFactory(serviceProvider, trackerProvider);
    }

    public static CouponViewModel createInstance(CacheService service, CouponDao tracker) {
        return new CouponViewModel(service, tracker);
    }
}
