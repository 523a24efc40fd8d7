/*
 * Carries out payment-flow navigation inside a host PaymentFragment2 by adding child fragments,
 * popping its back stack, showing an auth dialog or opening URLs. The host is held through a weak
 * reference and each call reaches it with a safe call, so once it is gone navigation silently does
 * nothing, except openUrl, whose opener was created at construction. Some routes push a screen on
 * top (redirect, status, payment form), others pop first and then add (navigate,
 * replaceWithPaymentMethods, a failed result), while close and a successful result only pop,
 * passing true as the second flag instead of false.
 */
package level.travel.presentation.user_story.payment.modules.router

import androidx.fragment.app.Fragment
import app.navigation3.UrlOpenerProvider
import app.payment.PaymentFragment2
import level.travel.model.dto.payment.CardDto
import level.travel.model.dto.payment.PaymentSecureDto
import level.travel.model.enums.PaymentType
import level.travel.model.plain_object.pay_late.enums.DalravelRequiredFields
import level.travel.presentation.user_story.payment.modules.auth.PaymentAuthFragment
import level.travel.presentation.user_story.payment.modules.confirmation.PaymentFragment
import level.travel.presentation.user_story.payment.modules.google_pay.GooglePayFragment
import level.travel.presentation.user_story.tour_feed.modules.dalravel.DalravelState
import level.travel.presentation.user_story.tour_feed.modules.dalravel.view.DalravelFragment
import level.travel.presentation.util.delegate.weakReference
import level.travel.presentation.util.extensions.addChildFragment
import level.travel.presentation.util.extensions.popBackStack
import paymentmethods.PaymentMethodsView
import redirect.PaymentRedirectFragment

class PaymentRouter(fragment: PaymentFragment2) : PaymentNavigator {
    /**
     * Weak so the router does not keep the host alive; every access reads the reference again.
     */
    private val fragment: PaymentFragment2? by weakReference(fragment)
    /**
     * Built once from the constructor argument rather than from the weak field.
     */
    private val customTabsRouter = UrlOpenerProvider.create(fragment)

    // Pops the current screen and shows the fragment built by fragmentFactory instead
    private fun navigate(fragmentFactory: () -> Fragment) {
        // The pop runs before the factory is invoked, and if the host is gone the safe call skips
        // the argument as well, so the factory never runs.
        fragment?.popBackStack(true, false)
        fragment?.addChildFragment(fragment = fragmentFactory.invoke())
    }

    override fun navigateToPaymentRedirect(authToken: String?, orderId: Int, orderPin: String?) {
        val redirectFragment = PaymentRedirectFragment.newInstance(authToken, orderPin, orderId)
        fragment?.addChildFragment(fragment = redirectFragment)
    }

    override fun navigateToDalravelCreditInput(id: Long, state: DalravelState, requiredFields: Set<DalravelRequiredFields>) {
        navigate { DalravelFragment.newInstance(id, state, requiredFields) }
    }

    override fun navigateToPaymentResult(isSuccessful: Boolean, authToken: String?, orderId: Int, orderPin: String?) {
        // On failure the current screen is popped and the redirect screen opened again with the
        // same token, order and pin; on success the flow is popped exactly as close() does.
        if (!isSuccessful) {
            fragment?.popBackStack(true, false)
            navigateToPaymentRedirect(authToken, orderId, orderPin)
            return
        }
        fragment?.popBackStack(true, true)
    }

    override fun close() {
        fragment?.popBackStack(true, true)
    }

    override fun navigateToPaymentStatus(isSuccessful: Boolean, authToken: String?, orderId: Int, orderPin: String?) {
        val paymentMethodsFragment = PaymentMethodsView.newInstance(isSuccessful, authToken, orderId, orderPin)
        fragment?.addChildFragment(fragment = paymentMethodsFragment)
    }

    override fun navigateToPayment(
        fromOrder: Boolean,
        authToken: String?,
        orderId: Int,
        paymentAmount: Int,
        paymentType: PaymentType,
        availablePaymentTypes: List<PaymentType>,
        orderPin: String?,
        card: CardDto?,
        isNewCard: Boolean
    ) {
        val newFragment = PaymentFragment.newInstance(
            fromOrder,
            authToken,
            orderId,
            paymentAmount,
            paymentType,
            availablePaymentTypes,
            orderPin,
            card,
            isNewCard
        )
        fragment?.addChildFragment(fragment = newFragment)
    }

    override fun openUrl(title: String?, url: String) {
        customTabsRouter.openUrl(title, url)
    }

    override fun navigateToPaymentAuth(orderId: Int, result: PaymentSecureDto) {
        // Shown with show() on the host's child fragment manager under a fixed tag instead of
        // through addChildFragment, so nothing is popped first.
        fragment?.let {
            it.childFragmentManager.let { fragmentManager ->
                PaymentAuthFragment.newInstance(
                    orderId,
                    result
                ).show(
                    fragmentManager,
                    "PaymentAuthFragment"
                )
            }
        }
    }

    override fun swapToPaymentMethods(fromOrder: Boolean, authToken: String, orderId: Int, orderPin: String?) {
        navigate { PaymentMethodsView.newInstance(fromOrder, authToken, orderId, orderPin) }
    }

    override fun replaceWithPaymentMethods(
        fromOrder: Boolean,
        authToken: String,
        orderId: Int,
        paymentAmount: Int,
        paymentType: PaymentType,
        availablePaymentTypes: List<PaymentType>,
        orderPin: String?
    ) {
        // Pops first, then reuses navigateToPayment, which only adds; card and isNewCard fall back
        // to null and false, so no saved card is passed along here.
        fragment?.popBackStack(true, false)
        navigateToPayment(
            fromOrder,
            authToken,
            orderId,
            paymentAmount,
            paymentType,
            availablePaymentTypes,
            orderPin
        )
    }

    override fun navigateToGooglePay(
        fromOrder: Boolean,
        authToken: String?,
        orderId: Int,
        paymentAmount: Int,
        paymentType: PaymentType,
        availablePaymentTypes: List<PaymentType>,
        orderPin: String?
    ) {
        // Same pop-then-add path as the Dalravel and payment-method screens; the Google Pay
        // fragment is created only if the host still exists.
        navigate { GooglePayFragment.newInstance(fromOrder, authToken, orderId, paymentAmount, paymentType, availablePaymentTypes, orderPin) }
    }
}
