/*
 * Turns a per-item key function into the index-based key lookup that lazy lists take, reading the
 * captured list.
 */
package level.travel.presentation.components.features.explore.content

import level.travel.presentation.components.features.tour_feed.feed.MelroNixItem

internal class ExploreStateContentToursItemKeyAt(
	private val key: (MelroNixItem) -> Any,
	private val items: List<MelroNixItem>
) : (Int) -> Any {
	override fun invoke(i: Int): Any = key(items[i])
}
