/*
 * Hosts the payment flow. create() packs the order and payment parameters into the fragment's
 * arguments, and onViewCreated reads them back and passes them to the presenter, which picks the
 * payment screen. The inflated view is only a placeholder layout. The presenter is called only
 * while the child fragment manager's back stack is empty, so it is not called again once a child
 * entry exists. The presenter must be assigned before the view is created.
 */
package app.payment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import app.base.BaseFragment
import level.travel.R
import level.travel.TravelLogger
import level.travel.model.dto.payment.CardDto
import level.travel.model.enums.PaymentType
import level.travel.presentation.components.BackPressHandler
import level.travel.presentation.util.extensions.handleBackNavigation
import level.travel.presentation.util.extensions.isBackStackEmpty
import level.travel.presentation.util.extensions.popBackStack

class PaymentFragment2 : BaseFragment(), BackPressHandler {

    /**
     * Always reports the back press as consumed. When handleBackNavigation(true) returns false,
     * the fragment calls popBackStack(true, true) itself.
     */
    override fun onBackPressed(): Boolean {
        if (!handleBackNavigation(true))
            popBackStack(true, true)
        return true
    }

    /**
     * Must be assigned before onViewCreated runs. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var presenter: PaymentPresenter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(
            R.layout.activity_fragment_placeholder,
            container,
            false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (childFragmentManager.isBackStackEmpty()) {
            // Without arguments there is nothing to open, so the error is logged and the presenter
            // is never called.
            if (null == arguments) {
                TravelLogger.logError("Incorrect arguments provided for payment fragment")
                return
            }
            arguments?.let {
                // Keys must match those written in create(). Missing ints read as 0 and booleans
                // as false, and a missing PAYMENT_TYPE becomes null through the safe cast. A
                // PAYMENT_AMOUNT of 0 makes the presenter go to the redirect screen.
                presenter.openPayment(
                    it.getBoolean("FROM_ORDER"),
                    it.getString("AUTH_TOKEN"),
                    it.getInt("ORDER_ID"),
                    it.getInt("PAYMENT_AMOUNT"),
                    it.getSerializable("PAYMENT_TYPE") as? PaymentType,
                    it.getSerializable("AVAILABLE_PAYMENT_TYPES") as List<PaymentType>,
                    it.getString("ORDER_PIN"),
                    it.getParcelable("CARD"),
                    it.getBoolean("PROCESSING"))
            }
        }
    }

    companion object {

        /**
         * Stores every argument in the Bundle under the keys that onViewCreated reads. orderPin,
         * card and processing default to null, null and false.
         */
        fun create(
            fromOrder: Boolean,
            authToken: String?,
            orderId: Int,
            paymentAmount: Int,
            paymentType: PaymentType?,
            availablePaymentTypes: List<PaymentType>,
            orderPin: String? = null,
            card: CardDto? = null,
            processing: Boolean = false
        ): PaymentFragment2 {
            return PaymentFragment2().apply {
                arguments = bundleOf(
                    "FROM_ORDER" to fromOrder,
                    "AUTH_TOKEN" to authToken,
                    "ORDER_ID" to orderId,
                    "PAYMENT_AMOUNT" to paymentAmount,
                    "PAYMENT_TYPE" to paymentType,
                    "AVAILABLE_PAYMENT_TYPES" to availablePaymentTypes,
                    "ORDER_PIN" to orderPin,
                    "CARD" to card,
                    "PROCESSING" to processing
                )
            }
        }
    }
}
