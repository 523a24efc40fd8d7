package level.travel.presentation.user_story.tour_feed.modules.checkout.core

import androidx.lifecycle.SavedStateHandle
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

// Stores the value in the saved state under the key, or the property name when no key is given
class SavedStatePropertyDelegate<V : Any?> constructor(
    private val key: String?,
    private val handle: SavedStateHandle
) : ReadWriteProperty<Any, V?> {

    /**
     * The handle is untyped, so a value saved here under another type fails only where it is used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: Any, property: KProperty<*>): V? =
        handle.get<V>(key ?: property.name)

    override fun setValue(thisRef: Any, property: KProperty<*>, value: V?) =
        handle.set(key ?: property.name, value)
}
