/*
 * Reads a fragment argument on every access, under the given key or, when the key is null, the
 * property's name.
 */
package level.travel.presentation.util.delegate

import androidx.fragment.app.Fragment

import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class BundleArgDelegate<out T> (private val key: String?) : ReadOnlyProperty<Fragment, T> {

    override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        val k = key ?: property.name

        // A missing bundle or a missing or null value throws IllegalStateException naming the key.
        return thisRef.arguments?.get(k) as? T
            ?: error("Property $k could not be read")
    }

}
