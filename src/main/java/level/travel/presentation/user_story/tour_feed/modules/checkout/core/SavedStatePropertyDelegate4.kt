/*
 * Stores a property only in a SavedStateHandle. Each get and set goes to the handle directly, and
 * an entry that is absent reads as null.
 */
package level.travel.presentation.user_story.tour_feed.modules.checkout.core

import androidx.lifecycle.SavedStateHandle
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class SavedStatePropertyDelegate4<V : Any?> constructor(
    private val key: String?,
    private val handle: SavedStateHandle
) : ReadWriteProperty<Any, V?> {

    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: Any, property: KProperty<*>): V? =
        handle.get<V>(key ?: property.name)

    /**
     * thisRef is ignored, so any delegates built with one key share one saved value.
     */
    override fun setValue(thisRef: Any, property: KProperty<*>, value: V?) =
        handle.set(key ?: property.name, value)
}
