package level.travel.presentation.user_story.tour_feed.modules.compact_search.view_model;

import androidx.lifecycle.i0_2;

public final class CompactSearchViewModelProvider {
  /**
   * Each call returns a new SearchSubjectsViewModel bound to the given state handle.
   */
  public SearchSubjectsViewModel provideViewModel(i0_2 state) {
    return createViewModel(state);
  }

  public static CompactSearchViewModelProvider create() {
    return new CompactSearchViewModelProvider();
  }

  public static SearchSubjectsViewModel createViewModel(i0_2 state) {
    return new SearchSubjectsViewModel(state);
  }
}
