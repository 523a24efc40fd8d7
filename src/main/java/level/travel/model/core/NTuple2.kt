/*
 * Immutable pair compared by value, built by then in Typles.
 */
package level.travel.model.core

import androidx.compose.runtime.Stable

@Stable
data class NTuple2<out T1, T2>(
    val t1: T1,
    val t2: T2
)
