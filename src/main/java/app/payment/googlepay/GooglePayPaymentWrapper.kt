/*
 * Adapts Google Pay PaymentData to IGooglePayPaymentData by serializing it to JSON once, at
 * construction.
 */
package app.payment.googlepay

import com.google.android.gms.wallet.PaymentData
import level.travel.model.enums.google_pay.IGooglePayPaymentData

class GooglePayPaymentWrapper(private val paymentData: PaymentData) : IGooglePayPaymentData {

    override val jsonData: String = paymentData.toJson()

}
