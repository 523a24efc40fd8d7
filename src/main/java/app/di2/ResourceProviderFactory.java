/*
 * Dagger factory for ResourceProvider. get pulls a Context from its provider and passes it through
 * the static provide to PresentationModule.provideResourceProvider. A null result throws instead
 * of being returned.
 */
package app.di2;

import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import level.travel.presentation.ResourceProvider;

public final class ResourceProviderFactory implements Factory<ResourceProvider> {
    private final PresentationModule presentationModule;
    private final Provider<Context> context;

    /**
     * Stores references only; the Context provider is not called during construction.
     */
    public ResourceProviderFactory(PresentationModule presentationModule, Provider<Context> context) {
        this.presentationModule = presentationModule;
        this.context = context;
    }

    /**
     * Makes a new factory on each call around the given module and provider.
     */
    public static ResourceProviderFactory create(PresentationModule presentationModule, Provider<Context> context) {
        return new ResourceProviderFactory(presentationModule, context);
    }

    /**
     * Static form, usable without a factory instance. It calls provideResourceProvider with the given
     * context and passes the result through Preconditions.checkNotNullFromProvides.
     */
    public static ResourceProvider provide(PresentationModule presentationModule, Context context) {
        return Preconditions.checkNotNullFromProvides(presentationModule.provideResourceProvider(context));
    }

    @Override
    public ResourceProvider get() {
        // A Context is fetched again on every call, so no ResourceProvider or Context is retained
        // between calls.
        return provide(presentationModule, context.get());
    }
}
