package converter

/**
 * A network object that converts into its Room entity.
 */
interface LoginCallbacks<T> {
    fun toModel(): T
}
