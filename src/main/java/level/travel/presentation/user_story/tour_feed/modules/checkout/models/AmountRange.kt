/*
 * Declares a contract for reporting a minimum and a maximum whole-number amount.
 */
package level.travel.presentation.user_story.tour_feed.modules.checkout.models

interface AmountRange {
    fun getMinAmount(): Int
    fun getMaxAmount(): Int
}
