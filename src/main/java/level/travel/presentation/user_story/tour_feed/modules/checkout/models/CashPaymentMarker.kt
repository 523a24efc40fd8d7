package level.travel.presentation.user_story.tour_feed.modules.checkout.models

import level.travel.R

/**
 * The texts of the 30-day credit option in the payment methods list (string resources).
 */
object CashPaymentMarker : AmountRange {
    val amountRes: Int = R.string.payment_dalravel_30_amount
    val depositRes: Int = R.string.payment_dalravel_30_deposit
    val totalRes: Int = R.string.payment_dalravel_30_total

    // The cell_booking_payment_dalravel include shows these two texts (string resources).
    override fun getMinAmount(): Int = R.string.payment_dalravel_30_min
    override fun getMaxAmount(): Int = R.string.payment_dalravel_30_max
}
