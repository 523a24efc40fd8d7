/*
 * Copies a list into a new Compose SnapshotStateList, so adding or removing elements in one does
 * not change the other.
 */
package level.travel.presentation.util.extensions

import androidx.compose.runtime.snapshots.SnapshotStateList

fun <T> List<T>.toSnapshotStateList(): SnapshotStateList<T> {
    val snapshotStateList = SnapshotStateList<T>()
    snapshotStateList.addAll(this)
    return snapshotStateList
}
