/*
 * Forwards the current join-tour wish to onClickSubmit on tap, but only while the submit-enabled
 * flag shared with the other handlers is true. Otherwise the tap does nothing.
 */
package level.travel.presentation.components.features.checkout.order_wish

import androidx.compose.runtime.MutableState
import level.travel.model.dto.booking.OrderWish

/**
 * Lambda implementation for submit join tour wish click.
 */
internal class SubmitWishClick(
    private val onClickSubmit: (OrderWish.JoinTourWish) -> Unit,
    private val isSubmitButtonEnabled: MutableState<Boolean>,
    private val currentWish: MutableState<OrderWish.JoinTourWish>
) : () -> Unit {

    override fun invoke() {
        if (isSubmitButtonEnabled.value) {
            onClickSubmit.invoke(currentWish.value)
        }
    }
}
