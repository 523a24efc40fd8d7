/*
 * Checks whether an update exists for a given mode and starts it, reporting through callbacks.
 */
package level.travel.business_logic.service

import level.travel.model.enums.AppUpdateMode

interface AppUpdateChecker {
    suspend fun isUpdateAvailable(mode: AppUpdateMode): Boolean
    suspend fun startUpdate(
        mode: AppUpdateMode,
        onSuccess: () -> Unit,
        onFailure: () -> Unit
    )
}
