/*
 * Maps an update mode to an integer code (FLEXIBLE to 0, IMMEDIATE to 1); a mode not in the map
 * throws IllegalStateException.
 */
package level.travel.business_logic.service

import level.travel.model.enums.AppUpdateMode

object AppUpdateModeCodes {
fun getUpdateModeCode(mode: AppUpdateMode): Int = getValue(mode)

private fun getValue(key: AppUpdateMode): Int {
    return mapOf(
        AppUpdateMode.FLEXIBLE to 0,
        AppUpdateMode.IMMEDIATE to 1
    )[key]
        ?: throw IllegalStateException("Required value was null.")
}
}
