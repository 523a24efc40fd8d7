/*
 * Dagger factory for CoroutineScope. get fetches a CoroutineDispatcher from its provider, and the
 * static provide passes it to ScopeProvider.INSTANCE.createScope, throwing if that yields null.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

public final class ScopeFactory implements Factory<CoroutineScope> {
    private final Provider<CoroutineDispatcher> dispatcher;

    public ScopeFactory(Provider<CoroutineDispatcher> dispatcher) {
        this.dispatcher = dispatcher;
    }

    public static ScopeFactory create(Provider<CoroutineDispatcher> dispatcher) {
        return new ScopeFactory(dispatcher);
    }

    public static CoroutineScope provide(CoroutineDispatcher dispatcher) {
        return Preconditions.checkNotNullFromProvides(ScopeProvider.INSTANCE.createScope(dispatcher));
    }

    @Override
    public CoroutineScope get() {
        // Both the dispatcher lookup and createScope run on every get; the factory keeps no scope.
        return provide(dispatcher.get());
    }
}
