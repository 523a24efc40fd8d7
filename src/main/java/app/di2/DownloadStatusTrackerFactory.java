/*
 * Dagger factory for DownloadStatusTracker. get fetches a Context through the injected provider,
 * then the static provide asks PresentationModule to build the tracker from it. The result passes
 * a not-null check before it is returned.
 */
package app.di2;

import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import level.travel.presentation.DownloadStatusTracker;

public final class DownloadStatusTrackerFactory implements Factory<DownloadStatusTracker> {
    private final PresentationModule presentationModule;
    private final Provider<Context> context;

    /**
     * Holds the module and the Context provider without invoking either, so construction has no
     * side effects.
     */
    public DownloadStatusTrackerFactory(PresentationModule presentationModule, Provider<Context> context) {
        this.presentationModule = presentationModule;
        this.context = context;
    }

    public static DownloadStatusTrackerFactory create(PresentationModule presentationModule, Provider<Context> context) {
        return new DownloadStatusTrackerFactory(presentationModule, context);
    }

    /**
     * Static form, usable without a factory instance. The result comes from provideDownloadStatusTracker
     * with the given context and passes through Preconditions.checkNotNullFromProvides.
     */
    public static DownloadStatusTracker provide(PresentationModule presentationModule, Context context) {
        return Preconditions.checkNotNullFromProvides(presentationModule.provideDownloadStatusTracker(context));
    }

    @Override
    public DownloadStatusTracker get() {
        // Each get repeats both the Context lookup and the module call; this class caches neither
        // the Context nor the tracker.
        return provide(presentationModule, context.get());
    }
}
