/*
 * Error callback that ignores any Throwable passed to it and returns Unit.
 */
package level.travel.presentation.util.extensions

internal object IgnoreErrorB : (Throwable) -> Unit {
    override fun invoke(it: Throwable) = Unit
}
