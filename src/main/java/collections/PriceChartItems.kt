package collections

/** A read-only list that cannot change after it is built (state of the filter compose views). */
typealias PriceChartItems<T> = kotlinx.collections.immutable.ImmutableList<T>
