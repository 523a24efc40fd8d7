package app.di2

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.y0_2

/**
 * Stateless; each call delegates to the library getter and creates no dispatcher itself.
 */
object DispatcherProvider {

    fun provideDefault(): CoroutineDispatcher = y0_2.a()

    fun provideIo(): CoroutineDispatcher = y0_2.b()
}
