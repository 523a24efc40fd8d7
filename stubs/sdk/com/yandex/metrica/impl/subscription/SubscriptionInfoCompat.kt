// Stand-in for AppMetrica's internal SubscriptionInfo helper (not in the served mobmetricalib 3.16.2), for this build:
// only the members ActiveSimSubscriptions calls (API 29+ reads of mcc and mnc).
package com.yandex.metrica.impl.subscription

import android.annotation.TargetApi
import android.telephony.SubscriptionInfo

@TargetApi(29)
object SubscriptionInfoCompat {
    @JvmStatic
    fun getMccInt(info: SubscriptionInfo): Int? = info.mccString?.toIntOrNull()

    @JvmStatic
    fun getMncInt(info: SubscriptionInfo): Int? = info.mncString?.toIntOrNull()
}
