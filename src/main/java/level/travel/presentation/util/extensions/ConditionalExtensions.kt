/*
 * Run or apply an action only when condition is true, otherwise return the receiver.
 */
package level.travel.presentation.util.extensions

fun <T> T.applyIf(condition: Boolean, action: (T) -> Unit): T =
    also { if (condition) action(this) }

fun <T> T.letIf(condition: Boolean, action: (T) -> T): T = if (condition) action(this) else this
