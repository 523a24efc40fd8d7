package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import level.travel.presentation.LinkActionBus;

public final class PresenterFactoryC implements Factory<LinkActionBus> {
    private final PresentationModule presentationModule;

    public PresenterFactoryC(PresentationModule presentationModule) {
        this.presentationModule = presentationModule;
    }

    public static PresenterFactoryC create(PresentationModule presentationModule) {
        return new PresenterFactoryC(presentationModule);
    }

    /**
     * Static form, usable without a factory instance. It calls provideLinkProvider and passes the
     * result through Preconditions.checkNotNullFromProvides.
     */
    public static LinkActionBus provide(PresentationModule presentationModule) {
        return Preconditions.checkNotNullFromProvides(presentationModule.provideLinkProvider());
    }

    @Override
    public LinkActionBus get() {
        // Each get() calls the module again. Nothing is kept here.
        return provide(presentationModule);
    }
}
