/*
 * Contract for a source that yields its items lazily and reports how many there are.
 */
package app.paging

interface SequenceSource<T> {
    fun asSequence():Sequence<T>
    fun getCount():Int
}
