package level.travel.presentation.user_story.tour_feed.modules.explore_another;

import dagger.internal.e_2;
import dagger.internal.i_2;

import fc.a_2;

import level.travel.presentation.user_story.tour_feed.modules.explore.ExploreAnotherPresenter;

public final class ExploreAnotherPresenterFactory implements e_2<ExploreAnotherPresenter> {
    
    private final ExploreAnotherRouterFactory module;
    
    private final a_2<ExploreAnotherFragment> fragmentProvider;

    public ExploreAnotherPresenterFactory(ExploreAnotherRouterFactory module, a_2<ExploreAnotherFragment> fragmentProvider) {
        this.module = module;
        this.fragmentProvider = fragmentProvider;
    }

    public static ExploreAnotherPresenterFactory create(ExploreAnotherRouterFactory module, a_2<ExploreAnotherFragment> fragmentProvider) {
        return new ExploreAnotherPresenterFactory(module, fragmentProvider);
    }

    /**
     * The presenter is whatever the module's createRouter returns for the given fragment, passed
     * through i_2.e before it is handed out.
     */
    public static ExploreAnotherPresenter providePresenter(ExploreAnotherRouterFactory instance, ExploreAnotherFragment fragment) {
        return i_2.e(instance.createRouter(fragment));
    }

    @Override
    public ExploreAnotherPresenter get() {
        // The fragment is fetched on every call, so each presenter is built for the fragment
        // current at that moment.
        return providePresenter(module, fragmentProvider.get());
    }
}
