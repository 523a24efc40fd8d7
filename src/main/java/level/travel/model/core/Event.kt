/*
 * Wraps a value so it is handed out once per scope string. Flow operators deliver an event's value
 * for the default scope only while that scope is unconsumed.
 */
package level.travel.model.core

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach

class Event<out T>(private val content: T) {

    /**
     * Holds the scopes already served.
     */
    private val consumedScopes by lazy { hashSetOf<String>() }

    // Returns the content once per scope; later calls with the same scope get null.
    fun consume(scope: String = ""): T? {
        // Null content is never recorded, so a null event stays unconsumed.
        return content?.takeIf { !isConsumed(scope) }?.apply {
            consumedScopes.add(scope)
        }
    }

    fun isConsumed(scope: String = ""): Boolean {
        return consumedScopes.contains(scope)
    }

    fun peek(): T = content

    /**
     * Checks and marks only the default "" scope, then returns the content.
     */
    fun unconsumedValueOrNull(): T? = if (!isConsumed()) {
        consume()
        peek()
    } else null
}

fun <T, V> Flow<Event<T>>.mapEvents(transform: suspend (value: T) -> V): Flow<V?> {
    // Already-consumed events become null emissions rather than being dropped.
    return map { it.unconsumedValueOrNull()?.let { transform(it) } }
}

fun <T, V> Flow<Event<T>>.mapNotNullEvents(transform: suspend (value: T) -> V): Flow<V> {
    // Drops both consumed events and events whose content is null.
    return mapNotNull { it.unconsumedValueOrNull() }.map { transform(it) }
}

fun <T> Flow<Event<T>>.onEachEvent(action: suspend (value: T) -> Unit): Flow<Event<T>> {
    // Passes the original event downstream, now marked consumed for the default scope.
    return onEach { it.unconsumedValueOrNull()?.let { action(it) } }
}
