/*
 * Writable extras. The constructor copies the given extras' entries into this object's own map, so
 * set changes only the copy and leaves the source untouched; get then reads values back by key.
 */
package app.viewmodel

class MutableCreationExtras(initialExtras: CreationExtras = Empty) : CreationExtras() {

    init {
        extras.putAll(initialExtras.extras)
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T> get(key: Key<T>): T? {
        return this.extras[key] as? T
    }

    operator fun <T> set(key: Key<T>, t: T?) {
        extras[key] = t
    }
}
