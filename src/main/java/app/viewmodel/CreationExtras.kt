/*
 * Typed key-value extras backed by a shared map. The Empty instance returns null for every key.
 */
package app.viewmodel

abstract class CreationExtras {
    interface Key<T>
    val extras: MutableMap<Key<*>, Any?> = mutableMapOf()

    abstract fun <T> get(key: Key<T>): T?

    object Empty : CreationExtras() {
        override fun <T> get(key: Key<T>): T? = null
    }
}
