/*
 * Supplies TourRequestState objects, which need no dependencies. get() and createState() each
 * construct a new state per call, while create() always returns the one factory kept in the holder
 * class.
 */
package level.travel.presentation.user_story.tour_feed.modules.compact_search.presentation;

import dagger.internal.Factory;

/**
 * Factory for {@link TourRequestState}.
 * */
public final class CompactSearchPresentationFactory implements Factory<TourRequestState> {
  @Override
  public TourRequestState get() {
    return createState();
  }

  public static CompactSearchPresentationFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TourRequestState createState() {
    return new TourRequestState();
  }

  /**
   * The JVM initialises this holder only when create() first reads INSTANCE, and class
   * initialisation runs once, so every caller shares a single factory.
   */
  private static final class InstanceHolder {
    private static final CompactSearchPresentationFactory INSTANCE = new CompactSearchPresentationFactory();
  }
}
