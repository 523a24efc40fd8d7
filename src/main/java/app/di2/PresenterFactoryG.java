package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import level.travel.presentation.TriggerSource;

public final class PresenterFactoryG implements Factory<TriggerSource> {
    private final PresentationModule presentationModule;

    public PresenterFactoryG(PresentationModule presentationModule) {
        this.presentationModule = presentationModule;
    }

    public static PresenterFactoryG create(PresentationModule presentationModule) {
        return new PresenterFactoryG(presentationModule);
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
        // Each get() calls the module again. Nothing is kept here.
        return provide(presentationModule);
    }
}
