/*
 * Closed result hierarchy, plus a check that rethrows an Error's cause or an
 * IllegalStateException.
 */
package level.travel.network

sealed class NetworkResult<T>

internal val throwExceptionWhenNetworkError: (NetworkResult<Any>) -> Unit = { result ->
    if (result is Error) {
        throw result.cause ?: IllegalStateException("NetworkError")
    }
}
