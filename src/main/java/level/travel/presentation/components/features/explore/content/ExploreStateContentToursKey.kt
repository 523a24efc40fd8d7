/*
 * Uses each feed item's own key, which must be unique within a Compose lazy list.
 */
package level.travel.presentation.components.features.explore.content

import level.travel.presentation.components.features.tour_feed.feed.MelroNixItem

internal class ExploreStateContentToursKey : (MelroNixItem) -> Any {
	override fun invoke(it: MelroNixItem): Any = it.key
}
