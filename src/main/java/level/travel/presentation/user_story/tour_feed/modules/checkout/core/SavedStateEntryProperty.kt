/*
 * Property delegate that keeps a nullable String in a SavedStateHandle, so the value survives
 * process recreation; the entry is stored under key, or under the property's own name when key is
 * null.
 */
package level.travel.presentation.user_story.tour_feed.modules.checkout.core

import androidx.lifecycle.SavedStateHandle
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class SavedStateEntryProperty(
    private val key: String?,
    private val handle: SavedStateHandle
): ReadWriteProperty<Any, String?> {

    override fun getValue(thisRef: Any, property: KProperty<*>): String? {
        return handle[key ?: property.name]
    }

    override fun setValue(thisRef: Any, property: KProperty<*>, value: String?) {
        handle[key ?: property.name] = value
    }
}
