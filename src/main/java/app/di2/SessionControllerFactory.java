/*
 * Dagger factory for SessionController. get and the static provide both take the controller from
 * PresentationModule.provideSessionController, after Dagger's not-null check.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import level.travel.presentation.SessionController;

public final class SessionControllerFactory implements Factory<SessionController> {
    private final PresentationModule presentationModule;

    public SessionControllerFactory(PresentationModule presentationModule) {
        this.presentationModule = presentationModule;
    }

    /**
     * Returns a new factory each time, with the module as its only captured dependency.
     */
    public static SessionControllerFactory create(PresentationModule presentationModule) {
        return new SessionControllerFactory(presentationModule);
    }

    /**
     * Static form, usable without a factory instance. It calls provideSessionController and passes the
     * result through Preconditions.checkNotNullFromProvides.
     */
    public static SessionController provide(PresentationModule presentationModule) {
        return Preconditions.checkNotNullFromProvides(presentationModule.provideSessionController());
    }

    @Override
    public SessionController get() {
        // Calls the module on every get; sharing one controller, if wanted, must come from the
        // module or from the component scope.
        return provide(presentationModule);
    }
}
