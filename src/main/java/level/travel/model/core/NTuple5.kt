/*
 * Immutable five-value tuple compared by value, produced by then on an NTuple4.
 */
package level.travel.model.core

import androidx.compose.runtime.Stable

@Stable
data class NTuple5<out T1, out T2, out T3, out T4, T5>(
    val t1: T1,
    val t2: T2,
    val t3: T3,
    val t4: T4,
    val t5: T5
)
