package app.livedata

import android.annotation.SuppressLint
import android.util.Log
import androidx.annotation.MainThread
import androidx.lifecycle.Observer
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Live Data that ensures observers are notified of changes only once for each change
 */
class SingleLiveEvent<T> : MutableLiveData<T>() {
    private val pending = AtomicBoolean(false)

    @SuppressLint("LogNotTimber")
    @MainThread
    override fun i(owner: LifecycleOwner, observer: Observer<in T>) {
        if (h()) {
            Log.w(TAG, ERROR_SINGLE_EVENT)
        }
        // Deliver a value only if it has not been consumed yet
        super.i(owner, Observer<T> {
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
