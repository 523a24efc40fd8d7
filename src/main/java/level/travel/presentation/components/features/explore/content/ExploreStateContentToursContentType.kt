/*
 * Maps each feed item to its runtime class name, so items of one class share a lazy-list content
 * type.
 */
package level.travel.presentation.components.features.explore.content

import level.travel.presentation.components.features.tour_feed.feed.MelroNixItem

internal class ExploreStateContentToursContentType : (MelroNixItem) -> String {
	override fun invoke(it: MelroNixItem): String = it::class.java.name
}
