/*
 * Dagger factory for the IO CoroutineDispatcher, which it takes from
 * DispatcherProvider.INSTANCE.provideIo and checks against null. The factory holds no state, so
 * create hands out one shared instance.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import kotlinx.coroutines.CoroutineDispatcher;

/**
 * pattern singleton
 */
public final class IoDispatcherFactory implements Factory<CoroutineDispatcher> {

    @Override
    public CoroutineDispatcher get() {
        return provideInstance();
    }

    public static CoroutineDispatcher provideInstance() {
        return Preconditions.checkNotNullFromProvides(DispatcherProvider.INSTANCE.provideIo());
    }

    public static IoDispatcherFactory create() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * The JVM initialises this holder on first access, so the instance is built lazily, and its
     * class-initialisation lock keeps that to one instance under concurrent calls.
     */
    private static final class InstanceHolder {
        private static final IoDispatcherFactory INSTANCE = new IoDispatcherFactory();
    }
}
