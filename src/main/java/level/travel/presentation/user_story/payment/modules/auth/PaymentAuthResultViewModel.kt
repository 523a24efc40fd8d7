/*
 * Turns each PaymentAuthEffect into a PaymentAuthIntent and emits it through the base class's
 * setEffect.
 */
package level.travel.presentation.user_story.payment.modules.auth

import androidx.lifecycle.SavedStateHandle

import level.travel.presentation.components.view_model.BaseResultViewModel

internal class PaymentAuthResultViewModel(
    private val savedStateHandle: SavedStateHandle,
) : BaseResultViewModel<
        PaymentAuthEffect,
        PaymentAuthIntent> () {

    override fun handleEvent(event: PaymentAuthEffect) {
        when (event) {
            is PaymentAuthEffect.Redirect -> {
                // Redirect and Navigate both produce Credentials carrying the event's second
                // value.
                setEffect { PaymentAuthIntent.Credentials(event.second) }
            }
            is PaymentAuthEffect.Navigate -> {
                setEffect { PaymentAuthIntent.Credentials(second = event.second) }
            }
            is PaymentAuthEffect.Close -> {
                // Close carries no data, so it maps to Reset.
                setEffect { PaymentAuthIntent.Reset }
            }
        }
    }

}
