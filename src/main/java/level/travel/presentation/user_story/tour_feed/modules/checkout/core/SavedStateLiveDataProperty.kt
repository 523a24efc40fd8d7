/*
 * Read-only delegate returning the SavedStateHandle LiveData for key, or for the property name
 * when key is null, so observers see updates to that saved entry.
 */
package level.travel.presentation.user_story.tour_feed.modules.checkout.core

import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class SavedStateLiveDataProperty(
    private val key: String?,
    private val initialValue: Int?,
    private val handle: SavedStateHandle,
) : ReadOnlyProperty<Any, LiveData<Int>> {

    override fun getValue(thisRef: Any, property: KProperty<*>): LiveData<Int> {
        // With no initialValue the entry is not seeded and the LiveData stays empty until a value
        // is set; otherwise initialValue applies only when the key has no saved value yet.
        return if (initialValue == null) {
            handle.getLiveData(key ?: property.name)
        }
        else {
            handle.getLiveData(key ?: property.name, initialValue)
        }
    }
}
