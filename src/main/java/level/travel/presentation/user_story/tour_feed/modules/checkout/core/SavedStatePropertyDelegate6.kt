/*
 * Holds a property's value only in a SavedStateHandle. Every access reads or writes the handle,
 * and a key that was never set yields null.
 */
package level.travel.presentation.user_story.tour_feed.modules.checkout.core

import androidx.lifecycle.SavedStateHandle
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class SavedStatePropertyDelegate6<V : Any?> constructor(
    private val key: String?,
    private val handle: SavedStateHandle
) : ReadWriteProperty<Any, V?> {

    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: Any, property: KProperty<*>): V? =
        handle.get<V>(key ?: property.name)

    /**
     * thisRef is unused, so every delegate given the same key sees the same entry.
     */
    override fun setValue(thisRef: Any, property: KProperty<*>, value: V?) =
        handle.set(key ?: property.name, value)
}
