/*
 * Adapts an IndexedArray to Kotlin's Iterator by reading indexes from zero up to size() minus one.
 */
package app.collections

fun <T> IndexedArray<T>.iterator(): Iterator<T> =
        object : Iterator<T> {
            private var index = 0
            override fun hasNext() = index < size()
            override fun next(): T = get(index++)
        }
