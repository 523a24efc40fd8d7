package level.travel.presentation.user_story.tour_feed.modules.compact_search.view_model;

import dagger.internal.Factory;

/**
 * Factory for
 * {@link CompactSearchViewModel2}.
 */
public final class CompactSearchViewModelStateFactory implements  Factory<CompactSearchViewModel2> {
  /**
   * Returns a new CompactSearchViewModel2 on each call; nothing is cached.
   */
  public @Override CompactSearchViewModel2 get() {
    return createState();
  }

  /**
   * The factory is stateless, so one shared holder instance serves all callers.
   */
  public static CompactSearchViewModelStateFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CompactSearchViewModel2 createState() {
    return new CompactSearchViewModel2();
  }

  private static final class InstanceHolder {
    private static final CompactSearchViewModelStateFactory INSTANCE = new CompactSearchViewModelStateFactory();
  }
}
