// Stand-in for AppMetrica's internal SIM subscription record (not in the served mobmetricalib 3.16.2), for this build.
package com.yandex.metrica.impl.subscription

data class SimSubscriptionInfo(
    val mcc: Int?,
    val mnc: Int?,
    val isDataRoaming: Boolean,
    val operatorName: String?
)
