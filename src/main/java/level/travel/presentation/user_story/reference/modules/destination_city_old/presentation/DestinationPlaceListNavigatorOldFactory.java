/*
 * Dagger factory whose get() and newInstance() each return a new TourRequestHolder without needing
 * any dependencies; getInstance() hands out one shared factory object.
 */
package level.travel.presentation.user_story.reference.modules.destination_city_old.presentation;

import dagger.internal.Factory;

public final class DestinationPlaceListNavigatorOldFactory implements Factory<TourRequestHolder> {

    @Override
    public TourRequestHolder get() {
        return newInstance();
    }

    public static DestinationPlaceListNavigatorOldFactory getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static TourRequestHolder newInstance() {
        return new TourRequestHolder();
    }

    /**
     * Created on the first getInstance() call through class initialization, which the JVM performs
     * only once.
     */
    private static final class InstanceHolder {
        private static final DestinationPlaceListNavigatorOldFactory INSTANCE = new DestinationPlaceListNavigatorOldFactory();
    }
}
