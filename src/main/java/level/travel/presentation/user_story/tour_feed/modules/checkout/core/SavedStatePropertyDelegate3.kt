/*
 * Backs a property with a SavedStateHandle and caches nothing. Every read and write hits the
 * handle, and a key never set reads back as null.
 */
package level.travel.presentation.user_story.tour_feed.modules.checkout.core

import androidx.lifecycle.SavedStateHandle
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class SavedStatePropertyDelegate3<V : Any?> constructor(
    private val key: String?,
    private val handle: SavedStateHandle
) : ReadWriteProperty<Any, V?> {

    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: Any, property: KProperty<*>): V? =
        handle.get<V>(key ?: property.name)

    /**
     * thisRef plays no part, so two delegates given the same key read and write the same entry.
     */
    override fun setValue(thisRef: Any, property: KProperty<*>, value: V?) =
        handle.set(key ?: property.name, value)
}
