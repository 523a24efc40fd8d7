package level.travel.presentation.util

import android.content.Intent

import com.google.android.gms.wallet.AutoResolveHelper
import com.google.android.gms.wallet.PaymentData

import app.payment.googlepay.GooglePayErrorInfo
import app.payment.googlepay.GooglePayPaymentWrapper
import level.travel.model.enums.google_pay.IGooglePayErrorData
import level.travel.model.enums.google_pay.IGooglePayPaymentData

private const val VERSION: Int = 1

/**
 * Returns null when the intent carries no status.
 */
fun Intent?.toErrorData(): IGooglePayErrorData? = AutoResolveHelper.getStatusFromIntent(this)?.run {
    GooglePayErrorInfo(
            code = statusCode,
            message = statusMessage.orEmpty()
    )
}

fun getVersion() = VERSION

/**
 * A null intent, or one without payment data, gives null.
 */
fun Intent?.toPaymentData(): IGooglePayPaymentData? = this?.let {
    PaymentData.getFromIntent(it)?.let { pd ->
        GooglePayPaymentWrapper(pd)
    }
}
