/*
 * Generic read/write delegate onto a SavedStateHandle entry whose name is key, or the property
 * name if key is null; writing null stores null and reading a missing entry gives null.
 */
package level.travel.presentation.user_story.tour_feed.modules.checkout.core

import androidx.lifecycle.SavedStateHandle
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class SavedStateProperty<T : Any>(private val key: String?, private val handle: SavedStateHandle) : ReadWriteProperty<Any, T?> {
    override fun getValue(thisRef: Any, property: KProperty<*>): T? {
        return handle[key ?: property.name]
    }

    override fun setValue(thisRef: Any, property: KProperty<*>, value: T?) {
        handle[key ?: property.name] = value
    }
}
