package level.travel.presentation.util.delegate

/**
 * Creates weak reference delegation to target property.
 */
fun <T> weakReference(value: T? = null) = WeakReferenceDelegate(value)

object WeakDelegates {
    fun <T> weakReference(value: T? = null) = WeakReferenceDelegate(value)
}
