/*
 * Defers a Kotlin no-argument call, where invoke asks the factory to run with the captured index
 * and returns its Unit result.
 */
package app.listeners;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class IndexedThunk implements Function0 {
    final IndexedFactory factory;
    final int index;

    public IndexedThunk(IndexedFactory factory, int index) {
        this.factory = factory;
        this.index = index;
    }

    @Override
    public Unit invoke() {
        // Each invoke repeats the factory call, and nothing is cached.
        return factory.create(index);
    }

    public interface IndexedFactory {
        Unit create(int index);
    }
}
