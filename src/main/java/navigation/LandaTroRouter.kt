/*
 * Routes away from a fragment inside the profile host and holds no state but that fragment. Most
 * methods put a new screen in place through replaceParentFragment. openSearch switches the
 * activity's bottom tab, and onClientNotFound passes control to the host's presenter.
 */
package navigation

import androidx.fragment.app.Fragment
import app.binding2.OrderDetailsFragment
import app.payment.PaymentFragment2
import level.travel.R
import level.travel.model.dto.ClientDto
import level.travel.model.enums.PaymentType
import level.travel.presentation.components.BottomNavHost
import level.travel.presentation.user_story.client_profile.client_profile_edit.ClientProfileEditFragment
import level.travel.presentation.user_story.client_profile.host.view.ClientProfileHostFragment
import level.travel.presentation.user_story.client_profile.notifications.NotificationsFragment
import level.travel.presentation.util.extensions.replaceParentFragment

/**
 * Opens the screens reached from the order feed; each one replaces the feed in the profile host.
 */
class LandaTroRouter(private val fragment: Fragment) {

    fun openNotifications(authToken: String) {
        fragment.replaceParentFragment(fragment = NotificationsFragment.newInstance(authToken))
    }

    fun openEditProfile(client: ClientDto) {
        fragment.replaceParentFragment(fragment = ClientProfileEditFragment.newInstance(client))
    }

    /**
     * Because of the as? cast, nothing happens when the activity is null or is not a
     * BottomNavHost.
     */
    fun openSearch() {
        (fragment.activity as? BottomNavHost)?.selectBottomTab(R.id.navigation_search_tour)
    }

    /**
     * The order id, amount, current payment type and allowed types go to the payment screen
     * unchanged. paymentType may be null.
     */
    fun openPayment(
        authToken: String,
        orderId: Int,
        paymentType: PaymentType?,
        availablePaymentTypes: List<PaymentType>,
        amount: Int
    ) {
        // create takes a literal true first, then token, order id, amount, current type and
        // allowed types in that order.
        fragment.replaceParentFragment(
            fragment = PaymentFragment2.create(true, authToken, orderId, amount, paymentType, availablePaymentTypes)
        )
    }

    fun openOrderDetails(authToken: String, orderId: Int) {
        // newInstance gets null in its second position, so only the token and order id are passed
        // on.
        fragment.replaceParentFragment(fragment = OrderDetailsFragment.newInstance(authToken, null, orderId))
    }

    /**
     * The stored client is already gone, so the profile host shows sign-in again.
     */
    fun onClientNotFound() {
        (fragment.parentFragment as? ClientProfileHostFragment)?.presenter?.onAuthClosed()
    }
}
