package level.travel.presentation.util.extensions

import android.os.Bundle

/**
 * Functionality: Merges contents of [b] into [a]. Both of them may be null.
 * Arguments: [a] and [b] bundles are input bundles to be merged, nullable.
 * Return: [a] with the contents of [b] added, or [b] if [a] is null.
 */
fun mergeBundles(a: Bundle?, b: Bundle?) = if (a != null) {
    // a is changed in place. Keys present in both end with b's value.
    a.also {
        b?.let(it::putAll)
    }
} else b
