/*
 * A closed set of navigation actions for payment authorization: two variants that each carry two
 * strings, and a data-free close.
 */
package level.travel.presentation.user_story.payment.modules.auth

import level.travel.presentation.components.view_model.NavigationAction

sealed class PaymentAuthEffect : NavigationAction {

    /**
     * Both strings may be null; only second can be read from outside, because first is private.
     */
    class Redirect(private val first: String?, val second: String?) : PaymentAuthEffect()

    class Navigate(private val first: String?, val second: String?) : PaymentAuthEffect()

    object Close : PaymentAuthEffect()
}
