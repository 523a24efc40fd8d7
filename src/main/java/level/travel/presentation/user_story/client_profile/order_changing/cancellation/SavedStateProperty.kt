/*
 * Property delegate that reads and writes its value in a SavedStateHandle, keyed by the given key
 * or, when no key is given, by the delegated property's name.
 */
package level.travel.presentation.user_story.client_profile.order_changing.cancellation

import androidx.lifecycle.SavedStateHandle
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class SavedStateProperty<T>(
        private val key: String? = null,
        private val savedStateHandle: SavedStateHandle
) : ReadWriteProperty<Any, T?> {

    override fun getValue(thisRef: Any, property: KProperty<*>): T? =
            savedStateHandle.get<T?>(key ?: property.name)

    override fun setValue(thisRef: Any, property: KProperty<*>, value: T?) {
        savedStateHandle[key ?: property.name] = value
    }
}
