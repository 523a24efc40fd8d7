/*
 * A property delegate that, for each accepted assignment, notifies a binding observable of every
 * listed property id and then passes the new value to an optional callback.
 */
package level.travel.presentation.util.delegate

import androidx.databinding.BaseObservable

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class ObservableBindingDelegate<T>(
    initialValue: T,
    private val observable: BaseObservable,
    private val propertyId: IntArray,
    private val beforeChangeCallback: ((oldValue: T, newValue: T) -> Boolean)?,
    private val afterChangeCallback: ((value: T) -> Unit)?
) : ObservableProperty<T>(initialValue) {

    override fun afterChange(property: KProperty<*>, oldValue: T, newValue: T) {
        propertyId.forEach { observable.notifyPropertyChanged(it) }
        afterChangeCallback?.invoke(newValue)
    }

    /**
     * Without a callback, a change is accepted only when the value differs. A rejected change
     * keeps the old value and skips afterChange.
     */
    override fun beforeChange(property: KProperty<*>, oldValue: T, newValue: T): Boolean =
        beforeChangeCallback?.invoke(oldValue, newValue) ?: (oldValue != newValue)

}
