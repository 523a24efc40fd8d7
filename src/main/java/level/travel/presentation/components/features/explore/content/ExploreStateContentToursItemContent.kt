/*
 * Draws the feed cell at a lazy-list index. The items, tour request and callbacks are fixed at
 * construction, and each call hands the indexed item with them to MelroNixCellItem.
 */
package level.travel.presentation.components.features.explore.content

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import level.travel.model.plain_object.TourRequestPlainObject
import level.travel.presentation.components.features.tour_feed.feed.MelroNixCallbacks
import level.travel.presentation.components.features.tour_feed.feed.MelroNixCellItem
import level.travel.presentation.components.features.tour_feed.feed.MelroNixItem

internal class ExploreStateContentToursItemContent(
	private val items: List<MelroNixItem>,
	private val tourRequest: TourRequestPlainObject,
	private val itemCallback: MelroNixCallbacks,
) {
	@Composable
	operator fun invoke(scope: LazyItemScope, index: Int) {
		// index must lie in 0 until items.size, or the list lookup throws.
		MelroNixCellItem(items[index], tourRequest, itemCallback)
	}
}
