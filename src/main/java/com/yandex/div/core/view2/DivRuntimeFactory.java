/*
 * Builds a DivRuntime from an Android Context and a ViewStateStore, both pulled from providers at
 * get time.
 */
package com.yandex.div.core.view2;

import android.content.Context;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class DivRuntimeFactory implements Factory<DivRuntime> {
    private final Provider<Context> contextProvider;
    /**
     * DivSingletonFactoryThree in this document builds ViewStateStore objects, a new one for each
     * get call. Whether runtimes share one store therefore depends on what this provider returns.
     */
    private final Provider<ViewStateStore> viewStateStoreProvider;

    public DivRuntimeFactory(Provider<Context> contextProvider, Provider<ViewStateStore> viewStateStoreProvider) {
        this.contextProvider = contextProvider;
        this.viewStateStoreProvider = viewStateStoreProvider;
    }

    public static DivRuntimeFactory create(Provider<Context> contextProvider, Provider<ViewStateStore> viewStateStoreProvider) {
        return new DivRuntimeFactory(contextProvider, viewStateStoreProvider);
    }

    public static DivRuntime newInstance(Context context, ViewStateStore viewStateStore) {
        return new DivRuntime(context, viewStateStore);
    }

    @Override
    public DivRuntime get() {
        return newInstance(contextProvider.get(), viewStateStoreProvider.get());
    }
}
