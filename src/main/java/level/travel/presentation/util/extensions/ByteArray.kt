/*
 * Joins two-digit uppercase hex per byte, so [1, -1] gives "01FF".
 */
package level.travel.presentation.util.extensions

fun ByteArray.toHexString() = joinToString("", transform = ByteToHexFormatter::invoke)
