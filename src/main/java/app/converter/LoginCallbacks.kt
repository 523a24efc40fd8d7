package app.converter

/**
 * A plain object that converts itself into the Room object stored for it.
 */
interface LoginCallbacks<T> {
    fun toModel(): T
}
