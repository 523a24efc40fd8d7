package androidx.activity.compose

import androidx.activity.result.ActivityResultLauncher
import androidx.core.app.ActivityOptionsCompat

/**
 * Holds the launcher that calls are forwarded to. Calls made before it is set throw.
 */
class a_2<I>() {
    /**
     * Null until b sets it. b also accepts null, after which a and c throw again.
     */
    private var a: ActivityResultLauncher<I>? = null

    fun a(input: I, options: ActivityOptionsCompat?) {
        if (a != null) {
            a!!.launch(input, options)
        } else {
            throw IllegalStateException("Launcher has not been initialized")
        }
    }

    fun b(launcher: ActivityResultLauncher<I>?) {
        this.a = launcher
    }

    /**
     * Unregistering keeps the reference, so a still forwards to the same launcher afterwards.
     */
    fun c() {
        if (a != null) {
            a!!.unregister()
        } else {
            throw IllegalStateException("Launcher has not been initialized")
        }
    }
}
