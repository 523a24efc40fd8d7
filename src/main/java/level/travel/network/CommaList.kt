package level.travel.network

/**
 * Values sent as one comma-separated parameter: toString gives "1,2,3". A collection passed to the
 * constructor is taken whole; any other values become the items.
 */
class CommaList<T>(items: Collection<*>) : Iterable<T> {
    constructor(vararg items: T) : this(items.asList())

    @Suppress("UNCHECKED_CAST")
    private val items: List<T> = items.toList() as List<T>

    val isEmpty: Boolean get() = items.isEmpty()

    fun isNotEmpty(): Boolean = !isEmpty

    override fun iterator(): Iterator<T> = items.iterator()

    override fun toString(): String = joinToString(",")
}
