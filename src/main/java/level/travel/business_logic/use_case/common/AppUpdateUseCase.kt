/*
 * Within the activity's lifecycle scope, reads the update versions config from remote config and
 * turns it into an update mode. If an update is available for that mode, it starts the update and
 * passes the config, serialized to JSON, to the dialog callback.
 */
package level.travel.business_logic.use_case.common

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

import level.travel.JsonConverter
import level.travel.business_logic.service.AppUpdateChecker
import level.travel.business_logic.service.RemoteConfigService

class AppUpdateUseCase(
    private val activity: FragmentActivity,
    private val appUpdateService: AppUpdateChecker,
    private val remoteConfigService: RemoteConfigService,
    private val gsonProvider: JsonConverter
) : StringCallbackHandler {

    override fun handleResult(onDialogShown: (String) -> Unit, onUpdateAccepted: () -> Unit) {
        // Tied to the activity's lifecycle, so the work is cancelled when the activity is
        // destroyed.
        activity.lifecycleScope.launch {
            val updateVersionsConfig = remoteConfigService.updatesVersionConfig
            // When toAppUpdateMode yields null, the coroutine ends without checking or starting
            // any update.
            val appUpdateMode = toAppUpdateMode(updateVersionsConfig) ?: return@launch
            
            if (appUpdateService.isUpdateAvailable(appUpdateMode)) {
                // The config is serialized only when startUpdate invokes the dialog callback.
                appUpdateService.startUpdate(
                    appUpdateMode,
                    { onDialogShown(gsonProvider.toJson(updateVersionsConfig)) },
                    onUpdateAccepted
                )
            }
        }
    }
}
