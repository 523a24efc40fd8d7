/*
 * Handles edits to the additional-order number field. Digit-only input is stored and written into
 * the current wish as an AdditionalOrder type, while other input leaves both untouched and only
 * raises the error flag. Each edit also shows the submit button.
 */
package level.travel.presentation.components.features.checkout.order_wish

import android.text.TextUtils
import androidx.compose.runtime.MutableState
import level.travel.model.dto.booking.JoinTourWishType
import level.travel.model.dto.booking.OrderWish

/**
 * Lambda implementation for handling when additional order number is changed.
 */
internal class AdditionalOrderNumberChanged(
    private val wish: OrderWish.JoinTourWish,
    private val additionalOrderNumber: MutableState<String>,
    private val currentWish: MutableState<OrderWish.JoinTourWish>,
    private val isSubmitButtonVisible: MutableState<Boolean>,
    private val isAdditionalOrderNumberError: MutableState<Boolean>,
    private val isSubmitButtonEnabled: MutableState<Boolean>
) : (String, String) -> Unit {

    override fun invoke(oldValue: String, newValue: String) {
        if (TextUtils.isDigitsOnly(newValue)) {
            additionalOrderNumber.value = newValue
            currentWish.value = currentWish.value.copy(
                type = JoinTourWishType.AdditionalOrder(newValue)
            )
        }
        isSubmitButtonVisible.value = true
        isAdditionalOrderNumberError.value = !TextUtils.isDigitsOnly(newValue)
        // Reads the stored number, not newValue, so after a rejected edit such as "12a" the
        // enabled state still reflects the last accepted "12". The button stays off when that
        // number equals the one the original wish already held.
        isSubmitButtonEnabled.value = additionalOrderNumber.value.isNotEmpty()
            && additionalOrderNumber.value != (wish.type as? JoinTourWishType.AdditionalOrder)?.number
    }
}
