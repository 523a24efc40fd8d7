/*
 * Builds a scope on the given dispatcher whose SupervisorJob keeps one child's failure from
 * cancelling the others.
 */
package app.di2

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob

object ScopeProvider {

    fun createScope(
        defaultDispatcher: CoroutineDispatcher
    ) = CoroutineScope(SupervisorJob() + defaultDispatcher)
}
