package level.travel.presentation.user_story.tour_feed.modules.explore

import androidx.compose.runtime.Composable
import level.travel.presentation.user_story.tour_feed.modules.compact_search.view_model.CompactSearchViewModel2

// What the explore screen's composables read from the screen state.

fun ExploreContract.State.searchType() = searchTypeState

fun ExploreContract.State.tourRequest() = tourRequest

/** Whether the compact search dialog is open. */
fun ExploreContract.State.compactSearch() = isCompactSearchVisibleFlow

fun ExploreContract.State.Content.currentState() = contentFlow

fun ExploreContract.State.Content.exploreOptions() = filtersStateFlow

fun ExploreContract.State.Content.recentFilters() = recentFiltersFlow

fun ExploreContract.State.Content.metadata() = metadataFlow

fun ExploreContract.State.Content.sortType() = sortByFlow

/** The link blocks around the hotels (months, kits, other countries and resorts). */
fun ExploreContract.State.Content.filters() = componentsFlow

fun ExploreContract.State.ErrorState.throwable() = error

fun CompactSearchViewModel2.state() = state

@Composable
internal fun shareIcon() = shareIconLambda()
