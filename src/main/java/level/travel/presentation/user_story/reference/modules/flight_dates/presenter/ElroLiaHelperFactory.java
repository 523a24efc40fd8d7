/*
 * Hands out one shared factory object through getInstance(); building ElroLiaState needs no
 * dependencies.
 */
package level.travel.presentation.user_story.reference.modules.flight_dates.presenter;

import dagger.internal.Factory;

/**
 * Despite the name, yields ElroLiaState, and a new one on every get().
 */
public final class ElroLiaHelperFactory implements Factory<ElroLiaState> {
    @Override
    public ElroLiaState get() {
        return newInstance();
    }

    public static ElroLiaHelperFactory getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static ElroLiaState newInstance() {
        return new ElroLiaState();
    }

    /**
     * Initialized on the first getInstance() call; the JVM runs class initialization only once.
     */
    private static final class InstanceHolder {
        private static final ElroLiaHelperFactory INSTANCE = new ElroLiaHelperFactory();
    }
}
