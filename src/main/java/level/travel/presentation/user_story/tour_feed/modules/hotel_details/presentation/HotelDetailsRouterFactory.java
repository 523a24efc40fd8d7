/*
 * Supplies HotelDetailsViewState objects. create always returns one shared factory, which keeps no
 * state, while get() and newInstance build a new view state on every call.
 */
package level.travel.presentation.user_story.tour_feed.modules.hotel_details.presentation;

import dagger.internal.Factory;

public final class HotelDetailsRouterFactory implements Factory<HotelDetailsViewState> {
    public static HotelDetailsRouterFactory create() {
        return SingletonHolder.INSTANCE;
    }

    public static HotelDetailsViewState newInstance() {
        return new HotelDetailsViewState();
    }

    @Override
    public HotelDetailsViewState get() {
        return newInstance();
    }

    /**
     * The holder class builds the shared instance only when create first touches it, and JVM class
     * initialization guarantees this happens once.
     */
    private static final class SingletonHolder {
        private static final HotelDetailsRouterFactory INSTANCE = new HotelDetailsRouterFactory();
    }
}
