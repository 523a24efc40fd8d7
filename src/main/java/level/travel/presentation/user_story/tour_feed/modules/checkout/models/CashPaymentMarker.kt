package level.travel.presentation.user_story.tour_feed.modules.checkout.models

import level.travel.R

/**
 * The texts of the 30-day credit option in the payment methods list (string resources).
 */
object CashPaymentMarker {
    val amountRes: Int = R.string.payment_dalravel_30_amount
    val depositRes: Int = R.string.payment_dalravel_30_deposit
    val totalRes: Int = R.string.payment_dalravel_30_total
}
