// Stand-in for Google Pay (com.google.android.gms:play-services-wallet), for this build: Google Pay is not available.
package com.google.android.gms.wallet

import android.app.Activity
import android.app.PendingIntent
import android.content.Intent
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.Status
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

object Wallet {
    /**
     * The activity is ignored here, and the client keeps only the options.
     */
    @JvmStatic
    fun getPaymentsClient(activity: Activity, options: WalletOptions) = PaymentsClient(options)

    class WalletOptions private constructor(val environment: Int) {
        class Builder {
            private var environment = 1
            fun setEnvironment(environment: Int) = apply { this.environment = environment }
            fun build() = WalletOptions(environment)
        }
    }
}

class PaymentsClient internal constructor(val walletOptions: Wallet.WalletOptions) {
    /**
     * Every request fails with an ApiException of status RESULT_API_NOT_CONNECTED, while the
     * Google Pay client asks Play services for the payment data.
     */
    fun loadPaymentData(request: PaymentDataRequest): Task<PaymentData> =
        Tasks.forException(ApiException(Status.RESULT_API_NOT_CONNECTED))
}

class PaymentDataRequest private constructor(private val json: String) {
    fun toJson() = json

    companion object {
        @JvmStatic
        fun fromJson(json: String) = PaymentDataRequest(json)
    }
}

class PaymentData private constructor(private val json: String) {
    fun toJson() = json

    companion object {
        internal const val EXTRA = "com.google.android.gms.wallet.PaymentData"

        @JvmStatic
        fun getFromIntent(data: Intent): PaymentData? = data.getStringExtra(EXTRA)?.let(::PaymentData)
    }
}

object AutoResolveHelper {
    const val RESULT_ERROR = 1
    private const val EXTRA_STATUS = "com.google.android.gms.common.api.AutoResolveHelper.status"

    /** Hands the task's outcome to the activity's onActivityResult under requestCode. */
    @JvmStatic
    fun resolveTask(task: Task<PaymentData>, activity: Activity, requestCode: Int) {
        task.addOnCompleteListener(activity) {
            val data = Intent()
            val resultCode = if (it.isSuccessful) {
                data.putExtra(PaymentData.EXTRA, it.result.toJson())
                Activity.RESULT_OK
            } else {
                data.putExtra(EXTRA_STATUS, (it.exception as? ApiException)?.status ?: Status.RESULT_INTERNAL_ERROR)
                RESULT_ERROR
            }
            activity.createPendingResult(requestCode, data, PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE)?.send(resultCode)
        }
    }

    @JvmStatic
    fun getStatusFromIntent(data: Intent?): Status? = data?.getParcelableExtra(EXTRA_STATUS)
}
