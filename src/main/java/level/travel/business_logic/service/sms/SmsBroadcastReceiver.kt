/*
 * Relays the Play services SMS retrieval broadcast into the app. When the status extra reports
 * success, the consent intent in the extras is resent through LocalBroadcastManager to in-process
 * listeners. Other actions, missing extras and non-success status codes are dropped silently.
 */
package level.travel.business_logic.service.sms

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status

class SmsBroadcastReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        if ("com.google.android.gms.auth.api.phone.SMS_RETRIEVED" != intent.action) {
            return
        }

        val extras: Bundle? = intent.extras
        // The safe cast gives null when the extra is absent or has another type, so no branch
        // below matches.
        val status = extras?.get("com.google.android.gms.auth.api.phone.EXTRA_STATUS") as? Status

        when(status?.statusCode) {
            CommonStatusCodes.SUCCESS -> {
                val confirmation = extras?.getParcelable<Intent>("com.google.android.gms.auth.api.phone.EXTRA_CONSENT_INTENT")
                confirmation?.let {
                    androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(context).sendBroadcast(it)
                }
            }
        }

    }
}
