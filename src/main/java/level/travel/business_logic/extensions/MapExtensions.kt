/*
 * Drops map entries whose value is null, and turns string-keyed maps into Android Bundles.
 */
package level.travel.business_logic.extensions

import android.os.Bundle

import androidx.core.os.bundleOf

fun <K, V> Map<K, V?>.nonNullEntriesToMap(): Map<K, V> = mapNotNull { (key, value) ->
    value?.let { key to it }
}.toMap()

fun Map<String, Any?>.toBundle(): Bundle = bundleOf(*toList().toTypedArray())
