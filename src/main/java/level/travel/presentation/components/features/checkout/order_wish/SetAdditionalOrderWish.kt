/*
 * Switches the current join-tour wish to the AdditionalOrder type, carrying over whatever number
 * is already typed, and shows the submit button.
 */
package level.travel.presentation.components.features.checkout.order_wish

import androidx.compose.runtime.MutableState
import level.travel.model.dto.booking.JoinTourWishType
import level.travel.model.dto.booking.OrderWish

/**
 * Lambda implementation for the state "Order is not first".
 */
internal class SetAdditionalOrderWish(
    private val currentWish: MutableState<OrderWish.JoinTourWish>,
    private val additionalOrderNumber: MutableState<String>,
    private val isSubmitButtonVisible: MutableState<Boolean>,
    private val isSubmitButtonEnabled: MutableState<Boolean>
) : () -> Unit {

    override fun invoke() {
        // Returns early when the type is already AdditionalOrder, so selecting it again keeps the
        // number the wish already holds.
        if (currentWish.value.type is JoinTourWishType.AdditionalOrder) return

        currentWish.value = currentWish.value.copy(
            type = JoinTourWishType.AdditionalOrder(additionalOrderNumber.value)
        )
        isSubmitButtonVisible.value = true
        // Enabled only when a number has been entered. Choosing this option with an empty field
        // leaves submit disabled until AdditionalOrderNumberChanged stores some digits.
        isSubmitButtonEnabled.value = additionalOrderNumber.value.isNotEmpty()
    }
}
