/*
 * Holds the departure search screen's state as a SearchDepartureViewModel seeded with the given
 * query, and is marked as a NavigationMarker.
 */
package level.travel.presentation.user_story.components.departure

import level.travel.model.plain_object.TourRequestPlainObject
import level.travel.presentation.components.features.search.departure.DepartureState
import level.travel.presentation.components.features.search.departure.SearchDepartureViewModel
import level.travel.presentation.components.view_model.NavigationMarker

/**
 * Each instance builds a fresh view model, so later edits to the input live in that view model,
 * not in query.
 */
class DepartureContent(
   private val tourRequest: TourRequestPlainObject,
   private val query: String,
): NavigationMarker {

   /**
    * Starts in Loading with the given query prefilled as input, and not loading.
    */
   val state = SearchDepartureViewModel(
      initialState = DepartureState.Loading,
      initialQuery = query,
      initialLoading = false,
   )

}
