/*
 * Turns a per-item content-type function into an index-based one by looking each index up in the
 * captured list.
 */
package level.travel.presentation.components.features.explore.content

import level.travel.presentation.components.features.tour_feed.feed.MelroNixItem

internal class ExploreStateContentToursItemContentTypeAt(
	private val contentType: (MelroNixItem) -> String,
	private val items: List<MelroNixItem>
) : (Int) -> String {
	override fun invoke(i: Int): String = contentType(items[i])
}
