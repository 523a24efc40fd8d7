/*
 * Wraps every observer so that it is called only for values set after it was marked. This drops
 * the latest value that LiveData re-sends when an observer becomes active or is newly added. The
 * wrappers are kept in a set so that setValue can mark them and removeObserver can find them by
 * the observer they hold.
 */
package app.livedata

import androidx.lifecycle.Observer
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.collection.ArraySet

open class ObserverTrackingLiveData<T> : LiveData<T>() {

    private val observers = ArraySet<ObserverWrapper<in T>>()

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        val wrapper = ObserverWrapper(observer)
        observers.add(wrapper)
        super.observe(owner, wrapper)
    }

    override fun observeForever(observer: Observer<in T>) {
        val wrapper = ObserverWrapper(observer)
        observers.add(wrapper)
        super.observeForever(wrapper)
    }

    override fun removeObserver(observer: Observer<in T>) {
        // LiveData passes the registered wrapper itself here when an owner is destroyed, and the
        // first branch handles that; callers pass the plain observer, which the loop matches.
        if (observer is ObserverWrapper && observers.remove(observer)) {
            super.removeObserver(observer)
        } else {
            // Only the first wrapper of the given observer is removed
            val iterator = observers.iterator()
            while (iterator.hasNext()) {
                val wrapper = iterator.next()
                if (wrapper.observer == observer) {
                    iterator.remove()
                    super.removeObserver(wrapper)
                    break
                }
            }
        }
    }

    override fun setValue(value: T) {
        // Every wrapper registered at this point is marked, so each forwards its next onChanged call once.
        observers.forEach(ObserverWrapper<*>::markPending)
        super.setValue(value)
    }

    private class ObserverWrapper<T>(
        val observer: Observer<T>
    ) : Observer<T> {

        private var pending = false

        fun markPending() {
            pending = true
        }

        override fun onChanged(t: T) {
            if (pending) {
                pending = false
                observer.onChanged(t)
            }
        }
    }
}
