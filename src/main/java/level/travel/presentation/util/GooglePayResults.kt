/*
 * Converts a Google Pay result intent into app-level error or payment objects, returning null when
 * the intent carries neither.
 */
package level.travel.presentation.util

import android.content.Intent

import com.google.android.gms.wallet.AutoResolveHelper
import com.google.android.gms.wallet.PaymentData

import app.payment.googlepay.GooglePayErrorInfo
import app.payment.googlepay.GooglePayPaymentWrapper
import level.travel.model.enums.google_pay.IGooglePayErrorData
import level.travel.model.enums.google_pay.IGooglePayPaymentData

object GooglePayResults {

private const val VERSION: Int = 1

/** The result code of the Google Pay sheet when it ends with an error. */
const val RESULT_ERROR: Int = AutoResolveHelper.RESULT_ERROR

/**
 * A null status yields null, and a missing status message becomes an empty string.
 */
fun toErrorData(intent: Intent?): IGooglePayErrorData? = AutoResolveHelper.getStatusFromIntent(intent)?.run {
    GooglePayErrorInfo(
            code = statusCode,
            message = statusMessage.orEmpty()
    )
}

fun getVersion() = VERSION

/**
 * Both a null intent and an intent without payment data yield null.
 */
fun toPaymentData(intent: Intent?): IGooglePayPaymentData? = intent?.let {
    PaymentData.getFromIntent(it)?.let { pd ->
        GooglePayPaymentWrapper(pd)
    }
}
}
