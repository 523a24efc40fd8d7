/*
 * Property delegate that returns a SavedStateHandle-backed MutableLiveData<Int>, keyed by the
 * explicit key or else the property name.
 */
package level.travel.presentation.user_story.tour_feed.modules.checkout.core

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class SavedLiveDataDelegate(
    private val key: String?,
    private val initialValue: Any?,
    private val handle: SavedStateHandle,
) : ReadOnlyProperty<Any, MutableLiveData<Int>> {
    override operator fun getValue(thisRef: Any, property: KProperty<*>): MutableLiveData<Int> {
        // Without an explicit key the property name is used as the saved state key
        val key = key ?: property.name
        // With initialValue set, getLiveData seeds the key with it when nothing is saved yet, and
        // the cast assumes the stored value is an Int.
        @Suppress("UNCHECKED_CAST")
        return initialValue?.let { handle.getLiveData(key, it) as MutableLiveData<Int> }
            ?: handle.getLiveData<Int>(key)
    }
}
