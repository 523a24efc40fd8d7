/*
 * Presents an a_2 as an ActivityResultLauncher: launches are forwarded to it, the contract is read
 * from a State, and unregistering always throws.
 */
package androidx.activity.compose

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.compose.runtime.State
import androidx.core.app.ActivityOptionsCompat

/**
 * [ActivityResultLauncher] that forwards launches to [a_2]. It cannot be unregistered directly.
 */
class c_2<I, O>(
    private val launcher: a_2<I>,
    private val currentContract: State<ActivityResultContract<I, O>>
) : ActivityResultLauncher<I>() {
    override fun launch(input: I, options: ActivityOptionsCompat?) {
        // Throws IllegalStateException when a_2 holds no launcher yet.
        launcher.a(input, options)
    }

    /**
     * Read on every access, so it follows the State's current value.
     */
    override val contract: ActivityResultContract<I, *>
        get() = currentContract.value

    override fun unregister() {
        throw UnsupportedOperationException(
            "Registration is automatically handled by rememberLauncherForActivityResult"
        )
    }
}
