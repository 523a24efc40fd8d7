package lists

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

/** A copy of the list that cannot change any more (safe as compose state). */
fun <T> List<T>.toStateList(): ImmutableList<T> = toImmutableList()
