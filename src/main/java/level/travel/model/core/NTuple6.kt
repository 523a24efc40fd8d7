/*
 * Immutable six-value tuple, the longest one the then chain can build.
 */
package level.travel.model.core

import androidx.compose.runtime.Stable

@Stable
data class NTuple6<out T1, out T2, out T3, out T4, out T5, T6>(
    val t1: T1,
    val t2: T2,
    val t3: T3,
    val t4: T4,
    val t5: T5,
    val t6: T6
)
