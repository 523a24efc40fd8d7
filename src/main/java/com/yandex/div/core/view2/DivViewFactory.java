/*
 * Builds a DivPathResolver from an Android Context, a ViewFinder and a DivTextFactory, each
 * resolved through its own Provider. DivComponentFactory in this document consumes the result.
 */
package com.yandex.div.core.view2;

import android.content.Context;
import dagger.internal.Factory;
import javax.inject.Provider;
import app.view.ViewFinder;

public final class DivViewFactory implements Factory<DivPathResolver> {
    private final Provider<Context> contextProvider;
    private final Provider<ViewFinder> viewFinderProvider;
    /**
     * This is the same DivTextFactory type that DivBinderRegistryFactory passes to DivViewCreator.
     * DivSingletonFactoryFour returns a new one for each get call, so the two receive one shared
     * instance only if this provider returns one.
     */
    private final Provider<DivTextFactory> textFactoryProvider;


    public DivViewFactory(Provider<Context> contextProvider, Provider<ViewFinder> viewFinderProvider, Provider<DivTextFactory> textFactoryProvider) {
        this.contextProvider = contextProvider;
        this.viewFinderProvider = viewFinderProvider;
        this.textFactoryProvider = textFactoryProvider;
    }

    public static DivViewFactory create(Provider<Context> contextProvider, Provider<ViewFinder> viewFinderProvider, Provider<DivTextFactory> textFactoryProvider) {
        return new DivViewFactory(contextProvider, viewFinderProvider, textFactoryProvider);
    }

    public static DivPathResolver newInstance(Context context, ViewFinder viewFinder, DivTextFactory textFactory) {
        return new DivPathResolver(context, viewFinder, textFactory);
    }

    @Override
    public DivPathResolver get() {
        // Context, ViewFinder and text factory are resolved in that order, and a new resolver is
        // built on every call.
        return newInstance(contextProvider.get(), viewFinderProvider.get(), textFactoryProvider.get());
    }
}
