/*
 * A kotlin.random.Random backed by ThreadLocalRandom. It fetches the calling thread's generator on
 * every call, so one instance can be shared across threads without sharing generator state.
 */
package random

import java.util.Random
import java.util.concurrent.ThreadLocalRandom
import kotlin.random.AbstractPlatformRandom

class ThreadLocalRandomSource : AbstractPlatformRandom() {

    /**
     * A getter rather than a stored value, so inherited methods also use the caller's thread
     * generator.
     */
    override val impl: Random get() = ThreadLocalRandom.current()

    override fun nextDouble(until: Double) = ThreadLocalRandom.current().nextDouble(until)

    override fun nextInt(from: Int, until: Int) = ThreadLocalRandom.current().nextInt(from, until)

    override fun nextLong(until: Long) = ThreadLocalRandom.current().nextLong(until)

    override fun nextLong(from: Long, until: Long) = ThreadLocalRandom.current().nextLong(from, until)
}
