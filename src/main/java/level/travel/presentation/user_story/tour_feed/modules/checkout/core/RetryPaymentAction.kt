/*
 * Retries payment by first clearing viewModel.orderDetailsModel and then calling startBeginPayment
 * with the card and processing flag captured at construction; the card may be null.
 */
package level.travel.presentation.user_story.tour_feed.modules.checkout.core

import level.travel.model.dto.payment.CardDto

internal class RetryPaymentAction(
    private val viewModel: CheckoutViewModel,
    private val card: CardDto?,
    private val processing: Boolean
) : () -> Unit {
    override fun invoke() {
        viewModel.orderDetailsModel.clear()
        viewModel.startBeginPayment(card, processing)
    }
}
