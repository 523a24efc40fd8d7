/*
 * Sets the pay button's loading flag by writing to the Ready state's shared flow.
 */
package level.travel.presentation.user_story.payment.modules.confirmation

fun ConfirmationState.Ready.setButtonLoading(value: Boolean) {
    isButtonLoading.value = value
}
