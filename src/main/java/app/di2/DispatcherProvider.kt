/*
 * Exposes the coroutine Default dispatcher for CPU work and IO for blocking calls.
 */
package app.di2

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

object DispatcherProvider {

    fun provideDefault(): CoroutineDispatcher = Dispatchers.Default

    fun provideIo(): CoroutineDispatcher = Dispatchers.IO
}
