/*
 * A closed set of payment authorization outcomes, each a NavigationMarker; an exhaustive when over
 * it needs no else branch.
 */
package level.travel.presentation.user_story.payment.modules.auth

import level.travel.model.dto.payment.PaymentThreeDsMethodDto
import level.travel.model.plain_object.payment.Payment3dsRequest
import level.travel.presentation.components.view_model.NavigationMarker

sealed class PaymentAuthState : NavigationMarker {

    object Cancelled : PaymentAuthState()

    /**
     * Each 3-D Secure variant wraps exactly one payment object.
     */
    class ThreeDsChallenge(val request: Payment3dsRequest) : PaymentAuthState()

    class ThreeDsMethod(val threeDsMethod: PaymentThreeDsMethodDto) : PaymentAuthState()

    /**
     * The error is paired with its retry callback, so a handler can call onRetry without holding
     * any other reference.
     */
    class Failure(val error: Exception, val onRetry: () -> Unit) : PaymentAuthState()
}
