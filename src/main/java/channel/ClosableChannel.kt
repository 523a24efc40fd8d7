/*
 * Channel contract supporting cancellation, failure, closing and awaiting closure.
 */
package channel

interface ClosableChannel {

    fun cancelWith(cause: Throwable)

    fun failWith(cause: Throwable)

    suspend fun awaitClosed()

    fun close()
}
