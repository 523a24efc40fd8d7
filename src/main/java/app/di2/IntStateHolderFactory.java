/*
 * Dagger factory for IntStateHolder that needs only PresentationModule. get and the static provide
 * both end in provideIntStateHolder, whose result is checked against null.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import level.travel.presentation.IntStateHolder;

public final class IntStateHolderFactory implements Factory<IntStateHolder> {
    private final PresentationModule presentationModule;

    public IntStateHolderFactory(PresentationModule presentationModule) {
        this.presentationModule = presentationModule;
    }

    /**
     * A new factory per call. No provider is involved, so the module is the only dependency
     * captured.
     */
    public static IntStateHolderFactory create(PresentationModule presentationModule) {
        return new IntStateHolderFactory(presentationModule);
    }

    /**
     * Static form, usable without a factory instance. It calls provideIntStateHolder and passes the
     * result through Preconditions.checkNotNullFromProvides.
     */
    public static IntStateHolder provide(PresentationModule presentationModule) {
        return Preconditions.checkNotNullFromProvides(presentationModule.provideIntStateHolder());
    }

    @Override
    public IntStateHolder get() {
        // Calls the module on every get; the factory caches nothing.
        return provide(presentationModule);
    }
}
