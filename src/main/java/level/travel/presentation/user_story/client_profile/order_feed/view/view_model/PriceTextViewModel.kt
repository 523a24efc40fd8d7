/*
 * Formats an optional remaining amount with the shared number format, and gives an empty string
 * when the amount is null; create builds an instance for zero.
 */
package level.travel.presentation.user_story.client_profile.order_feed.view.view_model

import dateformat.DateFormats
import level.travel.presentation.ResourceProvider

class PriceTextViewModel(remaining: Int?) {

    val text: String = remaining?.let { DateFormats.numberFormat().format(it) } ?: ""

    companion object {

        fun create(resourceProvider: ResourceProvider): PriceTextViewModel {
            return PriceTextViewModel(0)
        }
    }
}
