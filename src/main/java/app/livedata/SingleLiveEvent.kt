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
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        if (hasObservers()) {
            Log.w(TAG, ERROR_SINGLE_EVENT)
        }
        // Deliver a value only if it has not been consumed yet
        super.observe(owner, Observer<T> {
            // compareAndSet lets only one delivery consume each setValue call; later observers and
            // repeated calls find the flag already cleared.
            if (pending.compareAndSet(true, false)) {
                observer.onChanged(it)
            }
        })
    }

    @MainThread
    override fun setValue(value: T?) {
        // The flag is raised before super.setValue so a delivery made during that call finds it set.
        pending.set(true)
        super.setValue(value)
    }

    companion object {
        private const val TAG = "SingleLiveEvent"
        private const val ERROR_SINGLE_EVENT =
            "Multiple observers registered but only one will be notified of changes."
    }
}
