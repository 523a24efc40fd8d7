/*
 * Error callback that ignores any Throwable; Observable.subscribeByError uses it by default.
 */
package level.travel.presentation.util.extensions

internal object IgnoreErrorA : (Throwable) -> Unit {
    override fun invoke(it: Throwable) = Unit
}
