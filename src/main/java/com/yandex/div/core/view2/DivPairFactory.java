/*
 * Builds a DivViewAdapter from two DivDataCache instances, each drawn from its own provider.
 */
package com.yandex.div.core.view2;

import cache.DivDataCache;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class DivPairFactory implements Factory<DivViewAdapter> {
    /**
     * Both providers share the type DivDataCache, so only position tells them apart. Swapping the
     * arguments in create, the constructor or newInstance still compiles, but the adapter then
     * gets its caches in reverse order.
     */
    private final Provider<DivDataCache> firstDataCacheProvider;
    private final Provider<DivDataCache> secondDataCacheProvider;

    public DivPairFactory(Provider<DivDataCache> firstDataCacheProvider, Provider<DivDataCache> secondDataCacheProvider) {
        this.firstDataCacheProvider = firstDataCacheProvider;
        this.secondDataCacheProvider = secondDataCacheProvider;
    }

    public static DivPairFactory create(Provider<DivDataCache> firstDataCacheProvider, Provider<DivDataCache> secondDataCacheProvider) {
        return new DivPairFactory(firstDataCacheProvider, secondDataCacheProvider);
    }

    public static DivViewAdapter newInstance(DivDataCache firstDataCacheProvider, DivDataCache secondDataCacheProvider) {
        return new DivViewAdapter(firstDataCacheProvider, secondDataCacheProvider);
    }

    @Override
    public DivViewAdapter get() {
        // Resolves the first cache before the second, and each call makes a new adapter.
        return newInstance(firstDataCacheProvider.get(), secondDataCacheProvider.get());
    }
}
