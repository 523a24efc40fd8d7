/*
 * A builder-style helper: permissions stores the names, then request checks which of them are not
 * granted. If any are missing, it registers a one-off launcher on the activity's result registry
 * and launches the system request. The result callback unregisters that launcher and reports
 * whether all were granted, the subset denied for good, and every denied name.
 */
package permissions

import android.content.pm.PackageManager
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import java.util.UUID

/**
 * Asks for runtime permissions and reports (granted, denied for good, denied) to the callback.
 * Permissions already held are reported as granted without asking.
 */
class PermissionRequester private constructor(private val activity: FragmentActivity) {
    private var names: Array<out String> = emptyArray()

    fun permissions(vararg names: String): PermissionRequester = apply { this.names = names }

    fun request(callback: (Boolean, List<String>, List<String>) -> Unit) {
        val missing = names.filter { ContextCompat.checkSelfPermission(activity, it) != PackageManager.PERMISSION_GRANTED }
        if (missing.isEmpty()) {
            callback(true, emptyList(), emptyList())
            return
        }
        // lateinit lets the result lambda unregister the very launcher it belongs to.
        lateinit var launcher: ActivityResultLauncher<Array<String>>
        // A random key keeps separate requests from clashing in the registry.
        launcher = activity.activityResultRegistry.register(
            "permissions-" + UUID.randomUUID(), ActivityResultContracts.RequestMultiplePermissions()
        ) { result ->
            launcher.unregister()
            val denied = result.filterValues { !it }.keys.toList()
            // A denied permission that has no rationale to show is counted as denied for good.
            val deniedForever = denied.filterNot { activity.shouldShowRequestPermissionRationale(it) }
            callback(denied.isEmpty(), deniedForever, denied)
        }
        launcher.launch(missing.toTypedArray())
    }

    companion object {
        fun from(activity: FragmentActivity) = PermissionRequester(activity)
    }
}
