/*
 * Dagger factory for PushProviders. get and the static provide both call
 * PresentationModule.providePushProviders and return the result only if it is not null.
 */
package app.di2;

import app.analytics.PushProviders;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PushProvidersFactory implements Factory<PushProviders> {
    private final PresentationModule presentationModule;

    public PushProvidersFactory(PresentationModule presentationModule) {
        this.presentationModule = presentationModule;
    }

    /**
     * Returns a new factory each time, holding only the module reference.
     */
    public static PushProvidersFactory create(PresentationModule presentationModule) {
        return new PushProvidersFactory(presentationModule);
    }

    /**
     * Static form, usable without a factory instance. It calls providePushProviders and passes the
     * result through Preconditions.checkNotNullFromProvides.
     */
    public static PushProviders provide(PresentationModule presentationModule) {
        return Preconditions.checkNotNullFromProvides(presentationModule.providePushProviders());
    }

    @Override
    public PushProviders get() {
        // Each get reaches the module again; this class keeps no copy of the result.
        return provide(presentationModule);
    }
}
