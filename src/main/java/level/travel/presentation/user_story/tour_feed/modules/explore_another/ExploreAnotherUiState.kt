/*
 * Wraps the screen's content state so it can travel through the shared view model base as ui
 * state.
 */
package level.travel.presentation.user_story.tour_feed.modules.explore_another

import level.travel.presentation.components.features.explore.components.another.ExploreAnotherState
import level.travel.presentation.components.view_model.NavigationMarker

class ExploreAnotherUiState(val anotherState: ExploreAnotherState): NavigationMarker
