package level.travel.presentation.util.delegate

import androidx.databinding.BaseObservable

/**
 * The id array is copied, so the delegate keeps its own array and ids are notified in the order
 * given.
 */
inline fun <T> BaseObservable.observe(
    initial: T,
    vararg propertyId: Int,
    noinline beforeChangeCallback: ((T, T) -> Boolean)? = null,
    noinline afterChangeCallback: ((value: T) -> Unit)? = null
): ObservableBindingDelegate<T> =
    ObservableBindingDelegate(
        initialValue = initial,
        observable = this,
        propertyId = propertyId.copyOf(),
        beforeChangeCallback = beforeChangeCallback,
        afterChangeCallback = afterChangeCallback
    )
