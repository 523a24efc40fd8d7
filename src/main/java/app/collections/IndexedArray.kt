package app.collections

/**
 * A read-only array reached by index; iterator() walks it.
 */
interface IndexedArray<T> {
    fun size(): Int
    fun get(index: Int): T
}
