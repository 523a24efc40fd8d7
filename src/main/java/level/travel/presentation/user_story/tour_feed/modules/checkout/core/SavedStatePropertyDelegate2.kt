/*
 * Keeps a property in a SavedStateHandle with no local copy. Each get and set goes to the handle,
 * and an absent entry reads as null.
 */
package level.travel.presentation.user_story.tour_feed.modules.checkout.core

import androidx.lifecycle.SavedStateHandle
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class SavedStatePropertyDelegate2<V : Any?> constructor(
    private val key: String?,
    private val handle: SavedStateHandle
) : ReadWriteProperty<Any, V?> {

    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: Any, property: KProperty<*>): V? =
        handle.get<V>(key ?: property.name)

    /**
     * thisRef is unused, so delegates sharing one key share one value.
     */
    override fun setValue(thisRef: Any, property: KProperty<*>, value: V?) =
        handle.set(key ?: property.name, value)
}
