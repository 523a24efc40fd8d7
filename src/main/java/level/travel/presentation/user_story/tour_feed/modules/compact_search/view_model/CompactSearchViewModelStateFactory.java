/*
 * Supplies CompactSearchViewModelState objects that need no dependencies. create() returns one
 * shared factory, while get() and createState() build the states.
 */
package level.travel.presentation.user_story.tour_feed.modules.compact_search.view_model;

import dagger.internal.Factory;

/**
 * Factory for
 * {@link CompactSearchViewModelState}.
 */
public final class CompactSearchViewModelStateFactory implements  Factory<CompactSearchViewModelState> {
  /**
   * Returns a new CompactSearchViewModelState on each call; nothing is cached.
   */
  public @Override CompactSearchViewModelState get() {
    return createState();
  }

  public static CompactSearchViewModelStateFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CompactSearchViewModelState createState() {
    return new CompactSearchViewModelState();
  }

  /**
   * This holder is initialised only when create() first reads INSTANCE, and the JVM runs that
   * initialisation once, so all callers share one factory.
   */
  private static final class InstanceHolder {
    private static final CompactSearchViewModelStateFactory INSTANCE = new CompactSearchViewModelStateFactory();
  }
}
