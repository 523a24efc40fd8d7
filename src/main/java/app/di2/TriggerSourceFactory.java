/*
 * Dagger factory for TriggerSource, which PresentationModule supplies through
 * provideTriggerProvider. get forwards to the static provide, where a null result is turned into
 * an exception.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import level.travel.presentation.TriggerSource;

public final class TriggerSourceFactory implements Factory<TriggerSource> {
    private final PresentationModule presentationModule;

    public TriggerSourceFactory(PresentationModule presentationModule) {
        this.presentationModule = presentationModule;
    }

    /**
     * Each call builds a new factory holding only the module reference.
     */
    public static TriggerSourceFactory create(PresentationModule presentationModule) {
        return new TriggerSourceFactory(presentationModule);
    }

    /**
     * Static form, usable without a factory instance. It calls provideTriggerProvider and passes
     * the result through Preconditions.checkNotNullFromProvides.
     */
    public static TriggerSource provide(PresentationModule presentationModule) {
        return Preconditions.checkNotNullFromProvides(presentationModule.provideTriggerProvider());
    }

    @Override
    public TriggerSource get() {
        // The module is reached on every get; this class does not retain the TriggerSource.
        return provide(presentationModule);
    }
}
