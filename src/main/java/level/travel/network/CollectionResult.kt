/*
 * Extension that wraps any Kotlin collection in a CommaList, leaving the receiver unchanged.
 */
package level.travel.network

fun <T> Collection<T>.wrapCollection(): CommaList<T> = CommaList(this)
