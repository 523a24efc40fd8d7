/*
 * Holds the loaded explore feed as observable state: items and page are flows, hasMore is Compose
 * state and load-more progress is a LoadMoreState, with the constructor values only seeding them.
 */
package level.travel.presentation.components.features.explore.content

import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.flow.MutableStateFlow
import level.travel.presentation.components.features.tour_feed.feed.MelroNixItem
import level.travel.presentation.components.features.tour_feed.load_more.LoadMoreState

class ExploreStateContent(
	items: List<MelroNixItem>,
	hasMore: Boolean,
	loadMore: Boolean = false
) : ExploreState() {

	val items = MutableStateFlow(items)
	/**
	 * Compose state, so composables that read it recompose when it changes.
	 */
	val hasMore = mutableStateOf(hasMore)
	internal val loadMore = LoadMoreState(loading = loadMore)
	/**
	 * Always starts at page 0, whatever items were passed in.
	 */
	val page = MutableStateFlow(0)

	companion object {
		/** The content state as the previews name its parts. */
		operator fun invoke(melroNixItems: List<MelroNixItem>, hasTours: Boolean, isLoadingMore: Boolean) =
			ExploreStateContent(items = melroNixItems, hasMore = hasTours, loadMore = isLoadingMore)
	}
}
