/*
 * Immutable triple compared by value, produced by then on an NTuple2.
 */
package level.travel.model.core

import androidx.compose.runtime.Stable

@Stable
data class NTuple3<out T1, out T2, T3>(
    val t1: T1,
    val t2: T2,
    val t3: T3
)
