package app.di2

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.n0_2
import kotlinx.coroutines.q2_2

object ScopeProvider {

    /**
     * A new scope on every call; the dispatcher is added last, so it overrides any dispatcher on
     * the left.
     */
    fun createScope(
        defaultDispatcher: CoroutineDispatcher
    ) = n0_2.a(q2_2.b() + defaultDispatcher)
}
