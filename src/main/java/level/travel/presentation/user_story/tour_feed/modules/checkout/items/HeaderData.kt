/*
 * Holds a header's title together with the visibility flow that CheckoutHeaderItem supplies.
 */
package level.travel.presentation.user_story.tour_feed.modules.checkout.items

import kotlinx.coroutines.flow.MutableStateFlow

class HeaderData(
	val title: String,
	private val visibility: MutableStateFlow<Boolean>,
)
