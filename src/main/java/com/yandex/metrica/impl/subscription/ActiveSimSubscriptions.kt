/*
 * Reads the device's active SIM subscriptions from SubscriptionManager and turns each one into a
 * SimSubscriptionInfo holding its country and network codes, a data-roaming flag and the carrier
 * name.
 */
package com.yandex.metrica.impl.subscription

import android.annotation.TargetApi
import android.content.Context
import android.os.Build
import android.telephony.SubscriptionManager
import com.yandex.metrica.DoNotInline

@TargetApi(Build.VERSION_CODES.M)
@DoNotInline
internal object ActiveSimSubscriptions {
    /**
     * Returns active sim subscriptions with mcc, mnc, isDataRoaming information.
     */
    @JvmStatic
    fun getActiveSubscriptions(context: Context): List<SimSubscriptionInfo> {
        val subscriptionInfoList = ServiceAccess.safeGetSystemService(
            { manager: SubscriptionManager -> manager.activeSubscriptionInfoList },
            context,
            Context.TELEPHONY_SUBSCRIPTION_SERVICE,
            "getting active subcription info list",
            "SubscriptionManager"
        )

        // A null list from the service lookup gives an empty list rather than null.
        val subscriptionsList = subscriptionInfoList?.map {
            // From API 29 the codes come through SubscriptionInfoCompat, while older levels read
            // the mcc and mnc fields directly; roaming is true only for DATA_ROAMING_ENABLE.
            SimSubscriptionInfo(
                if (ServiceAccess.isApiAchieved(29)) SubscriptionInfoCompat.getMccInt(it) else it.mcc,
                if (ServiceAccess.isApiAchieved(29)) SubscriptionInfoCompat.getMncInt(it) else it.mnc,
                it.dataRoaming == SubscriptionManager.DATA_ROAMING_ENABLE,
                it.carrierName?.toString()
            )
        } ?: listOf()

        return subscriptionsList
    }
}
