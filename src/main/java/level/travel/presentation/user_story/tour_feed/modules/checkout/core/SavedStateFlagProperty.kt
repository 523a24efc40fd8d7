/*
 * Delegates a nullable Boolean property to a SavedStateHandle entry named by key, falling back to
 * the property name when key is null; an entry never set reads as null.
 */
package level.travel.presentation.user_story.tour_feed.modules.checkout.core

import androidx.lifecycle.SavedStateHandle
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class SavedStateFlagProperty(
    private val key: String?,
    private val handle: SavedStateHandle
) : ReadWriteProperty<Any, Boolean?> {

    override fun getValue(thisRef: Any, property: KProperty<*>): Boolean? {
        return handle[key ?: property.name]
    }

    override fun setValue(thisRef: Any, property: KProperty<*>, value: Boolean?) {
        handle[key ?: property.name] = value
    }
}
