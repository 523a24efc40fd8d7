/*
 * Produces a DivPlaceholderLoader from a DivPreloader and an ExecutorService, each obtained
 * through a Provider only when get is called.
 */
package com.yandex.div.core.view2;

import com.yandex.div.core.DivPreloader;
import dagger.internal.Factory;
import javax.inject.Provider;
import java.util.concurrent.ExecutorService;

public final class DivPlaceholderLoaderFactory implements Factory<DivPlaceholderLoader> {

    private final Provider<DivPreloader> preloaderProvider;
    /**
     * The executor is passed through unchanged; this factory never submits work to it or shuts it
     * down.
     */
    private final Provider<ExecutorService> executorServiceProvider;

    public DivPlaceholderLoaderFactory(Provider<DivPreloader> preloaderProvider, Provider<ExecutorService> executorServiceProvider) {
        this.preloaderProvider = preloaderProvider;
        this.executorServiceProvider = executorServiceProvider;
    }

    public static DivPlaceholderLoaderFactory create(Provider<DivPreloader> preloaderProvider, Provider<ExecutorService> executorServiceProvider) {
        return new DivPlaceholderLoaderFactory(preloaderProvider, executorServiceProvider);
    }

    public static DivPlaceholderLoader newInstance(DivPreloader preloaderProvider, ExecutorService executorServiceProvider) {
        return new DivPlaceholderLoader(preloaderProvider, executorServiceProvider);
    }

    @Override
    public DivPlaceholderLoader get() {
        // The preloader is resolved first, then the executor, and a new loader is returned each
        // time.
        return newInstance(preloaderProvider.get(), executorServiceProvider.get());
    }
}
