/*
 * Switches the current join-tour wish to FirstOrder and resets the related state: the typed
 * additional-order number is cleared, its error flag is dropped, and the submit button is shown
 * and enabled.
 */
package level.travel.presentation.components.features.checkout.order_wish

import androidx.compose.runtime.MutableState
import level.travel.model.dto.booking.JoinTourWishType
import level.travel.model.dto.booking.OrderWish

/**
 * Lambda implementation for selecting the first order wish.
 */
internal class ClearFirstOrderWish(
    private val currentWish: MutableState<OrderWish.JoinTourWish>,
    private val isSubmitButtonVisible: MutableState<Boolean>,
    private val isSubmitButtonEnabled: MutableState<Boolean>,
    private val additionalOrderNumber: MutableState<String>,
    private val isAdditionalOrderNumberError: MutableState<Boolean>
) : () -> Unit {

    override fun invoke() {
        // Returns early when the type is already FirstOrder, so selecting it again leaves the
        // typed number and every flag as they are.
        if (currentWish.value.type is JoinTourWishType.FirstOrder) return

        currentWish.value = currentWish.value.copy(
            type = JoinTourWishType.FirstOrder
        )
        isSubmitButtonVisible.value = true
        isSubmitButtonEnabled.value = true
        additionalOrderNumber.value = ""
        isAdditionalOrderNumberError.value = false
    }
}
