/*
 * One-off effect carrying the card details emitted when Pay is clicked with valid data.
 */
package level.travel.presentation.user_story.tour_feed.modules.checkout.modules.payment

import level.travel.model.dto.payment.CardDto
import level.travel.presentation.components.view_model.NavigationState

sealed class PaymentEffect : NavigationState {
    class PayCard(val card: CardDto) : PaymentEffect()
}
