/*
 * Supplies an ExploreRouter by asking the fragment provider for an ExploreAnotherFragment and
 * handing it to the module's createRouter. The static providePresenter does the work, and get()
 * only fills its two arguments from the stored module and provider. The static create is a second
 * way to build the factory from the same two inputs.
 */
package level.travel.presentation.user_story.tour_feed.modules.explore_another;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import level.travel.presentation.user_story.tour_feed.modules.explore.ExploreRouter;

public final class ExploreAnotherPresenterFactory implements Factory<ExploreRouter> {
    
    /**
     * Module whose createRouter builds every result; it is held for the life of this factory and
     * reused on each get().
     */
    private final ExploreAnotherRouterFactory module;
    
    private final Provider<ExploreAnotherFragment> fragmentProvider;

    public ExploreAnotherPresenterFactory(ExploreAnotherRouterFactory module, Provider<ExploreAnotherFragment> fragmentProvider) {
        this.module = module;
        this.fragmentProvider = fragmentProvider;
    }

    public static ExploreAnotherPresenterFactory create(ExploreAnotherRouterFactory module, Provider<ExploreAnotherFragment> fragmentProvider) {
        return new ExploreAnotherPresenterFactory(module, fragmentProvider);
    }

    /**
     * The presenter is whatever the module's createRouter returns for the given fragment, passed
     * through Preconditions.e before it is handed out.
     */
    public static ExploreRouter providePresenter(ExploreAnotherRouterFactory instance, ExploreAnotherFragment fragment) {
        return Preconditions.checkNotNullFromProvides(instance.createRouter(fragment));
    }

    @Override
    public ExploreRouter get() {
        // The fragment is read from its provider on each call, so successive get() calls may pass
        // different fragments to createRouter. A null from createRouter makes providePresenter
        // throw a NullPointerException instead of returning null.
        return providePresenter(module, fragmentProvider.get());
    }
}
