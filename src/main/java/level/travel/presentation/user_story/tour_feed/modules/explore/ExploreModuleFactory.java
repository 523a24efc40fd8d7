/*
 * Exposes ExploreModule's presenter method as a factory for ExplorePresenter. get() resolves the
 * fragment and calls providyExplorePresenter with the module. The module is held directly, not
 * through a provider, so every presenter comes from the same module instance.
 */
package level.travel.presentation.user_story.tour_feed.modules.explore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ExploreModuleFactory implements Factory<ExplorePresenter> {
  private final ExploreModule module;

  private final Provider<ExploreFragment> fragment;

  public ExploreModuleFactory(ExploreModule module, Provider<ExploreFragment> fragment) {
    this.module = module;
    this.fragment = fragment;
  }

  @Override
  public ExplorePresenter get() {
    return providyExplorePresenter(module, fragment.get());
  }

  public static ExploreModuleFactory create(ExploreModule module,
      Provider<ExploreFragment> fragment) {
    return new ExploreModuleFactory(module, fragment);
  }

  public static ExplorePresenter providyExplorePresenter(ExploreModule instance,
      ExploreFragment fragment) {
    // checkNotNullFromProvides throws if the module method returns null, so get() never yields a
    // null presenter.
    return Preconditions.checkNotNullFromProvides(instance.providePresenter(fragment));
  }
}
