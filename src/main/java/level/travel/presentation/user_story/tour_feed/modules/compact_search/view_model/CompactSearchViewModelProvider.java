/*
 * Creates SearchSubjectsViewModel objects from a SavedStateHandle. provideViewModel delegates to
 * the static createViewModel, which builds a new view model per call, and create() returns a new
 * provider each time rather than a shared one.
 */
package level.travel.presentation.user_story.tour_feed.modules.compact_search.view_model;

import androidx.lifecycle.SavedStateHandle;

public final class CompactSearchViewModelProvider {
  public SearchSubjectsViewModel provideViewModel(SavedStateHandle state) {
    return createViewModel(state);
  }

  public static CompactSearchViewModelProvider create() {
    return new CompactSearchViewModelProvider();
  }

  public static SearchSubjectsViewModel createViewModel(SavedStateHandle state) {
    return new SearchSubjectsViewModel(state);
  }
}
