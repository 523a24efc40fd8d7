/*
 * A closed set of navigation states for payment authorization: either a data-free reset or a pair
 * of credentials.
 */
package level.travel.presentation.user_story.payment.modules.auth

import level.travel.presentation.components.view_model.NavigationState

sealed class PaymentAuthIntent : NavigationState {

    object Reset : PaymentAuthIntent()

    /**
     * Both values default to null, so Credentials() with no arguments is valid.
     */
    class Credentials(
        val first: String? = null,
        val second: String? = null,
    ) : PaymentAuthIntent()
}
