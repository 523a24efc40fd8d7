package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fc.a_2;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.m0_2;

public final class ScopeFactory implements Factory<m0_2> {
    private final a_2<CoroutineDispatcher> dispatcher;

    public ScopeFactory(a_2<CoroutineDispatcher> dispatcher) {
        this.dispatcher = dispatcher;
    }

    public static ScopeFactory create(a_2<CoroutineDispatcher> dispatcher) {
        return new ScopeFactory(dispatcher);
    }

    /**
     * Each call asks ScopeProvider.INSTANCE.createScope again with the given dispatcher.
     */
    public static m0_2 provide(CoroutineDispatcher dispatcher) {
        return Preconditions.e(ScopeProvider.INSTANCE.createScope(dispatcher));
    }

    @Override
    public m0_2 get() {
        // The dispatcher is fetched per call and is not stored.
        return provide(dispatcher.get());
    }
}
