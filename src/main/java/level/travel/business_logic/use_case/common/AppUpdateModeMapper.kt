/*
 * Converts the remote-config update setting into an app update mode, giving null for any config
 * other than Immediate or Flexible.
 */
package level.travel.business_logic.use_case.common

import level.travel.model.enums.AppUpdateMode
import level.travel.model.remote_config.UpdatesVersionConfig

fun toAppUpdateMode(config: UpdatesVersionConfig): AppUpdateMode? = lookupAppUpdateMode(config)

private fun lookupAppUpdateMode(config: UpdatesVersionConfig): AppUpdateMode? = mapOf(
    UpdatesVersionConfig.Immediate to AppUpdateMode.IMMEDIATE,
    UpdatesVersionConfig.Flexible to AppUpdateMode.FLEXIBLE,
)[config]
