/*
 * Reacts to the join-tour checkbox. Checking sets the current wish type to FirstOrder, unchecking
 * clears the type to null, and the submit button is enabled either way.
 */
package level.travel.presentation.components.features.checkout.order_wish

import androidx.compose.runtime.MutableState
import level.travel.model.dto.booking.JoinTourWishType
import level.travel.model.dto.booking.OrderWish

/**
 * Lambda implementation for handling when join tour checkbox is changed.
 */
internal class JoinTourWishCheckedChanged(
    private val wish: OrderWish.JoinTourWish,
    private val joinTourChecked: MutableState<Boolean>,
    private val isSubmitButtonEnabled: MutableState<Boolean>,
    private val isSubmitButtonVisible: MutableState<Boolean>,
    private val currentWish: MutableState<OrderWish.JoinTourWish>
) : (Boolean) -> Unit {

    override fun invoke(isChecked: Boolean) {
        joinTourChecked.value = isChecked
        isSubmitButtonEnabled.value = true
        // When unchecked, the button stays visible only if the original wish had a type, so an
        // existing choice can still be removed and submitted.
        isSubmitButtonVisible.value = isChecked || wish.type != null
        currentWish.value = currentWish.value.copy(
            type = if (isChecked) JoinTourWishType.FirstOrder else null
        )
    }
}
