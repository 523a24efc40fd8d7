package level.travel.presentation.user_story.tour_feed.modules.checkout.models

import level.travel.R

/**
 * The texts of the 120-day credit option in the payment methods list (string resources).
 */
object CardPaymentMarker : AmountRange {
    val titleRes: Int = R.string.payment_dalravel_120_title
    val subtitleRes: Int = R.string.payment_dalravel_120_subtitle
    val priceRes: Int = R.string.payment_dalravel_120_price

    // The cell_booking_payment_dalravel include shows these two texts (string resources).
    override fun getMinAmount(): Int = R.string.payment_dalravel_120_min
    override fun getMaxAmount(): Int = R.string.payment_dalravel_120_max
}
