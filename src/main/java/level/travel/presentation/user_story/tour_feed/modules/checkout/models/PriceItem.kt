/*
 * Display row pairing a title with an amount, formatted once at construction with the shared
 * currency format.
 */
package level.travel.presentation.user_story.tour_feed.modules.checkout.models

import dateformat.FormatFactory

class PriceItem(
    private val id: String,
    val title: String,
    val amount: Int
) {
    val formattedAmount: String = FormatFactory.currencyFormat.format(amount)
}
