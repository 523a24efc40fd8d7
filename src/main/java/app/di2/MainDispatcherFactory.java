/*
 * Dagger factory that returns the dispatcher from DispatcherProvider.INSTANCE.provideDefault after
 * a not-null check. The factory is stateless, so create always hands out the single instance from
 * the nested holder.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import kotlinx.coroutines.CoroutineDispatcher;

/**
 * singleton pattern
 */
public final class MainDispatcherFactory implements Factory<CoroutineDispatcher> {
    @Override
    public CoroutineDispatcher get() {
        return provideInstance();
    }

    public static CoroutineDispatcher provideInstance() {
        return Preconditions.checkNotNullFromProvides(DispatcherProvider.INSTANCE.provideDefault());
    }

    public static MainDispatcherFactory create() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Loaded on the first create call, so the instance exists only once it is needed.
     */
    private static final class InstanceHolder {
        private static final MainDispatcherFactory INSTANCE = new MainDispatcherFactory();
    }
}
