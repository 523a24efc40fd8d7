/*
 * Supplies the platform random source through a java.util.Random per thread, each created on that
 * thread's first access.
 */
package kotlin.random

class b_2 : AbstractPlatformRandom() {
    // Keeps one java.util.Random per thread.
    private val implStorage = object : ThreadLocal<java.util.Random>() {
        override fun initialValue(): java.util.Random = java.util.Random()
    }

    override val impl: java.util.Random
        get() = implStorage.get()
}
