/*
 * Checks for and launches in-app updates through the Play Core update manager. Both public calls
 * turn an AppUpdateMode into a Play update-type code and then fetch update info asynchronously.
 * The check suspends until that fetch succeeds or fails. The launch returns at once and does its
 * work in callbacks, registering a DownloadedListener that is kept in installListener so the next
 * launch can replace it.
 */
package level.travel.business_logic.service

import android.app.Activity
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.android.play.core.install.InstallStateUpdatedListener
import level.travel.model.enums.AppUpdateMode
import level.travel.TravelLogger
import com.google.android.gms.tasks.OnFailureListener
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlin.system.exitProcess

class AppUpdateService(activity: Activity) : AppUpdateChecker {
    /**
     * Created once from the given activity; each check and launch asks it afresh for update info.
     */
    private val appUpdateManager = AppUpdateManagerFactory.create(activity)
    private val activity = activity
    /**
     * Holds the listener from the latest launch; it is unregistered before a new one is
     * registered, so repeated launches leave one listener reporting downloads.
     */
    private var installListener: InstallStateUpdatedListener? = null

    /**
     * Runs onDownloaded at most once per listener, the first time state.installStatus() equals 1. Later
     * matching states are ignored because of the notified flag.
     */
    class DownloadedListener(private val onDownloaded: () -> Unit) : InstallStateUpdatedListener {
        private var notified = false

        override fun onStateUpdate(state: InstallState) {
            if (!notified && state.installStatus() == 1) {
                this.onDownloaded()
                notified = true
            }
        }
    }

    override suspend fun isUpdateAvailable(mode: AppUpdateMode): Boolean {
        val updateMode = AppUpdateModeCodes.getUpdateModeCode(mode)

        return checkUpdateAvailable(updateMode)
    }

    override suspend fun startUpdate(mode: AppUpdateMode, onDialogShown: () -> Unit, onDownloaded: () -> Unit) {
        val updateMode = AppUpdateModeCodes.getUpdateModeCode(mode)

        showUpdateDialog(updateMode, onDialogShown, onDownloaded)
    }

    /**
     * Resumes true only when Play allows the requested type and reports an update as available; a
     * failed info request resumes false through FailureResumer instead of throwing.
     */
    private suspend fun checkUpdateAvailable(updateType: Int): Boolean {
        return suspendCoroutine { cont ->
            appUpdateManager.appUpdateInfo
                .addOnSuccessListener { info ->
                    val isAvailable = info.isUpdateTypeAllowed(updateType) &&
                            info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE

                    if (isAvailable && updateType == AppUpdateType.FLEXIBLE) {
                        // A flexible update counts only after it has been known for more than 3
                        // days: staleness 5 gives true, 3 gives false, and a missing value becomes
                        // -1 and gives false.
                        val priority = info.clientVersionStalenessDays() ?: -1

                        cont.resume(priority > 3)
                    } else {
                        cont.resume(isAvailable)
                    }
                }.addOnFailureListener(FailureResumer(cont))
        }
    }

    /**
     * If fetching update info fails, the error is only logged and neither onDialogShown nor
     * onDownloaded runs.
     */
    private fun showUpdateDialog(updateType: Int, onDialogShown: () -> Unit, onDownloaded: () -> Unit) {
        val listener = DownloadedListener(onDownloaded)

        appUpdateManager.appUpdateInfo
            .addOnSuccessListener { info ->
                installListener?.let { appUpdateManager.unregisterListener(it) }
                installListener = listener
                appUpdateManager.registerListener(listener)
                // onDialogShown runs only when the flow reports that it started.
                val updateStarted = appUpdateManager.startUpdateFlowForResult(info, updateType, activity, 0)

                if (updateStarted) {
                    onDialogShown()

                    if (updateType == AppUpdateType.IMMEDIATE) {
                        exitProcess(0)
                    }
                }
            }.addOnFailureListener { logLaunchError(it) }
    }

    private fun logLaunchError(error: java.lang.Exception) {
        TravelLogger.recordException(Exception("Failed to launch update app", error))
    }

    /**
     * Ends a failed update-info request with false, so isUpdateAvailable never fails with the
     * task's exception.
     */
    private class FailureResumer(private val continuation: Continuation<Boolean>) : OnFailureListener {
        override fun onFailure(it: Exception) {
            continuation.resume(false)
        }
    }
}
