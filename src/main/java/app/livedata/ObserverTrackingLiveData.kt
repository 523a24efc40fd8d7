package app.livedata

import androidx.lifecycle.Observer
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import app.collections.b_2

open class ObserverTrackingLiveData<T> : LiveData<T>() {

    private val observers = b_2<ObserverWrapper<in T>>()

    override fun i(owner: LifecycleOwner, observer: Observer<in T>) {
        // Each registration gets its own wrapper, so the same observer added twice is tracked
        // twice.
        val wrapper = ObserverWrapper(observer)
        observers.add(wrapper)
        super.i(owner, wrapper)
    }

    override fun j(observer: Observer<in T>) {
        val wrapper = ObserverWrapper(observer)
        observers.add(wrapper)
        super.j(wrapper)
    }

    override fun n(observer: Observer<in T>) {
        // A wrapper passed back directly is removed as is; otherwise the loop below matches on the
        // wrapped observer.
        if (observer is ObserverWrapper && observers.remove(observer)) {
            super.n(observer)
        } else {
            // Only the first wrapper of the given observer is removed
            val iterator = observers.iterator()
            while (iterator.hasNext()) {
                val wrapper = iterator.next()
                if (wrapper.observer == observer) {
                    iterator.remove()
                    super.n(wrapper)
                    break
                }
            }
        }
    }

    override fun o(value: T) {
        // Every wrapper registered at this point is marked, so each forwards its next d call once.
        observers.forEach(ObserverWrapper<*>::markPending)
        super.o(value)
    }

    private class ObserverWrapper<T>(
        val observer: Observer<T>
    ) : Observer<T> {

        private var pending = false

        fun markPending() {
            pending = true
        }

        /**
         * Forwards at most once per markPending; calls arriving without a mark are dropped.
         */
        override fun d(t: T) {
            if (pending) {
                pending = false
                observer.d(t)
            }
        }
    }
}
