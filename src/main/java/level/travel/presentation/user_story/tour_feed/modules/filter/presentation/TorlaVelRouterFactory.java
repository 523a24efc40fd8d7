package level.travel.presentation.user_story.tour_feed.modules.filter.presentation;

import dagger.internal.Factory;

/**
 * The factory keeps no state, so one shared instance serves all callers; each get() still returns
 * a new TorlaVelState.
 */
public final class TorlaVelRouterFactory implements Factory<TorlaVelState> {
    public static TorlaVelRouterFactory create() {
        return SingletonHolder.INSTANCE;
    }

    public static TorlaVelState newInstance() {
        return new TorlaVelState();
    }

    @Override
    public TorlaVelState get() {
        return newInstance();
    }

    /**
     * The JVM initializes this holder once, on the first create() call.
     */
    private static final class SingletonHolder {
        private static final TorlaVelRouterFactory INSTANCE = new TorlaVelRouterFactory();
    }
}
