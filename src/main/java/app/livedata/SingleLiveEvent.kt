package app.livedata

import android.annotation.SuppressLint
import android.util.Log
import androidx.annotation.MainThread
import androidx.lifecycle.a0_2
import androidx.lifecycle.r_2
import androidx.lifecycle.z_2
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Live Data that ensures observers are notified of changes only once for each change
 */
class SingleLiveEvent<T> : z_2<T>() {
    private val pending = AtomicBoolean(false)

    @SuppressLint("LogNotTimber")
    @MainThread
    override fun i(owner: r_2, observer: a0_2<in T>) {
        if (h()) {
            Log.w(TAG, ERROR_SINGLE_EVENT)
        }
        // Deliver a value only if it has not been consumed yet
        super.i(owner, a0_2<T> {
            // compareAndSet lets only one delivery consume each o call; later observers and
            // repeated calls find the flag already cleared.
            if (pending.compareAndSet(true, false)) {
                observer.d(it)
            }
        })
    }

    @MainThread
    override fun o(value: T?) {
        // The flag is raised before super.o so a delivery made during that call finds it set.
        pending.set(true)
        super.o(value)
    }

    companion object {
        private const val TAG = "SingleLiveEvent"
        private const val ERROR_SINGLE_EVENT =
            "Multiple observers registered but only one will be notified of changes."
    }
}
