/*
 * Supplies an int on demand by asking the resolver with a fixed index, and the value is recomputed
 * on every getAsInt call rather than cached.
 */
package app.listeners;

import java.util.function.IntSupplier;

public final class IndexedIntSupplier implements IntSupplier {
    final IntResolver handler;
    final int index;

    public IndexedIntSupplier(IntResolver handler, int index) {
        this.handler = handler;
        this.index = index;
    }

    @Override
    public int getAsInt() {
        return handler.resolve(index);
    }

    public interface IntResolver {
        int resolve(int index);
    }
}
