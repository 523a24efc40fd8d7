/*
 * A property delegate holding its value only weakly, so reads return null once the value has been
 * collected.
 */
package level.travel.presentation.util.delegate

import java.lang.ref.WeakReference

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class WeakReferenceDelegate<T>(value: T?) : ReadWriteProperty<Any?, T?> {

    private var weakRef: WeakReference<T?>? = value?.let(::WeakReference)

    override fun getValue(thisRef: Any?, property: KProperty<*>): T? = weakRef?.get()

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T?) {
        // Assigning null clears the reference rather than wrapping null.
        weakRef = value?.let(::WeakReference)
    }

}
