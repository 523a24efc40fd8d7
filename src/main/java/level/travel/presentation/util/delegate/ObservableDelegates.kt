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

/** Like observe, with a callback after each accepted change. */
fun <T> BaseObservable.observable(
    initialValue: T,
    vararg propertyChanges: Int,
    postChange: ((T) -> Unit)? = null,
): ObservableBindingDelegate<T> =
    ObservableBindingDelegate(initialValue, this, propertyChanges.copyOf(), null, postChange)

/**
 * areEqualPredicate decides whether a new value equals the old one and so is dropped; when it
 * returns null, plain equality decides.
 */
fun <T> BaseObservable.observable(
    initialValue: T,
    propertyChanges: IntArray,
    areEqualPredicate: ((old: T, new: T) -> Boolean?)? = null,
    postChange: ((T) -> Unit)? = null,
): ObservableBindingDelegate<T> =
    ObservableBindingDelegate(
        initialValue,
        this,
        propertyChanges,
        { old, new -> !(areEqualPredicate?.invoke(old, new) ?: (old == new)) },
        postChange
    )

fun <T> BaseObservable.observe(initial: T, propertyIds: IntArray): ObservableBindingDelegate<T> =
    observe(initial, *propertyIds)
