/*
 * Dagger factory that builds a DepartureCityListViewModelOld with no dependencies; getInstance()
 * hands out one shared factory object, while get() and newInstance() construct a new view model on
 * each call.
 */
package level.travel.presentation.user_story.reference.modules.departure_city_old.view_model;

import dagger.internal.Factory;

public final class DepartureCityListViewModelOldFactory implements Factory<DepartureCityListViewModelOld> {
    @Override
    public DepartureCityListViewModelOld get() {
        return newInstance();
    }

    public static DepartureCityListViewModelOldFactory getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static DepartureCityListViewModelOld newInstance() {
        return new DepartureCityListViewModelOld();
    }

    /**
     * Initialized on the first getInstance() call through class initialization, which the JVM runs
     * only once.
     */
    private static final class InstanceHolder {
        private static final DepartureCityListViewModelOldFactory INSTANCE = new DepartureCityListViewModelOldFactory();
    }
}
