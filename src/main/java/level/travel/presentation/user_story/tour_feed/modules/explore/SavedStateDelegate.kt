/*
 * Stores a delegated property's value in a SavedStateHandle, under the given key or, when the key
 * is null, under the property's name.
 */
package level.travel.presentation.user_story.tour_feed.modules.explore

import androidx.lifecycle.SavedStateHandle
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Delegate для хранения свойств viewModel в SavedStateHandle
 *
 * Использование:
 *
 *    var value by SavedStateDelegate("key", savedStateHandle)
 */
class SavedStateDelegate(
    private val key: String?,
    private val handle: SavedStateHandle
) : ReadWriteProperty<Any, Any?> {

    /**
     * Values come back untyped as Any?, so callers must cast them; a key that was never set reads
     * as null.
     */
    override fun getValue(thisRef: Any, property: KProperty<*>): Any? {
        val keyValue = key ?: property.name
        return handle[keyValue]
    }

    override fun setValue(thisRef: Any, property: KProperty<*>, value: Any?) {
        val keyValue = key ?: property.name
        handle[keyValue] = value
    }
}
