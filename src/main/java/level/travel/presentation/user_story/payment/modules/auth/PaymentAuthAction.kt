/*
 * Lists the one-shot navigation effects the payment auth screen can emit: close, hand back 3-D
 * Secure v1 or v2 results, or report a paid payment.
 */
package level.travel.presentation.user_story.payment.modules.auth

import level.travel.presentation.components.view_model.NavigationState

internal sealed class PaymentAuthAction : NavigationState {
    object Finish : PaymentAuthAction()

    class Complete3dsV1(
        val md: String?,
        val paRes: String?
    ) : PaymentAuthAction()

    class Complete3dsV2(
        val threeDsSessionData: String?,
        val cres: String?
    ) : PaymentAuthAction()

    object PaymentSuccess : PaymentAuthAction()
}
